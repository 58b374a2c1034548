package calc.ui;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;

import cn.rs.steel.R;
import cn.rs.steel.calculate.CalculateActivity;
import res.ResourceUtils;

/**
 * 计算页: 0 截面单位 (单位行 1~8), 1 计算重量模式
 */
public final class UnitClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public UnitClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        CalculateActivity a = (CalculateActivity) target;
        if (kind == 0) {
            a.showWheelDialog((TextView) a.labelMap.get(v), 1, a.getString(R.string.section_unit),
                    Arrays.asList(a.units), a.sectionUnit);
        } else {
            switchMode(a, 1);
        }
    }

    /**
     * Mode 1 asks for length and unit price (rows 9 and 12), mode 2 for weight (row 10); the
     * active mode's button is coloured.
     */
    public static void switchMode(CalculateActivity a, int calculateType) {
        a.calculateType = calculateType;
        boolean weightMode = calculateType == 1;
        a.modeOneButton.setBackgroundColor(ResourceUtils.getColor(weightMode ? R.color.app_color : R.color.app_color_false));
        a.modeTwoButton.setBackgroundColor(ResourceUtils.getColor(weightMode ? R.color.app_color_false : R.color.app_color));
        a.modeOneButton.setTextColor(ResourceUtils.getColor(weightMode ? R.color.white : R.color.blue));
        a.modeTwoButton.setTextColor(ResourceUtils.getColor(weightMode ? R.color.blue : R.color.white));
        a.inputRow9.setVisibility(weightMode ? View.VISIBLE : View.GONE);
        a.inputRow12.setVisibility(weightMode ? View.VISIBLE : View.GONE);
        a.inputRow10.setVisibility(weightMode ? View.GONE : View.VISIBLE);
        a.collectVisibleInputs();
    }
}
