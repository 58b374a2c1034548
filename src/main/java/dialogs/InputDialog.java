/*
 * Inflates R.layout.dialog_input in onCreate, so its views and listeners exist only once the
 * dialog is shown. The checkbox state is copied into agreed, confirm goes to DispatchClickListener
 * with code 8 and cancel to ActionClickListener with code 9.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;

import app.callback.ActionClickListener;
import app.callback.DispatchClickListener;
import cn.rs.steel.R;

/**
 * 注销账号确认框: 勾选同意后才能确认
 */
public class InputDialog extends Dialog {
    public InputListener listener;
    public boolean agreed;
    public final Context context;

    public InputDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        CheckBox agreeCb = findViewById(R.id.agree_cb);
        // agreed starts false and changes only here, so code reading it sees the box's current
        // state.
        agreeCb.setOnCheckedChangeListener((button, checked) -> agreed = checked);
        findViewById(R.id.confirm_btn).setOnClickListener(new DispatchClickListener(this, 8));
        findViewById(R.id.cancel_btn).setOnClickListener(new ActionClickListener(this, 9));
    }

    public interface InputListener {
    }
}
