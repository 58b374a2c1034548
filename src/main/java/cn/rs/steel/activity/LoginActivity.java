/*
 * Runs the login screen. onCreate binds views by id, settles a device model and Android ID (cached
 * in the "calculate" prefs), and wires click listeners. login posts phone, password and both
 * device values as JSON. When the reply body has code 200, the returned token is kept and
 * fetchUserInfo posts a second request with it as a header, whose reply goes to
 * LoginResponseHandler. Login starts on its own when credentials arrive in the launching intent or
 * in a result with request code 1001 and result code 200.
 */
package cn.rs.steel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.callback.ActionClickListener;
import app.callback.BackClickListener;
import app.callback.ClickRouter;
import app.callback.ConfirmClickListener;
import app.callback.DispatchClickListener;
import app.callback.LoginResponseHandler;
import app.callback.SubmitClickListener;

import http.JsonEntityFactory;

import app.DialogHelper;

import cn.rs.steel.R;
import cn.rs.steel.base.SteelApplication;

import com.blankj.utilcode.util.Utils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;

import org.json.JSONException;
import org.json.JSONObject;

import res.ResourceUtils;

import toast.ToastUtil;

import app.CalculatorPrefs;
import app.DialogHelper;

/**
 * 登录界面
 */
public class LoginActivity extends AppCompatActivity {

    public LinearLayout backLl;

    public TextView titleTv, registerTv, forgetPasswordTv, feedbackTv, helpTv;

    public EditText phoneEt, passwordEt;

    public Button loginBtn;

    public CheckBox rememberPasswordCb;

    /**
     * Device values that login puts into every request body; onCreate sets them before its own
     * call to login, so an intent-driven login always carries them.
     */
    public String deviceModel, deviceAndroidId;

    public static final int INITIAL_STATE = 0;

