/*
 * Click handler whose mode is set by the constructor used. In material mode it deletes the row's
 * material, saves the list as JSON under calculate/materialList and resets the adapter. In formula
 * mode it opens FormulaCalActivity with that formula as JSON.
 */
package listener;

import android.content.Intent;
import android.view.View;

import app.CalculatorPrefs;
import cn.rs.steel.activity.FormulaCalActivity;
import cn.rs.steel.adapter.FormulaAdapter;
import cn.rs.steel.adapter.MaterialAdapter;
import com.google.gson.Gson;

/**
 * 材料的删除; 公式行: 打开公式计算页
 */
public final class ItemClickListener implements View.OnClickListener {
    public final MaterialAdapter materialAdapter;
    public final FormulaAdapter formulaAdapter;
    public final int position;
    public final Gson parser;

    public ItemClickListener(MaterialAdapter adapter, int position, Gson parser) {
        this.materialAdapter = adapter;
        this.formulaAdapter = null;
        this.position = position;
        this.parser = parser;
    }

    public ItemClickListener(FormulaAdapter adapter, Gson parser, int position) {
        this.materialAdapter = null;
        this.formulaAdapter = adapter;
        this.position = position;
        this.parser = parser;
    }

    @Override
    public final void onClick(View v) {
        if (materialAdapter != null) {
            materialAdapter.materials.remove(position);
            // The list is saved after the removal so the stored copy matches the screen;
            // MaterialEditListener writes this same key.
            CalculatorPrefs.putString("calculate", "materialList", parser.toJson(materialAdapter.materials));
            // Passing the adapter's own list back to setMaterials is the refresh step; no notify
            // call is made directly.
            materialAdapter.setMaterials(materialAdapter.materials);
        } else {
            Intent intent = new Intent(formulaAdapter.context, FormulaCalActivity.class);
            intent.putExtra("formula", parser.toJson(formulaAdapter.formulas.get(position)));
            formulaAdapter.context.startActivity(intent);
        }
    }
}
