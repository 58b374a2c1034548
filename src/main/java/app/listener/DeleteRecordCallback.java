/*
 * Handles the confirm button of a record-deletion dialog. It removes the chosen record from the
 * adapter's list, saves the shortened list to preferences, tells the record fragment to reload,
 * and then closes the dialog.
 */
package app.listener;

import android.app.Dialog;

import app.CalculatorPrefs;
import cn.rs.steel.adapter.RecordAdapter;
import cn.rs.steel.dialog.SteelDialog;
import cn.rs.steel.fragment.RecordFragment;
import handler.RecordFragmentHolder;

/**
 * 实现了SteelDialog.OnRightClickListener接口, 用来删除记录回调 (dialog)
 */
public final class DeleteRecordCallback implements SteelDialog.OnRightClickListener {
    public final RecordAdapter adapter;
    public final int position;
    public final SteelDialog dialog;

    public DeleteRecordCallback(final RecordAdapter adapter, final int position,
                                final SteelDialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onRightClick() {
        final RecordAdapter adapter = this.adapter;
        final int position = this.position;
        final Dialog dialog = this.dialog;
        // The record is removed before saving so the stored list no longer holds it; position must
        // still be a valid index into records when the button is pressed.
        adapter.records.remove(position);
        CalculatorPrefs.setRecordList(adapter.records);
        ((RecordFragment) ((RecordFragmentHolder) adapter.listener).fragment).refreshData();
        dialog.dismiss();
    }
}
