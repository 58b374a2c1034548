/*
 * Receives a record name from a save dialog and closes that dialog. It then hands the name and the
 * current result beans to the calculator shape, and posts a FlushRecordEvent so subscribers can
 * reload the saved records.
 */
package app.callback;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;

import cn.rs.steel.calculate.CalculateActivity;
import cn.rs.steel.dialog.SaveRecordDialog;

import event.FlushRecordEvent;

import dialogs.InputDialog;

public final class SaveRecordListener implements InputDialog.InputListener, SaveRecordDialog.OnSaveListener {

     public final AppCompatActivity activity;
     public final Dialog dialog;

     public SaveRecordListener(AppCompatActivity activity, Dialog dialog) {
          this.activity = activity;
          this.dialog = dialog;
     }

     @Override
     public final void onSave(String recordName) {
          // The stored activity must be a CalculateActivity, otherwise this cast throws
          // ClassCastException before the dialog is dismissed.
          CalculateActivity calculateActivity = (CalculateActivity) activity;
          dialog.dismiss();
          calculateActivity.calcShape.onResultsReady(recordName, calculateActivity.resultBeans);
          EventBus.getDefault().post(new FlushRecordEvent("FLUSH_RECORD"));
     }
}
