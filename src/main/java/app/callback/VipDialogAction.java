/*
 * Button actions for the membership prompt dialog. The left button lets a member through: it
 * registers the main activity in ActivityStack and dismisses its login dialog. A non-member only
 * gets a toast from a string resource. The right button opens OpenVipActivity, clearing any
 * activities above an existing instance in the task.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;

import cn.rs.steel.activity.MainActivity;
import cn.rs.steel.activity.OpenVipActivity;
import cn.rs.steel.dialog.SteelDialog;

import app.PersonManager;
import state.ActivityStack;
import toast.ToastUtil;

/**
 * 会员提示框的操作
 */
public final class VipDialogAction implements SteelDialog.OnLeftClickListener, SteelDialog.OnRightClickListener {

    /**
     * Each callback casts target to a different type, so the object passed must suit the callback
     * wired: MainActivity or Activity.
     */
    public final Object target;

    public VipDialogAction(Object target) {
        this.target = target;
    }

    @Override
    public void onLeftClick() {
        MainActivity activity = ((MainActivity)target);
        // Membership is checked at click time, so a user who becomes a member while the dialog is
        // open passes on the next click.
        if (PersonManager.isVip()) {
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
}
