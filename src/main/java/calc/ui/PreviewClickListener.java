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
        CalculateActivity a = (CalculateActivity) target;
        if (kind == 0) {
            for (Object input : a.visibleInputs) {
                ((EditText) input).setText("");
            }
            a.calcShape.clearResults();
        } else if (!a.isFavorite) {
            SteelDialog dialog = new SteelDialog(a, 6);
            dialog.leftListener = new SaveConfirmListener(a, a.tipImage, a.helpLabel, dialog);
            dialog.rightListener = new DialogDismissAction(dialog, 0);
            dialog.show();
        }
    }
}
