/*
 * Binder that assigns SaveRecordDialog's input and two button fields from the given root view.
 * findRequiredViewAsType throws IllegalStateException, naming the field, if an ID is missing or
 * its view has another type.
 */
package cn.rs.steel.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rs.steel.R;

public class SaveRecordDialog_ViewBinding implements Unbinder {

    @UiThread
    public SaveRecordDialog_ViewBinding(SaveRecordDialog target, View view) {
        target.recordNameEt = Utils.findRequiredViewAsType(view, R.id.recordNameEt, "field 'recordNameEt'", EditText.class);
        target.cancelBtn = Utils.findRequiredViewAsType(view, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
        target.sureBtn = Utils.findRequiredViewAsType(view, R.id.sureBtn, "field 'sureBtn'", Button.class);
    }

    @Override
    public void unbind() {
        // 无需释放绑定
    }
}
