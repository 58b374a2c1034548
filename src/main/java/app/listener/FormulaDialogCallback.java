/*
 * Acts as the right-button listener of a SteelDialog. Kind 1 expects the dialog itself as target
 * and dismisses it. Any other kind expects a FormulaFragment and opens the VIP purchase page from
 * it with CLEAR_TOP.
 */
package app.listener;

import android.content.Intent;

import cn.rs.steel.activity.OpenVipActivity;
import cn.rs.steel.dialog.SteelDialog;
import cn.rs.steel.fragment.FormulaFragment;

/**
 * 公式相关对话框的右边按钮: 1 关闭公式对话框; 其他 去开通会员
 */
public final class FormulaDialogCallback implements SteelDialog.OnRightClickListener {
    public final int kind;
    public final Object target;

    public FormulaDialogCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onRightClick() {
        switch (kind) {
            case 1:
                ((SteelDialog) target).dismiss();
                break;
            default:
                FormulaFragment fragment = (FormulaFragment) target;
                Intent intent = new Intent(fragment.getActivity(), OpenVipActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                fragment.startActivity(intent);
        }
    }
}
