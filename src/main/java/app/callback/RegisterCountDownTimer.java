/*
 * Counts down 60 seconds in one-second steps, writing the remaining seconds on registerBtn, then
 * re-enables the button with the "reacquire" text.
 */
package app.callback;

import android.os.CountDownTimer;

import cn.rs.steel.R;
import cn.rs.steel.activity.RegisterActivity;

import res.ResourceUtils;

/**
 * 注册页面倒计时
 */
public final class RegisterCountDownTimer extends CountDownTimer {
    public final RegisterActivity activity;

    public RegisterCountDownTimer(RegisterActivity activity) {
        super(60000, 1000);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates: 4500 ms left shows "4s".
        activity.registerBtn.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public final void onFinish() {
        // Also reached when RegisterResponseHandler calls onFinish directly on a failed code,
        // which restores the button at once.
        activity.registerBtn.setEnabled(true);
        activity.registerBtn.setText(ResourceUtils.getString(R.string.reacquire));
    }
}
