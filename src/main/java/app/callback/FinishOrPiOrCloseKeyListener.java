/*
 * Keypad click handler for the formula editor whose mode picks the action. Mode 0 closes the
 * activity without saving anything, 1 inserts "π" at the cursor, and any other value inserts a
 * closing parenthesis.
 */
package app.callback;

import android.view.View;

import cn.rs.steel.activity.AddFormulaActivity;

/**
 * 输入"π"或者")"
 */
public final class FinishOrPiOrCloseKeyListener implements View.OnClickListener {

    public final int mode;
    public final AddFormulaActivity activity;

    public FinishOrPiOrCloseKeyListener(AddFormulaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.insertAtCursor("π");
                break;
            default:
                activity.insertAtCursor(")");
        }
    }
}
