/*
 * Record icon click handler that calls ItemActionListener.openRecord with its own bean and a new
 * Gson, so the icon opens a record the same way the card does.
 */
package listener;

import android.view.View;

import cn.rs.steel.adapter.RecordAdapter;
import cn.rs.steel.bean.RecordBean;
import com.google.gson.Gson;

/**
 * 记录图标: 与卡片相同, 在计算器中重新打开记录
 */
public final class RecordIconListener implements View.OnClickListener {
    public final RecordAdapter adapter;
    public final RecordBean bean;
    public final int position;

    public RecordIconListener(RecordAdapter adapter, RecordBean bean, int position) {
        this.adapter = adapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Uses the bean captured when the row was bound, not a lookup by position as the card
        // listener does.
        ItemActionListener.openRecord(adapter, bean, new Gson());
    }
}
