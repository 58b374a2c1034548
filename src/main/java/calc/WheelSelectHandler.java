/*
 * Handles picks from the rebar size wheel. It puts the chosen label on the selector and the
 * numeric diameter in the input field, then closes the dialog.
 */
package calc;

import cn.rs.steel.dialog.WheelSelectDialog;

public final class WheelSelectHandler implements WheelSelectDialog.OnItemSelectedListener {
    public final RebarWeightCalculator calculator;
    public final WheelSelectDialog dialog;

    public WheelSelectHandler(RebarWeightCalculator rebarWeightCalculator, WheelSelectDialog wheelSelectDialog) {
        this.calculator = rebarWeightCalculator;
        this.dialog = wheelSelectDialog;
    }

    @Override
    public final void onItemSelected(int position) {
        // The position indexes sizeList, which onCalculate must already have built.
        String size = this.calculator.sizeList.get(position);
        this.calculator.activity.selectItemView.setText(size);
        // substring(1) drops the leading φ, so "φ6.5" puts 6.5 into the diameter field.
        this.calculator.activity.inputField1.setText(size.substring(1));
        this.dialog.dismiss();
    }
}
