/*
 * Keypad click handler for the formula editor. The mode fixed at construction chooses the inserted
 * text: mode 0 inserts the inverse tangent symbol at the activity's cursor, and any other value
 * inserts the times sign "×".
 */
package app.callback;

import android.view.View;

import cn.rs.steel.activity.AddFormulaActivity;

/**
 * 输入"tan-1"和"×"
 */
public final class TanOrTimesKeyListener implements View.OnClickListener {

    public final int mode;
    public final AddFormulaActivity activity;

    public TanOrTimesKeyListener(AddFormulaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.insertAtCursor("tan⁻¹");
                break;
            default:
                activity.insertAtCursor("×");
        }
    }
}
