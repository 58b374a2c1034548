/*
 * Click handler whose mode is set by the constructor used. With a RecordAdapter it reopens that
 * record in CalculateActivity. With a FormulaAdapter it opens AddFormulaActivity with the formula
 * as JSON. RecordIconListener also calls the static openRecord.
 */
package listener;

import android.content.Intent;
import android.view.View;

import cn.rs.steel.activity.AddFormulaActivity;
import cn.rs.steel.adapter.FormulaAdapter;
import cn.rs.steel.adapter.RecordAdapter;
import cn.rs.steel.bean.FormulaBean;
import cn.rs.steel.bean.RecordBean;
import cn.rs.steel.calculate.CalculateActivity;
import com.google.gson.Gson;

/**
 * 记录卡片: 在计算器中重新打开记录; 公式的编辑: 打开公式编辑页
 */
public final class ItemActionListener implements View.OnClickListener {
    public final RecordAdapter recordAdapter;
    public final FormulaAdapter formulaAdapter;
    public final FormulaBean formulaBean;
    public final int position;
    public final Gson parser;

    /**
     * Record mode: formulaAdapter and formulaBean stay null, and the null test on recordAdapter in
     * onClick picks the mode.
     */
    public ItemActionListener(RecordAdapter adapter, int position, Gson parser) {
        this.recordAdapter = adapter;
        this.formulaAdapter = null;
        this.formulaBean = null;
        this.position = position;
        this.parser = parser;
    }

    /**
     * Formula mode: recordAdapter is null, so onClick takes the formula branch; this constructor
     * makes its own Gson instead of taking one.
     */
    public ItemActionListener(FormulaAdapter adapter, FormulaBean formulaBean, int position) {
        this.recordAdapter = null;
        this.formulaAdapter = adapter;
        this.formulaBean = formulaBean;
        this.position = position;
        this.parser = new Gson();
    }

    @Override
    public final void onClick(View v) {
        if (recordAdapter != null) {
            // The record is looked up at click time from the adapter's list, using the stored
            // position.
            openRecord(recordAdapter, recordAdapter.records.get(position), parser);
        } else {
            Intent intent = new Intent(formulaAdapter.context, AddFormulaActivity.class);
            intent.putExtra("formula", parser.toJson(formulaBean));
            formulaAdapter.context.startActivity(intent);
        }
    }

    /**
     * 用记录的计算器类型和标题打开计算页 (initType 2 恢复记录)
     */
    public static void openRecord(RecordAdapter adapter, RecordBean record, Gson parser) {
        Intent intent = new Intent(adapter.context, CalculateActivity.class);
        intent.putExtra("name", record.getTitle());
        intent.putExtra("type", record.getType());
        intent.putExtra("initType", 2);
        // The whole record is sent as a JSON string, so the receiving page has to parse it back
        // into a RecordBean.
        intent.putExtra("record", parser.toJson(record));
        adapter.context.startActivity(intent);
    }
}
