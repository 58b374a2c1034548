/*
 * Binder that assigns SplashDialog's notice TextView and its two buttons from the given root view.
 * findRequiredViewAsType throws IllegalStateException, naming the field, if an ID is missing or
 * its view has another type.
 */
package cn.rs.steel.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rs.steel.R;

public class SplashDialog_ViewBinding implements Unbinder {

    @UiThread
    public SplashDialog_ViewBinding(SplashDialog target, View view) {
        target.illustrateTv = Utils.findRequiredViewAsType(view, R.id.illustrateTv, "field 'illustrateTv'", TextView.class);
        target.agreeBtn = Utils.findRequiredViewAsType(view, R.id.agreeBtn, "field 'agreeBtn'", Button.class);
        target.disagreeBtn = Utils.findRequiredViewAsType(view, R.id.disagreeBtn, "field 'disagreeBtn'", Button.class);
    }

    @Override
    public void unbind() {
        // 无需释放绑定
    }
}
