/*
 * Loads images into an ImageView with Glide, always circle-cropped, using the application context
 * from SteelApplication, so requests follow the application lifecycle rather than an activity's.
 */
package app;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import cn.rs.steel.base.SteelApplication;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

public final class ImageLoader {
    /**
     * 加载网络图片
     */
    public static void loadImageFromUrl(ImageView view, String s) {
        RequestManager requestManager = Glide.with(SteelApplication.getContext());
        RequestBuilder<Drawable> builder = requestManager.load(s);
        builder.apply(new RequestOptions().transform(new CircleCrop())).into(view);
    }

    public static void loadImage(ImageView view) {
        // Loads a fixed drawable resource ID instead of a URL, with the same circle crop.
        RequestBuilder<Drawable> builder = Glide.with(SteelApplication.getContext()).load(2131231258);
        builder.apply(new RequestOptions().transform(new CircleCrop())).into(view);
    }
}
