/*
 * Binder that fills MaterialEditDialog's six view fields by looking up each ID under the given
 * root view and checking its type. findRequiredViewAsType throws IllegalStateException, naming the
 * field through the passed description, when a view is missing or has another type, so the layout
 * must contain all six. @UiThread marks the constructor for the main thread.
 */
package cn.rs.steel.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rs.steel.R;

public class MaterialEditDialog_ViewBinding implements Unbinder {

    @UiThread
    public MaterialEditDialog_ViewBinding(MaterialEditDialog target, View view) {
        target.titleTv = Utils.findRequiredViewAsType(view, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.materialLl = Utils.findRequiredViewAsType(view, R.id.materialLl, "field 'materialLl'", LinearLayout.class);
        target.materialEt = Utils.findRequiredViewAsType(view, R.id.materialEt, "field 'materialEt'", EditText.class);
        target.densityEt = Utils.findRequiredViewAsType(view, R.id.densityEt, "field 'densityEt'", EditText.class);
        target.cancelBtn = Utils.findRequiredViewAsType(view, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
        target.sureBtn = Utils.findRequiredViewAsType(view, R.id.sureBtn, "field 'sureBtn'", Button.class);
    }

    @Override
    public void unbind() {
        // 无需释放绑定
    }
}
