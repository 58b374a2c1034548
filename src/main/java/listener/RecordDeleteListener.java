/*
 * Asks before deleting a record. A click opens a SteelDialog whose right button runs
 * DeleteRecordCallback for this adapter and position, and whose left button only dismisses the
 * dialog.
 */
package listener;

import android.view.View;

import app.callback.DialogDismissAction;
import app.listener.DeleteRecordCallback;
import cn.rs.steel.adapter.RecordAdapter;
import cn.rs.steel.dialog.SteelDialog;
import com.google.gson.Gson;

/**
 * 删除记录: 先确认
 */
public final class RecordDeleteListener implements View.OnClickListener {
    public final RecordAdapter adapter;
    public final int position;
    public final Gson parser;

    public RecordDeleteListener(RecordAdapter adapter, int position, Gson parser) {
        this.adapter = adapter;
        this.position = position;
        this.parser = parser;
    }

    @Override
    public final void onClick(View v) {
        // Both button listeners are set before show, so the buttons already work when the dialog
        // appears.
        SteelDialog dialog = new SteelDialog(adapter.context, 2);
        dialog.rightListener = new DeleteRecordCallback(adapter, position, dialog);
        dialog.leftListener = new DialogDismissAction(dialog, 0);
        dialog.show();
    }
}
