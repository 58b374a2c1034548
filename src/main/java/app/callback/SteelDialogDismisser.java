/*
 * Left-button listener that casts its target to SteelDialog and dismisses it. A target of any
 * other type throws ClassCastException when the button is clicked.
 */
package app.callback;

import cn.rs.steel.dialog.SteelDialog;
import cn.rs.steel.wxapi.WXEntryActivity;

/**
 * SteelDialog 关闭器
 */
public final class SteelDialogDismisser implements SteelDialog.OnLeftClickListener, WXEntryActivity.PayCallback {

    public final Object target;

    public SteelDialogDismisser(Object target) {
        this.target = target;
    }

    @Override
    public void onLeftClick() {
        SteelDialog dialog = (SteelDialog) target;
        dialog.dismiss();
    }
}
