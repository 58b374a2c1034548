package cn.rs.steel.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import cn.rs.steel.R;

public class SaveRecordDialog_ViewBinding implements Unbinder {

    @UiThread
    public SaveRecordDialog_ViewBinding(SaveRecordDialog target, View view) {
        target.recordNameEt = ViewBindingUtils.bind(view, R.id.recordNameEt, "field 'recordNameEt'", EditText.class);
        target.cancelBtn = ViewBindingUtils.bind(view, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
        target.sureBtn = ViewBindingUtils.bind(view, R.id.sureBtn, "field 'sureBtn'", Button.class);
    }

    @Override
    public void unbind() {
        // 无需释放绑定
    }
}
