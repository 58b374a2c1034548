package app;

import android.app.AlertDialog;

public final class DialogHelper {
    public static AlertDialog loadingDialog;

    /**
     * 关闭对话框
     */
    public static void dismissDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
