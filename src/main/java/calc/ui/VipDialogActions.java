/*
 * Button handler whose target changes role by button. A left click treats it as a SteelDialog and
 * dismisses it. A right click treats it as a BaseCalculator and starts OpenVipActivity from its
 * activity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package calc.ui;

import android.content.Intent;

import cn.rs.steel.activity.OpenVipActivity;
import cn.rs.steel.dialog.SteelDialog;

public final class VipDialogActions implements SteelDialog.OnRightClickListener, SteelDialog.OnLeftClickListener {
    public final Object target;

    public VipDialogActions(Object target) {
        this.target = target;
    }

    @Override
    public final void onLeftClick() {
        ((SteelDialog) target).dismiss();
    }

    @Override
    public final void onRightClick() {
        BaseCalculator calculator = (BaseCalculator) target;
        Intent intent = new Intent(calculator.activity, OpenVipActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        calculator.activity.startActivity(intent);
    }
}
