/*
 * Deletes the formula at the position given at construction: removes it from the adapter's list,
 * saves the whole list as JSON under "formulaList" in the "calculate" prefs, redraws the list and
 * posts FLUSH_FX.
 */
package listener;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.CalculatorPrefs;
import cn.rs.steel.adapter.FormulaAdapter;
import event.FlushRecordEvent;
import com.google.gson.Gson;

/**
 * 删除公式
 */
public final class FormulaDeleteListener implements View.OnClickListener {
    public final FormulaAdapter adapter;
    public final Gson parser;
    public final int position;

    public FormulaDeleteListener(FormulaAdapter adapter, Gson parser, int position) {
        this.adapter = adapter;
        this.parser = parser;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.formulas.remove(position);
        // Saving after the removal keeps the stored JSON equal to the list the adapter is about to
        // show.
        CalculatorPrefs.putString("calculate", "formulaList", parser.toJson(adapter.formulas));
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new FlushRecordEvent("FLUSH_FX"));
    }
}
