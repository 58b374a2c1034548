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
        CalculateActivity a = (CalculateActivity) target;
        if (kind == 0) {
            int next = a.visibleInputs.indexOf(a.getWindow().getDecorView().findFocus()) + 1;
            if (next < a.visibleInputs.size()) {
                ((View) a.visibleInputs.get(next)).requestFocus();
            } else {
                a.calcShape.validate();
            }
        } else {
            if (a.homeBeansAlt.stream().noneMatch(bean -> a.categoryName.equals(bean.getTitle()))) {
                a.homeBeansAlt.add(a.homeBean);
            }
            CalculatorPrefs.setHideList(a.homeBeansAlt);
            EventBus.getDefault().post(new FlushRecordEvent("FLUSH_HOME"));
            ToastUtil.show("已隐藏");
        }
    }
}
