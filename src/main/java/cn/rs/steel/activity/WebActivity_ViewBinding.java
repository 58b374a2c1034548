/*
 * ButterKnife binding for WebActivity. ButterKnife.bind in the activity's onCreate leads here; it
 * assigns the back row, title and WebView fields from the root view and throws if any id is absent
 * or of the wrong class.
 */
package cn.rs.steel.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WebActivity_ViewBinding implements Unbinder {
    @UiThread
    public WebActivity_ViewBinding(WebActivity target, View view) {
        target.backLl = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.back_ll, "field 'backLl'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.title_tv, "field 'titleTv'", TextView.class);
        target.web = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.web, "field 'web'", WebView.class);
    }

    /**
     * Empty body, so the fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
