/*
 * Counts down 60 seconds in one-second ticks on the page's get-code button. Each tick shows the
 * seconds left, and at the end the button is enabled with its re-acquire text.
 */
package app.callback;

import android.os.CountDownTimer;

import cn.rs.steel.R;
import cn.rs.steel.activity.ForgetPasswordActivity;

import res.ResourceUtils;

/**
 * 忘记密码页面验证码倒计时
 */
public final class ForgetPasswordPresenter extends CountDownTimer {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordPresenter(ForgetPasswordActivity activity) {
        super(60000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59400 ms shows "59s".
        activity.getCodeBtn.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public final void onFinish() {
        activity.getCodeBtn.setEnabled(true);
        activity.getCodeBtn.setText(ResourceUtils.getString(R.string.reacquire));
    }
}
