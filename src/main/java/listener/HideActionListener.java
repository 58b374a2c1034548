/*
 * Click handler for a row of the hidden list. It removes the row's item, stores the shorter list
 * through CalculatorPrefs, refreshes the adapter and posts a FlushRecordEvent tagged FLUSH_HOME.
 */
package listener;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.CalculatorPrefs;
import cn.rs.steel.adapter.HideAdapter;
import event.FlushRecordEvent;

/**
 * 取消隐藏: 回到首页
 */
public final class HideActionListener implements View.OnClickListener {
    public final HideAdapter adapter;
    public final int position;

    public HideActionListener(HideAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // position is fixed when the listener is built, so it must still point at the same item
        // when the row is clicked.
        adapter.items.remove(position);
        CalculatorPrefs.setHideList(adapter.items);
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new FlushRecordEvent("FLUSH_HOME"));
    }
}
