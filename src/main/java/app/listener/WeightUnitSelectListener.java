/*
 * Applies a weight unit picked in the wheel dialog. It saves the unit as the output weight unit,
 * relabels every weight result (type 1) in the adapter, reports and redraws the results, then
 * closes the dialog.
 */
package app.listener;

import android.app.Dialog;

import app.CalculatorPrefs;
import cn.rs.steel.adapter.ResultAdapter;
import cn.rs.steel.bean.ResultBean;
import cn.rs.steel.dialog.WheelSelectDialog;

import java.util.List;
import java.util.Objects;

/**
 * 实现了WheelSelectDialog.OnItemSelectedListener接口的类 (重量单位选择)
 */
public final class WeightUnitSelectListener implements WheelSelectDialog.OnItemSelectedListener {
    public final ResultAdapter adapter;
    public final List units;
    public final WheelSelectDialog dialog;

    public WeightUnitSelectListener(final ResultAdapter adapter, final List units,
                                    final WheelSelectDialog dialog) {
        this.adapter = adapter;
        this.units = units;
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(final int index) {
        final ResultAdapter adapter = this.adapter;
        final List units = this.units;
        final Dialog dialog = this.dialog;
        Objects.requireNonNull(adapter);
        // The index picks from the same list the dialog showed, e.g. index 0 of the three-entry
        // weight list stores its first entry.
        CalculatorPrefs.putString("calculate", "outputWeightUnit", (String) units.get(index));
        final List<ResultBean> results = adapter.results;
        for (final ResultBean result : results) {
            // Only type 1 results are relabelled; length results keep their unit.
            if (result.getType() == 1) {
                result.setUnit((String) units.get(index));
            }
        }
        // The listener is told of the change before the adapter redraws.
        adapter.listener.onResultsChanged(adapter.results);
        adapter.updateResults(adapter.results);
        dialog.dismiss();
    }
}
