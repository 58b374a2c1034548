/*
 * Renames a record in two steps. onClick opens SaveRecordDialog filled with the current name and
 * registers this object as its save listener. onSave then writes the new name into the record,
 * saves the whole record list, refreshes the adapter and closes the dialog.
 */
package listener;

import android.view.View;

import app.CalculatorPrefs;
import cn.rs.steel.adapter.RecordAdapter;
import cn.rs.steel.bean.RecordBean;
import cn.rs.steel.dialog.SaveRecordDialog;

/**
 * 记录改名
 */
public final class RecordEditListener implements View.OnClickListener, SaveRecordDialog.OnSaveListener {
    public final RecordAdapter adapter;
    public final int position;
    public SaveRecordDialog dialog;

    public RecordEditListener(RecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        dialog = new SaveRecordDialog(adapter.context, adapter.records.get(position).getRecordName());
        dialog.listener = this;
        dialog.show();
    }

    @Override
    public final void onSave(String recordName) {
        // The record is fetched again by position, so the list must not have shifted while the
        // dialog was open.
        RecordBean record = adapter.records.get(position);
        record.setRecordName(recordName);
        CalculatorPrefs.setRecordList(adapter.records);
        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
