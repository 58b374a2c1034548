/*
 * Keypad click handler for the formula editor. The mode fixed at construction chooses the inserted
 * text: mode 0 inserts "ln" at the activity's cursor, and any other value inserts the division
 * sign "÷".
 */
package app.callback;

import android.view.View;

import cn.rs.steel.activity.AddFormulaActivity;

/**
 * 输入"ln"或者"÷"
 */
public final class LnOrDivideKeyListener implements View.OnClickListener {

    public final int mode;
    public final AddFormulaActivity activity;

    public LnOrDivideKeyListener(AddFormulaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.insertAtCursor("ln");
                break;
            default:
                activity.insertAtCursor("÷");
        }
    }
}
