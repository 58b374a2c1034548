/*
 * Shows a non-cancelable loading dialog only when the device reports an active, connected network,
 * otherwise shows a toast and returns false. The dialog is kept in a static field so dismissDialog
 * can close it later, as LoginResponseHandler does after a reply.
 */
package app;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.rs.steel.R;
import toast.ToastUtil;

public final class DialogHelper {
    /**
     * Holds only the most recently shown dialog; a second showLoading replaces the reference, and
     * dismissDialog closes just that one.
     */
    public static AlertDialog loadingDialog;

    /**
     * 关闭对话框
     */
    public static void dismissDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 检查网络: 无网络时提示 offlineMessage 并返回 false; 有网络时显示加载框并返回 true
     */
    public static boolean checkNetwork(Context context, String offlineMessage) {
        return showLoading(context, context.getString(R.string.waiting), offlineMessage);
    }

    /**
     * 显示加载框 message; 无网络时提示网络错误并返回 false
     */
    public static boolean showLoading(Context context, String message) {
        return showLoading(context, message, context.getString(R.string.network_error));
    }

    public static boolean showLoading(Context context, String message, String offlineMessage) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null NetworkInfo or an unconnected network creates no dialog and returns false, so the
        // caller should skip its request.
        if (info == null || !info.isConnected()) {
            ToastUtil.show(offlineMessage);
            return false;
        }
        loadingDialog = new AlertDialog.Builder(context).setMessage(message).setCancelable(false).create();
        loadingDialog.setOnKeyListener(BackKeyListener.backKeyListener);
        loadingDialog.show();
        return true;
    }
}
