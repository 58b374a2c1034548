package app.callback;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;

import cn.rs.steel.activity.MainActivity;
import cn.rs.steel.activity.OpenVipActivity;
import cn.rs.steel.dialog.SteelDialog;

import com.google.android.material.animation.AnimatableView;

import helper.VipChecker;
import nav.ActivityStack;
import ui.ToastUtil;

/**
 * 会员提示框的操作
 */
public final class VipDialogAction implements SteelDialog.NegativeListener, SteelDialog.PositiveListener, AnimatableView.Listener {

    /**
     * Each callback casts target to a different type, so the object passed must suit the callback
     * wired: MainActivity, Activity or Animator.
     */
    public final Object target;

    public VipDialogAction(Object target) {
        this.target = target;
    }

    @Override
    public void onLeftClick() {
        MainActivity activity = ((MainActivity)target);
        // Only VIP users get the activity registered and the login dialog closed; everyone else
        // gets a toast instead.
        if (VipChecker.isVip()) {
            ActivityStack.add(activity);
            activity.loginDialog.dismiss();
        } else {
            ToastUtil.showRes(2131820791);
        }
    }

    @Override
    public void onRightClick() {
        Activity target_ = (Activity)target;
        Intent intent = new Intent(target_, OpenVipActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        target_.startActivity(intent);
    }

    @Override
    public void onAnimationEnd() {
        Animator animator = ((Animator)target);
        animator.start();
    }
}
