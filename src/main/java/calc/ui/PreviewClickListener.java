/*
 * Handles two calculate-screen clicks by kind: 0 blanks every visible input and clears the shape's
 * results. Any other kind, only while isFavorite is false, opens a confirm dialog whose right
 * button runs SaveConfirmListener and whose left button dismisses it.
 */
package calc.ui;

import android.view.View;
import android.widget.EditText;

import app.callback.DialogDismissAction;
import cn.rs.steel.calculate.CalculateActivity;
import cn.rs.steel.dialog.SteelDialog;

/**
 * 计算页: 0 清空输入与结果, 1 收藏到首页 (已收藏时不再提供)
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PreviewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        CalculateActivity activity = (CalculateActivity) target;
        if (kind == 0) {
            // Each entry of visibleInputs is cast to EditText, so the list may hold only EditText
            // views.
            for (Object input : activity.visibleInputs) {
                ((EditText) input).setText("");
            }
            activity.calcShape.clearResults();
        } else if (!activity.isFavorite) {
            SteelDialog dialog = new SteelDialog(activity, 6);
            dialog.rightListener = new SaveConfirmListener(activity, activity.tipImage, activity.helpLabel, dialog);
            dialog.leftListener = new DialogDismissAction(dialog, 0);
            dialog.show();
        }
    }
}
