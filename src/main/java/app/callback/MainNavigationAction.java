/*
 * Right-button action for a SteelDialog that opens OpenVipActivity, starting it from the
 * MainActivity passed in as the target.
 */
package app.callback;

import android.content.Intent;

import cn.rs.steel.activity.MainActivity;
import cn.rs.steel.activity.OpenVipActivity;
import cn.rs.steel.dialog.SteelDialog;

/**
 * 侧边栏操作
 */
public final class MainNavigationAction implements SteelDialog.OnRightClickListener {

    /**
     * onRightClick needs a MainActivity; any other type throws ClassCastException.
     */
    public final Object target;

    public MainNavigationAction(Object target) {
        this.target = target;
    }

    @Override
    public void onRightClick() {
        MainActivity activity = (MainActivity) target;
        Intent intent = new Intent(activity, OpenVipActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing OpenVipActivity in the
        // task instead of stacking a second copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
