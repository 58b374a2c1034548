/*
 * Edits one saved material in two steps. A click opens MaterialEditDialog filled with the bean's
 * name and density, and registers this object as its confirm listener. onConfirm then checks the
 * input, replaces the list entry, saves the list as JSON and closes the dialog. The dialog field
 * links the two calls, so onConfirm relies on onClick having run first.
 */
package listener;

import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import app.CalculatorPrefs;
import calc.ui.BaseCalculator;
import cn.rs.steel.R;
import cn.rs.steel.adapter.MaterialAdapter;
import cn.rs.steel.bean.MaterialBean;
import cn.rs.steel.dialog.MaterialEditDialog;
import com.google.gson.Gson;
import res.ResourceUtils;
import toast.ToastUtil;

/**
 * 编辑材料: 改名称和密度后保存
 */
public final class MaterialEditListener implements View.OnClickListener, MaterialEditDialog.OnConfirmListener {
    public final MaterialAdapter adapter;
    public final MaterialBean bean;
    public final int position;
    public final Gson parser;
    public MaterialEditDialog dialog;

    public MaterialEditListener(MaterialAdapter adapter, MaterialBean bean, int position, Gson parser) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
        this.parser = parser;
    }

    @Override
    public final void onClick(View v) {
        dialog = new MaterialEditDialog(adapter.context, ResourceUtils.getString(R.string.edit_material),
                bean.getName(), bean.getDensity());
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's text fields bring up the soft keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.listener = this;
        dialog.show();
    }

    @Override
    public final void onConfirm(String name, String density) {
        // If the name or density is empty, a toast is shown and the dialog stays open so the user
        // can correct it.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入材质");
        } else if (BaseCalculator.isEmptyNumber(density)) {
            ToastUtil.show("请输入密度");
        } else {
            // A new bean built from the inputs replaces the entry at position; the original bean
            // object is not modified.
            adapter.materials.set(position, MaterialBean.builder().name(name).density(Double.parseDouble(density)).build());
            CalculatorPrefs.putString("calculate", "materialList", parser.toJson(adapter.materials));
            adapter.setMaterials(adapter.materials);
            dialog.dismiss();
        }
    }
}
