/*
 * Keypad click handler for the formula editor. The mode fixed at construction chooses the inserted
 * text: mode 0 inserts "lg" at the activity's cursor, and any other value inserts an opening
 * parenthesis.
 */
package app.callback;

import android.view.View;

import cn.rs.steel.activity.AddFormulaActivity;

/**
 * 输入"lg"或者"("
 */
public final class LgOrOpenParenKeyListener implements View.OnClickListener {

    public final int mode;
    public final AddFormulaActivity activity;

    public LgOrOpenParenKeyListener(AddFormulaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.insertAtCursor("lg");
                break;
            default:
                activity.insertAtCursor("(");
        }
    }
}
