package cn.rs.steel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import cn.rs.steel.R;

/**
 * Fills each view field of the target from source. Run it on the UI thread after the layout is
 * inflated.
 */
public class AboutUsActivity_ViewBinding implements Unbinder {

    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        // Each id is passed with a field name string and an expected class. Keep both in step with
        // the field when renaming it or changing its type.
        target.backLl = ViewBindingUtils.findViewAsType(source, R.id.ll_back, "field 'backLl'", LinearLayout.class);
        target.titleTv = ViewBindingUtils.findViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.setTv = ViewBindingUtils.findViewAsType(source, R.id.tv_set, "field 'setTv'", TextView.class);
        target.versionTv = ViewBindingUtils.findViewAsType(source, R.id.tv_version, "field 'versionTv'", TextView.class);
        target.versionStatus = ViewBindingUtils.findViewAsType(source, R.id.tv_version_status, "field 'versionStatus'", TextView.class);
        target.checkUpdateLl = ViewBindingUtils.findViewAsType(source, R.id.ll_check_update, "field 'checkUpdateLl'", LinearLayout.class);
        target.logoffLl = ViewBindingUtils.findViewAsType(source, R.id.ll_logoff, "field 'logoffLl'", LinearLayout.class);
        target.copyrightYearTv = ViewBindingUtils.findViewAsType(source, R.id.tv_copyright_year, "field 'copyrightYearTv'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
