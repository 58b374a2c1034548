package app;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.rs.steel.base.SteelApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import image.ImageOptions;

import transform.ImageTransform;
import transform.Sampling;

public final class ImageLoader {
    /**
     * 加载网络图片
     */
    public static void loadImageFromUrl(ImageView view, String s) {
        RequestManager requestManager = Glide.with(SteelApplication.getContext());
        RequestBuilder<Drawable> builder = new RequestBuilder<>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(s);
        Sampling.Strategy strategy = Sampling.DEFAULT_STRATEGY;
        builder.apply(new ImageOptions().transform(new ImageTransform())).into(view);
    }

    public static void loadImage(ImageView view) {
        RequestBuilder<Drawable> builder = Glide.with(SteelApplication.getContext()).load(2131231258);
        Sampling.Strategy strategy = Sampling.DEFAULT_STRATEGY;
        builder.apply(new ImageOptions().transform(new ImageTransform())).into(view);
    }
}
