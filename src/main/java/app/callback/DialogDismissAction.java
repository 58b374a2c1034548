/*
 * Left-button listener for a SteelDialog that dismisses the dialog it was built with. Both switch
 * branches do the same thing, so the mode value does not change the result.
 */
package app.callback;

import cn.rs.steel.dialog.SteelDialog;

/**
 * 对话框关闭
 */
public final class DialogDismissAction implements SteelDialog.OnLeftClickListener {

    public final int mode;
    public final SteelDialog dialog;

    public DialogDismissAction(SteelDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onLeftClick() {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
        }
    }
}
