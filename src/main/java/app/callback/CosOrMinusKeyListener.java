/*
 * Click handler for the formula editor's keypad. The mode fixed at construction picks the text
 * inserted at the activity's cursor: mode 0 inserts the inverse cosine symbol, and any other value
 * inserts a minus sign.
 */
package app.callback;

import android.view.View;

import cn.rs.steel.activity.AddFormulaActivity;

/**
 * 输入"cos-1"或者"-"
 */
public final class CosOrMinusKeyListener implements View.OnClickListener {

    public final int mode;
    public final AddFormulaActivity activity;

    public CosOrMinusKeyListener(AddFormulaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.insertAtCursor("cos⁻¹");
                break;
            default:
                activity.insertAtCursor("-");
        }
    }
}
