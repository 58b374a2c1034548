package cn.rs.steel.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import cn.rs.steel.R;
import cn.rs.steel.view.WheelView;

public class WheelSelectDialog_ViewBinding implements Unbinder {

    @UiThread
    public WheelSelectDialog_ViewBinding(WheelSelectDialog target, View view) {
        target.titleTv = ViewBindingUtils.bind(view, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.editTv = ViewBindingUtils.bind(view, R.id.editTv, "field 'editTv'", TextView.class);
        target.cancelBtn = ViewBindingUtils.bind(view, R.id.cancelBtn, "field 'cancelBtn'", Button.class);
        target.sureBtn = ViewBindingUtils.bind(view, R.id.sureBtn, "field 'sureBtn'", Button.class);
        target.selectWv = ViewBindingUtils.bind(view, R.id.selectWv, "field 'selectWv'", WheelView.class);
    }

    @Override
    public void unbind() {
        // 无需释放绑定
    }
}
