/*
 * Acts as both the left and the right button listener of one SteelDialog, and a click on either
 * button only dismisses that dialog, with no other effect.
 */
package app.callback;

import cn.rs.steel.dialog.SteelDialog;

public final class DialogCancelConfirmListener implements SteelDialog.OnLeftClickListener, SteelDialog.OnRightClickListener {

     public final int ordinal;
     public final SteelDialog dialog;

     public DialogCancelConfirmListener(SteelDialog dialog, int ordinal) {
          this.ordinal = ordinal;
          this.dialog = dialog;
     }

     @Override
     public final void onLeftClick() {
          dialog.dismiss();
     }

     @Override
     public final void onRightClick() {
          dialog.dismiss();
     }
}