    /**
     * 界面初始化
     *
     * @param savedInstanceState 缓存
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // 1、按钮绑定和变量初始化
        backLl = findViewById(R.id.back_ll);
        titleTv = findViewById(R.id.title_tv);
        phoneEt = findViewById(R.id.phone_et);
        passwordEt = findViewById(R.id.password_et);
        loginBtn = findViewById(R.id.login_btn);
        registerTv = findViewById(R.id.register_tv);
        forgetPasswordTv = findViewById(R.id.forget_password_tv);
        feedbackTv = findViewById(R.id.feedback_tv);
        helpTv = findViewById(R.id.help_tv);
        rememberPasswordCb = findViewById(R.id.remember_password_cb);

        // 2、设置标题栏文字
        titleTv.setText(R.string.welcome);

        // 5、获取手机型号和android id
        deviceModel = CalculatorPrefs.getString("calculate", "model");
        deviceAndroidId = CalculatorPrefs.getString("calculate", "androidId");

        // Both values are recomputed when either cached one is empty, so a device whose ID
        // resolves to empty recomputes on every launch. The model has all whitespace removed by
        // the regex, e.g. "Pixel 7 Pro" becomes "Pixel7Pro".
        if (TextUtils.isEmpty(deviceModel) || TextUtils.isEmpty(deviceAndroidId)) {
            // 5-1、获取手机型号
            deviceModel = Build.MODEL != null
                    ? Build.MODEL.trim().replaceAll("\\s*", "")
                    : "";

            // 5-2、获取androidId
            String androidId = Settings.Secure.getString(
                    Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
            // A null ID or this one fixed value is replaced by the empty string, so either case is
            // stored and sent as empty.
            deviceAndroidId = ("9774d56d682e549c".equals(androidId) || androidId == null)
                    ? ""
                    : androidId;

            // Both keys are rewritten even if only one was missing, so the other cached value is
            // replaced by the fresh reading.
            CalculatorPrefs.putString("calculate", "model", deviceModel);
            CalculatorPrefs.putString("calculate", "androidId", deviceAndroidId);
        }

        // 5-3、检查是否是注册完毕后，登陆过来的 (在取得手机型号和android id之后，登录请求要带上它们)
        String account = getIntent().getStringExtra("account"),
                password = getIntent().getStringExtra("password");

        // 是注册完毕后，登陆过来的，直接登陆
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            // Runs only after deviceModel and deviceAndroidId are set, because login reads them
            // into the request body; moving this above the device block would send nulls or stale
            // values.
            login(account, password);
        }

        // 5-4、设置点击事件
        // （1）返回
        backLl.setOnClickListener(new ConfirmClickListener(this, 1));

        // （2）登录
        loginBtn.setOnClickListener(new BackClickListener(this, 2));

        // （3）注册
        registerTv.setOnClickListener(new DispatchClickListener(this, 2));

        // （4）忘记密码
        forgetPasswordTv.setOnClickListener(new ActionClickListener(this, 2));

        // （5）反馈
        feedbackTv.setOnClickListener(new ClickRouter(this, 0));

        // （6）帮助
        helpTv.setOnClickListener(new SubmitClickListener(this, 1));
    }

    /**
     * 从服务器获取用户信息
     *
     * @param context 上下文
     * @param token   用户令牌
     */
    public static void fetchUserInfo(LoginActivity activity, Context context, String token) {
        // 1、网络检查
        if (!DialogHelper.checkNetwork(context,
                ResourceUtils.getString(R.string.network_error))) {
            // No request is sent when the network check fails; the error string is handed to the
            // helper instead.
            return;
        }

        // 2、构造请求实体
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, so the request still goes out, here with an empty
        // object if the version put failed.
        try {
            jsonObject.put("version", com.blankj.utilcode.util.AppUtils.getAppVersionName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpEntity entity = JsonEntityFactory.create(jsonObject);

        // 2、请求头
        AsyncHttpClient client = new AsyncHttpClient();
        // The token travels as a header; the body carries only the app's version name.
        client.addHeader("token", token);
        // The timeout is in milliseconds, so this request gives up after 3 seconds.
        client.setTimeout(3000);

        // 3、发送请求
        client.post(context,
                "https://www.calcserver.example/steel/api/app/steel/getUserInfo",
                entity,
                null,
                new LoginResponseHandler(activity));
    }

    /**
     * 登录
     *
     * @param phone    手机号码
     * @param password 密码
     */
    public final void login(final String phone, final String password) {
        // 1、网络检查
        if (!DialogHelper.checkNetwork(this,
                ResourceUtils.getString(R.string.network_error))) {
            return;
        }
        // 2、构造请求实体
        JSONObject jsonObject = new JSONObject();
        // If a put throws, the remaining fields are skipped but the partial body is still posted.
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("password", password);
            jsonObject.put("model", deviceModel);
            jsonObject.put("androidId", deviceAndroidId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpEntity entity = JsonEntityFactory.create(jsonObject);

        // 2、发送请求
        AsyncHttpClient client = new AsyncHttpClient();
        client.setTimeout(3000);
        // The post is asynchronous: login returns at once and the handler below runs when the
        // reply arrives, with this activity as the request context.
        client.post(this,
                "https://www.calcserver.example/steel/api/app/steel/login",
                entity,
                null,
                new JsonHttpResponseHandler() {
                    /**
                     * 返回 JSONObject
                     *
                     * @param statusCode 返回状态吗
                     * @param headers    响应头
                     * @param response   响应体
                     */
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);

                        // The dialog is closed on every parsed reply before the code is checked,
                        // and again in onFailure, so it closes whether login succeeds or not.
                        DialogHelper.dismissDialog();
                        try {
                            // The server's msg is shown for success and error codes alike. If msg
                            // is missing, getString throws and the catch skips everything after
                            // it, including token handling.
                            ToastUtil.show(response.getString("msg"));

                            // 1、登录成功
                            if (response.getInt("code") == 200) {
                                // A missing data object or token field throws here, leaving the
                                // previously stored token unchanged.
                                JSONObject data = response.getJSONObject("data");
                                String token = data.getString("token");

                                // The token is kept in memory on SteelApplication.token and in
                                // the "person" prefs, which MainActivity reads at startup to fetch
                                // user info again.
                                SteelApplication.token = token;

                                // 3、把用户令牌保存下来
                                CalculatorPrefs.putString("person", "token", token);

                                // 3、获取用户信息
                                fetchUserInfo(LoginActivity.this, LoginActivity.this, token);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    /**
                     * 登录失败
                     *
                     * @param statusCode 返回状态码
                     * @param headers    响应头
                     * @param throwable  异常
                     * @param response   响应体
                     */
                    @Override
                    public void onFailure(int statusCode,
                                          Header[] headers,
                                          Throwable throwable,
                                          JSONObject response) {
                        // Only the dialog is closed on failure; no message is shown from this
                        // path.
                        super.onFailure(statusCode, headers, throwable, response);
                        DialogHelper.dismissDialog();
                    }
                });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 1001 with result code 200 triggers automatic login; that 200 is an
        // app-chosen result code, not an HTTP status.
        super.onActivityResult(requestCode, resultCode, data);

        // 从注册页面登陆过来，直接登陆
        if (requestCode == 1001 && resultCode == 200) {
            // （1）获取注册界面输入的账号和密码
            String account = data.getStringExtra("account"),
                    password = data.getStringExtra("password");

            // Both values must be non-empty; otherwise the result is ignored and the form stays as
            // it was.
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                // （2）一键登陆
                login(account, password);
            }
        }
    }
}
