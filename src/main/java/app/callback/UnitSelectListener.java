/*
 * Applies a choice made in a WheelSelectDialog: onItemSelected writes the chosen entry into the
 * text view, saves it under a "calculate" preference key picked by type, then closes the dialog.
 */
package app.callback;

import android.widget.TextView;

import cn.rs.steel.dialog.WheelSelectDialog;

import java.util.List;

import app.CalculatorPrefs;

public final class UnitSelectListener implements WheelSelectDialog.OnItemSelectedListener {

    public final TextView textView;
    /**
     * Raw list; its entries are cast to String when saved, so they must be Strings.
     */
    public final List list;
    public final int type;
    public final WheelSelectDialog dialog;

    public UnitSelectListener(TextView textView, List list, int type, WheelSelectDialog dialog) {
        this.textView = textView;
        this.list = list;
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onItemSelected(int position) {
        // position must be a valid index into list, or get throws.
        textView.setText((CharSequence) list.get(position));
        // Types 1 to 6 map to sectionUnit, inputLengthUnit, inputWeightUnit, currency,
        // outputLengthUnit and outputWeightUnit; e.g. type 4 saves currency. Any other type only
        // updates the view.
        switch (type) {
            case 1:
                CalculatorPrefs.putString("calculate", "sectionUnit", (String) list.get(position));
                break;
            case 2:
                CalculatorPrefs.putString("calculate", "inputLengthUnit", (String) list.get(position));
                break;
            case 3:
                CalculatorPrefs.putString("calculate", "inputWeightUnit", (String) list.get(position));
                break;
            case 4:
                CalculatorPrefs.putString("calculate", "currency", (String) list.get(position));
                break;
            case 5:
                CalculatorPrefs.putString("calculate", "outputLengthUnit", (String) list.get(position));
                break;
            case 6:
                CalculatorPrefs.putString("calculate", "outputWeightUnit", (String) list.get(position));
                break;
        }
        // Closes on every path, after the value is saved.
        dialog.dismiss();
    }
}
