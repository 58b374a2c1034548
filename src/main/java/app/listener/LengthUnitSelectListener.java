/*
 * Applies a length unit picked in the wheel dialog. It saves the unit as the output length unit,
 * relabels every length result (type 2) in the adapter, redraws the list and reports the changed
 * results, then closes the dialog.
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
 * 实现了WheelSelectDialog.OnItemSelectedListener接口的类 (长度单位选择)
 */
public final class LengthUnitSelectListener implements WheelSelectDialog.OnItemSelectedListener {
    public final ResultAdapter adapter;
    public final List units;
    public final WheelSelectDialog dialog;

    public LengthUnitSelectListener(final ResultAdapter adapter, final List units,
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
        // The index picks from the same list the dialog showed, e.g. index 2 of the three-entry
        // length list stores its third entry.
        CalculatorPrefs.putString("calculate", "outputLengthUnit", (String) units.get(index));
        final List<ResultBean> results = adapter.results;
        // Only type 2 results are relabelled; weight results keep their unit.
        for (final ResultBean result : results) {
            if (result.getType() == 2) {
                result.setUnit((String) units.get(index));
            }
        }
        // The adapter redraws before the listener hears of the change, the reverse of the order
        // the weight listener uses.
        adapter.updateResults(adapter.results);
        adapter.listener.onResultsChanged(adapter.results);
        dialog.dismiss();
    }
}
