/*
 * Forgot-password screen that looks up its views with findViewById, sets the title, and attaches
 * click listeners to the back row, confirm button and get-code button. It then creates a
 * ForgetPasswordPresenter with this activity. isValidPhone is a public check on a phone string
 * that shows a toast and returns false when the input is bad.
 */
package cn.rs.steel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.ButtonClickListener;
import app.callback.ConfirmClickListener;
import app.callback.ForgetPasswordPresenter;
import app.callback.MainClickListener;

import cn.rs.steel.R;

import res.ResourceUtils;

import toast.ToastUtil;

public class ForgetPasswordActivity extends AppCompatActivity {

    /**
     * 标志值
     */
    public static final int DEFAULT_FLAG = 0;


    /**
     * These fields carry no binding annotation; they stay null until onCreate assigns them with
     * findViewById.
     */
    public LinearLayout backLl;

    public TextView titleTv;

    public EditText phoneEt;

    public EditText passwordEt;

    public EditText codeEt;

    public Button submitBtn;

    public Button getCodeBtn;

    public ForgetPasswordPresenter presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131492868);

        // These lookups must follow setContentView, because findViewById returns null for ids
        // outside the content view and the listener calls below would then throw.
        this.backLl = this.findViewById(R.id.ll_back);
        this.titleTv = this.findViewById(R.id.tv_title);
        this.phoneEt = this.findViewById(R.id.et_phone_number);
        this.passwordEt = this.findViewById(R.id.et_password);
        this.codeEt = this.findViewById(R.id.et_code);
        // submitBtn is looked up by the btn_confirm id.
        this.submitBtn = this.findViewById(R.id.btn_confirm);
        this.getCodeBtn = this.findViewById(R.id.btn_get_code);

        this.backLl.setOnClickListener(new ButtonClickListener(this, 0));
        this.titleTv.setText("忘记密码");
        this.submitBtn.setOnClickListener(new ConfirmClickListener(this, 0));
        this.getCodeBtn.setOnClickListener(new MainClickListener(this, 0));

        this.presenter = new ForgetPasswordPresenter(this);

    }

    /**
     * Returns true only for a non-empty string that starts with "1" and is exactly 11 characters
     * long; only the first character and the length are checked. For example, "10000000000" passes
     * and "1000" fails on length.
     */
    public final boolean isValidPhone(String phone) {
        // 0 means no error; resource ids are nonzero, so a set id both flags the failure and picks
        // the toast text. Empty input takes the first id, and a wrong prefix or length takes the
        // second.
        int messageId = 0;
        if (TextUtils.isEmpty(phone)) {
            messageId = 2131820649;
        } else if (!phone.startsWith("1") || phone.length() != 11) {
            messageId = 2131820650;
        }
        if (messageId != 0) {
            ToastUtil.show(ResourceUtils.getString(messageId));
            return false;
        }
        return true;
    }
}
