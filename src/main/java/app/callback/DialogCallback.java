package app.callback;

import android.app.Dialog;

import calc.WeightCalculator;
import cn.rs.steel.dialog.SplashDialog;
import cn.rs.steel.dialog.WheelSelectDialog;

/**
 * 对话框回调: 启动页协议的同意持有者; 花纹板厚度选择
 */
public final class DialogCallback implements SplashDialog.AgreeListener, WheelSelectDialog.OnItemSelectedListener {
    public final Object activity;
    public final Object dialog;

    public DialogCallback(Object activity, Object dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * activity must be a WeightCalculator here: the chosen thickness goes into its select item.
     */
    @Override
    public final void onItemSelected(int position) {
        WeightCalculator calculator = (WeightCalculator) activity;
        calculator.activity.selectItemView.setText(calculator.specList.get(position));
        ((Dialog) dialog).dismiss();
    }
}
