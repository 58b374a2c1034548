package cn.rs.steel.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

public class WebActivity_ViewBinding implements Unbinder {
    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View view) {
        target.backLl = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.back_ll, "field 'backLl'", LinearLayout.class);
        target.titleTv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.title_tv, "field 'titleTv'", TextView.class);
        target.web = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.web, "field 'web'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}
