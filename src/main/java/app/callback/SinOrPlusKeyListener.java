/*
 * Keypad click handler for the formula editor. The mode fixed at construction chooses the inserted
 * text: mode 0 inserts the inverse sine symbol at the activity's cursor, and any other value
 * inserts a plus sign.
 */
package app.callback;

import android.view.View;

import cn.rs.steel.activity.AddFormulaActivity;

/**
 * 输入"sin-1"或者"+"
 */
public final class SinOrPlusKeyListener implements View.OnClickListener {

    public final int mode;
    public final AddFormulaActivity activity;

    public SinOrPlusKeyListener(AddFormulaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.insertAtCursor("sin⁻¹");
                break;
            default:
                activity.insertAtCursor("+");
        }
    }
}
