/*
 * Keypad click handler for the formula editor whose mode picks the inserted text. Mode 0 inserts
 * "sin" at the activity's cursor, 1 inserts the superscript "²", and any other value inserts the
 * power sign "^".
 */
package app.callback;

import android.view.View;

import cn.rs.steel.activity.AddFormulaActivity;

/**
 * 输入"sin"、"^"、"²"
 */
public final class SinSquarePowerKeyListener implements View.OnClickListener {

    public final int mode;
    public final AddFormulaActivity activity;

    public SinSquarePowerKeyListener(AddFormulaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.insertAtCursor("sin");
                break;
            case 1:
                activity.insertAtCursor("²");
                break;
            default:
                activity.insertAtCursor("^");
        }
    }
}
