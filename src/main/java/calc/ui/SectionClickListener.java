/*
 * Handles two calculate-screen clicks by kind: 0 opens the weight-unit wheel dialog (wheel type 3)
 * over the unitValueTwo label, any other kind runs the shape's validate step, the same call
 * SaveClickListener makes after the last input.
 */
package calc.ui;

import android.view.View;

import java.util.Arrays;

import cn.rs.steel.R;
import cn.rs.steel.calculate.CalculateActivity;

/**
 * 计算页: 0 输入重量单位 (单位行 10、11), 1 计算
 */
public final class SectionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SectionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        CalculateActivity activity = (CalculateActivity) target;
        if (kind == 0) {
            activity.showWheelDialog(activity.unitValueTwo, 3, activity.getString(R.string.input_weight_unit),
                    Arrays.asList(activity.weightUnits), activity.inputWeightUnit);
        } else {
            activity.calcShape.validate();
        }
    }
}
