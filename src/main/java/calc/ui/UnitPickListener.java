/*
 * Applies a unit picked on a wheel dialog. The choice is shown in valueView and stored under a
 * CalculatorPrefs key chosen by unitType. The activity then reloads and relabels its units and
 * re-runs the current calculator's validate before the dialog closes.
 */
package calc.ui;

import android.widget.TextView;

import cn.rs.steel.calculate.CalculateActivity;
import cn.rs.steel.dialog.WheelSelectDialog;

import app.CalculatorPrefs;

import java.util.List;

public final class UnitPickListener implements WheelSelectDialog.OnItemSelectedListener {
    public final CalculateActivity activity;
    public final TextView valueView;
    public final List<String> units;
    public final int unitType;
    public final WheelSelectDialog dialog;

    public UnitPickListener(CalculateActivity activity, TextView valueView, List<String> units, int unitType, WheelSelectDialog dialog) {
        this.activity = activity;
        this.valueView = valueView;
        this.units = units;
        this.unitType = unitType;
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(int selectedIndex) {
        // selectedIndex must lie within units.
        valueView.setText(units.get(selectedIndex));
        // 按单位类型保存所选单位
        switch (unitType) {
            case 1:
                CalculatorPrefs.putString("calculate", "sectionUnit", units.get(selectedIndex));
                break;
            case 2:
                CalculatorPrefs.putString("calculate", "inputLengthUnit", units.get(selectedIndex));
                break;
            case 3:
                CalculatorPrefs.putString("calculate", "inputWeightUnit", units.get(selectedIndex));
                break;
            case 4:
                CalculatorPrefs.putString("calculate", "currency", units.get(selectedIndex));
                break;
            case 5:
                CalculatorPrefs.putString("calculate", "outputWeightUnit", units.get(selectedIndex));
                break;
            case 6:
                CalculatorPrefs.putString("calculate", "outputLengthUnit", units.get(selectedIndex));
                break;
            default:
                break;
        }
        // These run after the preference is written, so anything they read from CalculatorPrefs
        // already sees the new unit.
        activity.loadUnits();
        activity.updateUnitLabels();
        activity.calcShape.validate();
        dialog.dismiss();
    }
}
