/*
 * Material choice on the calculator page. A click writes the material's name and density into the
 * CalculateActivity views and its densityValue field, saves the bean as JSON under
 * calculate/lastMaterial, and closes the popup. It reaches the activity and the popup through the
 * adapter's listener.
 */
package listener;

import android.view.View;
import android.widget.PopupWindow;

import app.CalculatorPrefs;
import app.callback.MaterialSelectCallback;
import cn.rs.steel.adapter.ChooseMaterialAdapter;
import cn.rs.steel.bean.MaterialBean;
import cn.rs.steel.calculate.CalculateActivity;
import com.google.gson.Gson;

/**
 * 计算页选择材料: 显示材料和密度, 记住选择, 关闭弹窗
 */
public final class MaterialItemClickListener implements View.OnClickListener {
    public final ChooseMaterialAdapter adapter;
    public final MaterialBean bean;

    public MaterialItemClickListener(ChooseMaterialAdapter adapter, MaterialBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        // Both casts throw ClassCastException if the adapter's listener is not a
        // MaterialSelectCallback or its activity is not a CalculateActivity.
        MaterialSelectCallback callback = (MaterialSelectCallback) adapter.listener;
        CalculateActivity activity = (CalculateActivity) callback.activity;
        activity.materialNameView.setText(bean.getName());
        activity.densityView.setText(String.valueOf(bean.getDensity()));
        activity.densityValue = bean.getDensity();
        CalculatorPrefs.putString("calculate", "lastMaterial", new Gson().toJson(bean));
        ((PopupWindow) callback.dialog).dismiss();
    }
}
