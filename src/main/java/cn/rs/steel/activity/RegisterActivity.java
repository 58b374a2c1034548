/*
 * Registration screen. onCreate looks up the phone, code and password inputs and both buttons with
 * findViewById rather than ButterKnife. It attaches the back, register and get-code click
 * listeners and creates the RegisterCountDownTimer kept in registerApi. isValidPhone checks a
 * phone string and shows a toast with the reason when it rejects it.
 */
package cn.rs.steel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.DispatchClickListener;
import app.callback.ActionClickListener;
import app.callback.ClickRouter;
import app.callback.RegisterCountDownTimer;

import com.rs.steel.R;

import res.ResourceUtils;

import toast.ToastUtil;

public class RegisterActivity extends AppCompatActivity {

    public LinearLayout backLl;
    public TextView titleTv;

    public EditText phoneEt;
    public EditText codeEt;
    public EditText pwdEt;
    public Button getCodeBtn;
    public Button registerBtn;

    /**
     * Created at the end of onCreate with this activity; null until then.
     */
    public RegisterCountDownTimer registerApi;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        backLl = findViewById(R.id.back_ll);
        titleTv = findViewById(R.id.title_tv);
        phoneEt = findViewById(R.id.phone_et);
        codeEt = findViewById(R.id.code_et);
        pwdEt = findViewById(R.id.pwd_et);
        registerBtn = findViewById(R.id.register_btn);
        getCodeBtn = findViewById(R.id.get_code_btn);

        backLl.setOnClickListener(new ActionClickListener(this, 5));
        titleTv.setText(R.string.register);
        registerBtn.setOnClickListener(new DispatchClickListener(this, 4));
        getCodeBtn.setOnClickListener(new ClickRouter(this, 2));

        registerApi = new RegisterCountDownTimer(this);
    }

    /**
     * Accepts only strings that start with "1" and are exactly 11 characters long; the characters
     * after the first are not checked. For example, "13800000000" returns true, "138000" shows
     * phone_error, and "" or null shows please_enter_phone. Each rejection returns false after the
     * toast.
     */
    public boolean isValidPhone(String phone) {
        int msg;
        if (TextUtils.isEmpty(phone)) {
            msg = R.string.please_enter_phone;
        } else if (phone.startsWith("1") && phone.length() == 11) {
            return true;
        } else {
            msg = R.string.phone_error;
        }
        ToastUtil.show(ResourceUtils.getString(msg));
        return false;
    }


}
