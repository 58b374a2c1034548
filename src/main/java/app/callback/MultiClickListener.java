/*
 * Uses the same target-plus-action pattern: onClick casts target to the type its action expects.
 * The branches close a screen or dialog, choose the second payment option, open the section unit
 * picker, open material management, open a spec picker for the weight calculator, and add a
 * formula, with adding limited to VIP users once three formulas exist. Any other action opens
 * material management from a MineFragment.
 */
package app.callback;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import cn.rs.steel.R;
import cn.rs.steel.activity.AddFormulaActivity;
import cn.rs.steel.activity.FeedbackActivity;
import cn.rs.steel.activity.ManageMaterialActivity;
import cn.rs.steel.activity.OpenVipActivity;
import cn.rs.steel.activity.SetParamsActivity;
import cn.rs.steel.bean.PersonBean;
import cn.rs.steel.calculate.CalculateActivity;
import cn.rs.steel.dialog.SaveRecordDialog;
import cn.rs.steel.dialog.SteelDialog;
import cn.rs.steel.dialog.WheelSelectDialog;
import cn.rs.steel.fragment.FormulaFragment;
import cn.rs.steel.fragment.MineFragment;

import app.CalculatorPrefs;
import app.PersonManager;
import calc.WeightCalculator;
import app.listener.FormulaDialogCallback;
import res.ResourceUtils;
import calc.ui.VipDialogActions;

import java.util.Arrays;

/**
 * 多功能点击监听器
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int action; // 定义点击动作的类型或标识

    // 点击目标对象
    public final Object target;

    public MultiClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }


    @Override
    public final void onClick(View v) {
        // 筛选出目标类并执行相应逻辑
        switch (action) {
            case 0:
                FeedbackActivity feedbackActivity = (FeedbackActivity) target;
                // 点击返回
                feedbackActivity.finish();
                break;
            case 1:
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                break;
            case 2:
                OpenVipActivity openVipActivity = (OpenVipActivity) target;
                // payType 0 goes with zfbIv selected; it is the counterpart of ButtonClickListener
                // action 2.
                openVipActivity.payType = 0;
                openVipActivity.zfbIv.setImageResource(R.drawable.ic_circle_select);
                openVipActivity.wxIv.setImageResource(R.drawable.ic_circle);
                break;
            case 3:
                SetParamsActivity setParamsActivity = (SetParamsActivity) target;
                // Picker type 1 is passed, with the label's current text as the preselected value.
                setParamsActivity.showWheelDialog(setParamsActivity.sectionUnitTv, 1, ResourceUtils.getString(R.string.section_unit),
                        Arrays.asList(setParamsActivity.inputLengthUnits), setParamsActivity.sectionUnitTv.getText().toString());
                break;
            case 4:
                // 打开物料管理
                CalculateActivity calculateActivity = (CalculateActivity) target;
                Intent manageIntent = new Intent(calculateActivity, ManageMaterialActivity.class);
                manageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                calculateActivity.startActivity(manageIntent);
                break;
            case 5:
                WeightCalculator weightCalculator = (WeightCalculator) target;
                String currentText = weightCalculator.activity.selectItemView.getText().toString();
                // The picker lists specList, is titled "please select", and starts on the current
                // text; the listener is set before show.
                WheelSelectDialog spec = new WheelSelectDialog(weightCalculator.activity, "请选择",
                        weightCalculator.specList, currentText);
                spec.listener = new DialogCallback(weightCalculator, spec);
                spec.show();
                break;
            case 6:
                SaveRecordDialog saveRecordDialog = (SaveRecordDialog) target;
                saveRecordDialog.dismiss();
                break;
            case 7:
                FormulaFragment formulaFragment = (FormulaFragment) target;
                // 公式数达到3个后仅会员可继续添加
                boolean canAdd = true;
                // With 2 saved formulas anyone can add; with 3 or more, only a person whose
                // getIsVip() is 1. A null person gets the VIP dialog.
                if (CalculatorPrefs.getFormulaList().size() >= 3) {
                    PersonBean person = PersonManager.getPerson();
                    canAdd = person != null && person.getIsVip() == 1;
                }
                if (canAdd) {
                    formulaFragment.startActivity(new Intent(formulaFragment.getActivity(), AddFormulaActivity.class));
                } else {
                    // SteelDialog type 9: the left button gets VipDialogActions for this dialog,
                    // the right gets FormulaDialogCallback with code 2.
                    SteelDialog vipDialog = new SteelDialog(formulaFragment.getActivity(), 9);
                    vipDialog.leftListener = new VipDialogActions(vipDialog);
                    vipDialog.rightListener = new FormulaDialogCallback(formulaFragment, 2);
                    vipDialog.show();
                }
                break;
            default:
                // 默认打开物料管理
                MineFragment mineFragment = (MineFragment) target;
                Intent intent = new Intent(mineFragment.getActivity(), ManageMaterialActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mineFragment.startActivity(intent);
        }
    }
}
