/*
 * Binder for UpdateDialog whose constructor looks up the required versionTv TextView under the
 * given root view; findRequiredViewAsType throws IllegalStateException if that view is missing or
 * has another type.
 */
package cn.rs.steel.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rs.steel.R;

public class UpdateDialog_ViewBinding implements Unbinder {

    @UiThread
    public UpdateDialog_ViewBinding(UpdateDialog target, View view) {
        TextView versionTv = Utils.findRequiredViewAsType(view, R.id.versionTv, "field 'versionTv'", TextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        // 无需释放绑定
    }
}
