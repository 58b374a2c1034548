/*
 * Confirm handler for the material edit dialog on the manage-material screen. It rejects an empty
 * name, then a density that BaseCalculator.isEmptyNumber flags, each with a toast that leaves the
 * dialog open. A valid entry is appended to the activity's materials list and saved. The adapter
 * is then given the list again and the dialog closes.
 */
package app.callback;

import android.text.TextUtils;

import cn.rs.steel.activity.ManageMaterialActivity;
import cn.rs.steel.bean.MaterialBean;
import cn.rs.steel.dialog.MaterialEditDialog;

import com.google.gson.Gson;
import app.CalculatorPrefs;
import calc.ui.BaseCalculator;
import toast.ToastUtil;

/**
 * 添加材料
 */
public final class MaterialAddListener implements MaterialEditDialog.OnConfirmListener {

    public final ManageMaterialActivity activity;
    public final MaterialEditDialog dialog;

    public MaterialAddListener(ManageMaterialActivity activity, MaterialEditDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(String name, String density) {
        // The name is checked before the density, so when both are missing only the name prompt
        // appears.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入材质");
        } else if (BaseCalculator.isEmptyNumber(density)) {
            ToastUtil.show("请输入密度");
        } else {
            Gson gson = new Gson();
            // Density parses as a double here: text with no number in it was asked for above.
            activity.materials.add(MaterialBean.builder()
                    .name(name)
                    .density(Double.parseDouble(density))
                    .build());
            // The whole list is serialized on each add, including earlier entries, under the
            // "calculate" and "materialList" keys.
            CalculatorPrefs.putString("calculate", "materialList", gson.toJson(activity.materials));
            activity.materialAdapter.setMaterials(activity.materials);
            dialog.dismiss();
        }
    }
}
