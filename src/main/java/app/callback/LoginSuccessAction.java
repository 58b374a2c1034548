/*
 * Right-button action for a SteelDialog on the login screen. It ticks the remember-password box,
 * starts a login with the account and password captured at construction, and then dismisses the
 * dialog.
 */
package app.callback;

import cn.rs.steel.activity.LoginActivity;
import cn.rs.steel.dialog.SteelDialog;

/**
 * 登录成功
 */
public final class LoginSuccessAction implements SteelDialog.OnRightClickListener {

    public final LoginActivity activity;
    public final String account, password;
    public final SteelDialog dialog;

    public LoginSuccessAction(LoginActivity activity, String account, String password, SteelDialog dialog) {
        this.activity = activity;
        this.account = account;
        this.password = password;
        this.dialog = dialog;
    }

    @Override
    public void onRightClick() {
        activity.rememberPasswordCb.setChecked(true);
        activity.login(account, password);
        dialog.dismiss();
    }
}
