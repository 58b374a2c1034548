/*
 * Handles two calculate-screen clicks by kind: 0 closes the CalculateActivity, any other value
 * opens a dialog for saving the current calculation as a record.
 */
package calc.ui;

import android.view.View;

import app.callback.SaveRecordListener;
import cn.rs.steel.calculate.CalculateActivity;
import cn.rs.steel.dialog.SaveRecordDialog;

/**
 * 计算页: 0 返回, 1 保存为记录
 */
public final class InfoClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public InfoClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        CalculateActivity activity = (CalculateActivity) target;
        if (kind == 0) {
            activity.finish();
        } else {
            SaveRecordDialog dialog = new SaveRecordDialog(activity);
            // The listener is set before show() so the SaveRecordListener, which holds both the
            // activity and this dialog, is already attached when the dialog appears.
            dialog.listener = new SaveRecordListener(activity, dialog);
            dialog.show();
        }
    }
}
