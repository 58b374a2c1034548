/*
 * Dispatches a click on the calculate screen to its CalculateActivity by kind: 0 opens the
 * length-unit wheel dialog (wheel type 2) over the unitValueOne label, any other kind switches to
 * calculate mode 2.
 */
package calc.ui;

import android.view.View;

import java.util.Arrays;

import cn.rs.steel.R;
import cn.rs.steel.calculate.CalculateActivity;

/**
 * 计算页: 0 输入长度单位 (单位行 9), 1 计算长度模式
 */
public final class DensityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DensityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // The target is cast on every click, so a target that is not a CalculateActivity throws
        // ClassCastException here.
        CalculateActivity activity = (CalculateActivity) target;
        if (kind == 0) {
            activity.showWheelDialog(activity.unitValueOne, 2, activity.getString(R.string.input_length_unit),
                    Arrays.asList(activity.lengthUnits), activity.inputLengthUnit);
        } else {
            UnitClickListener.switchMode(activity, 2);
        }
    }
}
