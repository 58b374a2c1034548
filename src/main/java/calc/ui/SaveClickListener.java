/*
 * Handles two calculate-screen clicks by kind: 0 moves focus to the next visible input or, past
 * the last one, validates the shape. Any other kind adds the category to the hide list, stores
 * that list and posts FLUSH_HOME.
 */
package calc.ui;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.CalculatorPrefs;
import cn.rs.steel.calculate.CalculateActivity;
import event.FlushRecordEvent;
import toast.ToastUtil;

/**
 * 计算页: 0 下一项 (最后一项时计算), 1 从首页隐藏
 */
public final class SaveClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SaveClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        CalculateActivity activity = (CalculateActivity) target;
        if (kind == 0) {
            // With no focused input, indexOf gives -1 and next is 0, so focus goes to the first
            // field; focus on the last of 3 inputs gives next 3, which triggers validation.
            int next = activity.visibleInputs.indexOf(activity.getWindow().getDecorView().findFocus()) + 1;
            if (next < activity.visibleInputs.size()) {
                ((View) activity.visibleInputs.get(next)).requestFocus();
            } else {
                activity.calcShape.validate();
            }
        } else {
            // The title check keeps repeated clicks from adding the category twice; the list is
            // still stored and the event still posted.
            if (activity.hideList.stream().noneMatch(bean -> activity.categoryName.equals(bean.getTitle()))) {
                activity.hideList.add(activity.homeBean);
            }
            CalculatorPrefs.setHideList(activity.hideList);
            EventBus.getDefault().post(new FlushRecordEvent("FLUSH_HOME"));
            ToastUtil.show("已隐藏");
        }
    }
}
