/*
 * Dialog with one text input and cancel and confirm buttons; a name passed to the second
 * constructor is placed in the input when onCreate runs. The content view must be set before
 * ButterKnife binds the views, and the click handlers are attached last. recordName is read only
 * in onCreate, so it must be set before the dialog is first shown.
 */
package cn.rs.steel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback.ButtonClickListener;
import app.callback.MultiClickListener;

import cn.rs.steel.R;

/**保存记录对话框*/
public class SaveRecordDialog extends Dialog {
    public OnSaveListener listener;
    /**记录名，非空时作为输入框的初始文本*/
    public String recordName;

    @BindView(R.id.recordNameEt)    public EditText recordNameEt;
    @BindView(R.id.cancelBtn)       public Button   cancelBtn;
    @BindView(R.id.sureBtn)         public Button   sureBtn;

    public SaveRecordDialog(Context context) {
        super(context);
    }

    public SaveRecordDialog(Context context, String recordName) {
        super(context);
        this.recordName = recordName;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492912);
        ButterKnife.bind(this);

        // With a null or empty name, neither the text nor the hint is changed here.
        if(!TextUtils.isEmpty(recordName)) {
            recordNameEt.setText(recordName);
            recordNameEt.setHint("请输入记录名");
        }

        cancelBtn.setOnClickListener(new MultiClickListener(this, 6));
        sureBtn.setOnClickListener(new ButtonClickListener(this, 4));
    }

    public interface OnSaveListener {void onSave(String recordName);}
}
