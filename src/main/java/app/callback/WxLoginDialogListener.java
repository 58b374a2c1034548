/*
 * Button listener for the login screen's agreement dialog. The left button calls
 * ActivityStack.exit on the activity and closes the dialog. The right button changes the root
 * layout background, marks the agreement accepted, closes the dialog and calls loginWithWeChat.
 */
package app.callback;

import android.app.Activity;

import cn.rs.steel.activity.WxLoginActivity;
import cn.rs.steel.dialog.SteelDialog;

import res.ResourceUtils;

import state.ActivityStack;

public final class WxLoginDialogListener implements SteelDialog.OnLeftClickListener, SteelDialog.OnRightClickListener {

     public final Activity activity;
     public final SteelDialog dialog;

     public WxLoginDialogListener(Activity activity, SteelDialog dialog) {
          this.activity = activity;
          this.dialog = dialog;
     }

     @Override
     public final void onLeftClick() {
          ActivityStack.exit(activity);
          dialog.dismiss();
     }

     @Override
     public final void onRightClick() {
          // The right button assumes the activity is a WxLoginActivity, and another type makes
          // this cast throw. agreed is set to true before loginWithWeChat runs.
          WxLoginActivity loginActivity = (WxLoginActivity) activity;
          loginActivity.rootLayout.setBackground(ResourceUtils.getDrawable(2131230933));
          loginActivity.agreed = true;
          dialog.dismiss();
          loginActivity.loginWithWeChat();
     }
}
