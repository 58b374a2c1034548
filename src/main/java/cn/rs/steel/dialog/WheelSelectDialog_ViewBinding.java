/*
 * Binder that assigns WheelSelectDialog's title, edit label, wheel and two button fields from the
 * given root view. findRequiredViewAsType throws IllegalStateException, naming the field, if an ID
 * is missing or its view has another type, so selectWv must be a WheelView in the layout.
 */
package cn.rs.steel.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rs.steel.R;
import cn.rs.steel.view.WheelView;

public class WheelSelectDialog_ViewBinding implements Unbinder {

    @UiThread
    public WheelSelectDialog_ViewBinding(WheelSelectDialog target, View view) {
        target.titleTv = Utils.findRequiredViewAsType(view, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.editTv = Utils.findRequiredViewAsType(view, R.id.editTv, "field 'editTv'", TextView.class);
        target.cancelBtn = Utils.findRequiredViewAsType(view, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
        target.sureBtn = Utils.findRequiredViewAsType(view, R.id.sureBtn, "field 'sureBtn'", Button.class);
        target.selectWv = Utils.findRequiredViewAsType(view, R.id.selectWv, "field 'selectWv'", WheelView.class);
    }

    @Override
    public void unbind() {
        // 无需释放绑定
    }
}
