package cn.rs.steel.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import cn.rs.steel.R;

public class SteelDialog_ViewBinding implements Unbinder {

    @UiThread
    public SteelDialog_ViewBinding(SteelDialog target, View view) {
        target.titleTv = ViewBindingUtils.bind(view, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.closeTv = ViewBindingUtils.bind(view, R.id.closeTv, "field 'closeTv'", TextView.class);
        target.saveTv = ViewBindingUtils.bind(view, R.id.saveTv, "field 'saveTv'", TextView.class);
        target.bodyTv = ViewBindingUtils.bind(view, R.id.bodyTv, "field 'bodyTv'", TextView.class);
        target.resultLl = ViewBindingUtils.bind(view, R.id.resultLl, "field 'resultLl'", LinearLayout.class);
        target.result1Tv = ViewBindingUtils.bind(view, R.id.result1Tv, "field 'result1Tv'", TextView.class);
        target.result2Tv = ViewBindingUtils.bind(view, R.id.result2Tv, "field 'result2Tv'", TextView.class);
        target.result3Tv = ViewBindingUtils.bind(view, R.id.result3Tv, "field 'result3Tv'", TextView.class);
        target.result4Tv = ViewBindingUtils.bind(view, R.id.result4Tv, "field 'result4Tv'", TextView.class);
        target.leftTv = ViewBindingUtils.bind(view, R.id.leftTv, "field 'leftTv'", TextView.class);
        target.rightTv = ViewBindingUtils.bind(view, R.id.rightTv, "field 'rightTv'", TextView.class);
    }

    @Override
    public void unbind() {
        // 无需释放绑定
    }
}
