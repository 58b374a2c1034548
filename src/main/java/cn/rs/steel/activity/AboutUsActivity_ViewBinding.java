/*
 * Assigns every @BindView field of AboutUsActivity from a given root view, one checked lookup per
 * field, and keeps no state of its own.
 */
package cn.rs.steel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rs.steel.R;

public class AboutUsActivity_ViewBinding implements Unbinder {

    /**
     * findRequiredViewAsType throws when an id is absent from source or the view is not of the
     * requested class, and the quoted field name is what that error reports.
     */
    @UiThread
    public AboutUsActivity_ViewBinding(AboutUsActivity target, View source) {
        target.backLl = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'backLl'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.setTv = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'setTv'", TextView.class);
        target.versionTv = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'versionTv'", TextView.class);
        target.versionStatus = Utils.findRequiredViewAsType(source, R.id.tv_version_status, "field 'versionStatus'", TextView.class);
        target.checkUpdateLl = Utils.findRequiredViewAsType(source, R.id.ll_check_update, "field 'checkUpdateLl'", LinearLayout.class);
        target.logoffLl = Utils.findRequiredViewAsType(source, R.id.ll_logoff, "field 'logoffLl'", LinearLayout.class);
        target.copyrightYearTv = Utils.findRequiredViewAsType(source, R.id.tv_copyright_year, "field 'copyrightYearTv'", TextView.class);
    }

    /**
     * Empty, so the activity's fields keep their view references after unbinding.
     */
    @Override
    public void unbind() {
    }
}
