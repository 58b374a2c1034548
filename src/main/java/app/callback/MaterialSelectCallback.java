/*
 * Holds a page and its dialog or popup for two listener roles. ConfirmClickListener reads both
 * fields back to dismiss the dialog and finish the splash page.
 */
package app.callback;

import cn.rs.steel.adapter.ChooseMaterialAdapter;
import cn.rs.steel.dialog.SplashDialog;

/**
 * 持有页面与其对话框 (或弹窗): 启动页协议的不同意; 计算页的材料选择
 */
public final class MaterialSelectCallback implements SplashDialog.DisagreeListener, ChooseMaterialAdapter.OnMaterialClickListener {
    public final Object activity;
    public final Object dialog;

    public MaterialSelectCallback(Object activity, Object dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
