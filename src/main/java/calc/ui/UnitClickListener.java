/*
 * Handles section-unit and mode clicks on the calculate screen and owns switchMode, which
 * DensityClickListener also calls. kind 0 opens the section-unit wheel (wheel type 1) for the
 * label mapped to the clicked view; other kinds switch to mode 1. switchMode stores calculateType,
 * recolours both mode buttons, shows or hides input rows 9, 12 and 10, then rebuilds the
 * visible-input list.
 */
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
        CalculateActivity activity = (CalculateActivity) target;
        if (kind == 0) {
            // The label to update is looked up by the clicked view, so that view must be a key in
            // labelMap.
            activity.showWheelDialog((TextView) activity.labelMap.get(v), 1, activity.getString(R.string.section_unit),
                    Arrays.asList(activity.sectionUnits), activity.sectionUnit);
        } else {
            switchMode(activity, 1);
        }
    }

    /**
     * Mode 1 asks for length and unit price (rows 9 and 12), mode 2 for weight (row 10); the
     * active mode's button is coloured.
     */
    public static void switchMode(CalculateActivity activity, int calculateType) {
        activity.calculateType = calculateType;
        boolean weightMode = calculateType == 1;
        activity.modeOneButton.setBackgroundColor(ResourceUtils.getColor(weightMode ? R.color.app_color : R.color.app_color_false));
        activity.modeTwoButton.setBackgroundColor(ResourceUtils.getColor(weightMode ? R.color.app_color_false : R.color.app_color));
        activity.modeOneButton.setTextColor(ResourceUtils.getColor(weightMode ? R.color.white : R.color.blue));
        activity.modeTwoButton.setTextColor(ResourceUtils.getColor(weightMode ? R.color.blue : R.color.white));
        activity.inputRow9.setVisibility(weightMode ? View.VISIBLE : View.GONE);
        activity.inputRow12.setVisibility(weightMode ? View.VISIBLE : View.GONE);
        activity.inputRow10.setVisibility(weightMode ? View.GONE : View.VISIBLE);
        // Runs last so visibleInputs matches the rows just shown or hidden; next-field focus and
        // clearing both walk that list.
        activity.collectVisibleInputs();
    }
}
