/*
 * Shows a WeChat login screen and handles the two steps behind it: starting a WeChat authorization
 * request, then confirming the login with the server. onCreate binds the views, makes two ranges
 * of the agreement text clickable and hands clicks to listener objects that receive this activity.
 * loginWithWeChat creates the shared API object on SteelApplication once, stops with a toast if
 * WeChat is not installed, and otherwise sends an auth request. verifyLogin posts the app version
 * with SteelApplication.token. When the returned signature matches, it saves the person, posts a
 * LoginEvent and finishes the activity.
 */
package cn.rs.steel.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.ActionClickListener;
import app.callback.BackClickListener;
import app.callback.DispatchClickListener;
import app.callback.PrivacyPolicySpan;
import app.callback.UserAgreementSpan;

import app.PersonManager;

import http.JsonEntityFactory;

import app.DialogHelper;

import cn.rs.steel.R;
import cn.rs.steel.base.SteelApplication;
import cn.rs.steel.bean.PersonBean;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;

import com.google.gson.Gson;

import event.LoginEvent;

import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import app.DialogHelper;

import res.ResourceUtils;

import toast.ToastUtil;

public class WxLoginActivity extends AppCompatActivity {
    public LinearLayout rootLayout;
    public TextView tipText;
    public Button loginButton;
    public TextView agreementText;
    public ImageView closeImage;

    public boolean agreed = false;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_login);

        rootLayout = findViewById(R.id.rootLayout);
        tipText = findViewById(R.id.title);
        loginButton = findViewById(R.id.loginButton);
        agreementText = findViewById(R.id.agreementText);
        closeImage = findViewById(R.id.closeImage);



        tipText.setText(R.string.tipText);

        // The two spans below are character offsets into this string, so 7–13 and 14–20 must still
        // cover the link words if the userAgreement text is edited or translated.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of a link.
        String rawText = ResourceUtils.getString(R.string.userAgreement);
        SpannableString spannable = new SpannableString(rawText);

        // 协议文本中两个可点击链接的范围
        spannable.setSpan(new UserAgreementSpan(this), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new PrivacyPolicySpan(this), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes taps on the text to the clickable spans; without it the spans
        // would draw but ignore touches. The transparent highlight hides the selection colour left
        // behind after a tap.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(Color.TRANSPARENT);
        agreementText.setText(spannable);
        // The root, the close icon and the login button each get a listener built from this
        // activity and a numeric code; those listener classes decide what each click does.
        rootLayout.setOnClickListener(new ActionClickListener(this, 7));
        closeImage.setOnClickListener(new BackClickListener(this, 7));
        loginButton.setOnClickListener(new DispatchClickListener(this, 6));
    }
    public final void loginWithWeChat() {
        // The API object is shared through SteelApplication and built only on the first call;
        // later calls reuse it and skip registerApp.
        if (SteelApplication.wxApi == null) {
            SteelApplication.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
            SteelApplication.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }

        // 检查是否已安装微信
        if (!SteelApplication.wxApi.isWXAppInstalled()) {
            ToastUtil.show("请先安装微信");
            return;
        }

        // 构造授权请求
        SendAuth.Req req = new SendAuth.Req();
        // The state value is returned with WeChat's reply, so the receiving side can match the
        // reply to this request.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";

        // 发起授权
        SteelApplication.wxApi.sendReq(req);
    }

    /**
     * Confirms the current login with the server. Nothing is sent when showLoading returns false;
     * otherwise the loading dialog stays up until one of the handlers below dismisses it.
     */
    public final void verifyLogin(Context context) {
        if (!DialogHelper.showLoading(context, ResourceUtils.getString(R.string.loginTips))) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // If adding the version fails, the stack trace is printed and the request still goes
            // out with whatever the object holds.
            jsonObject.put("version", com.blankj.utilcode.util.AppUtils.getAppVersionName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpEntity entity = JsonEntityFactory.create(jsonObject);
        AsyncHttpClient client = new AsyncHttpClient();
        // The token header carries SteelApplication.token, and the request times out after 3
        // seconds.
        client.addHeader("token", SteelApplication.token);
        client.setTimeout(3 * 1000);
        String url = "https://www.app-server.example/steel/api/app/steel/getUserInfo";
        client.post(context, url, entity, null, new JsonHttpResponseHandler() {
            @Override
            public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The dialog is closed before parsing, so it also goes away when a field lookup
                // below throws.
                DialogHelper.dismissDialog();
                try {
                    if (response.getInt("code") == 200) {
                        JSONObject dataJson = response.getJSONObject("data");
                        Gson gson = new Gson();
                        PersonBean personBean = gson.fromJson(dataJson.toString(), PersonBean.class);
                        // A signature is rebuilt from the received fields and compared with the
                        // bean's salt. Only a match saves the person, posts LoginEvent and closes
                        // the screen; a mismatch saves nothing and only shows a warning toast.
                        String salt = PersonManager.buildSignature(personBean);
                        if (salt.equals(personBean.getSalt())) {
                            PersonManager.savePerson(personBean);
                            EventBus.getDefault().post(new LoginEvent());
                            WxLoginActivity.this.finish();
                        } else {
                            Toast.makeText(WxLoginActivity.this, "请勿作弊，否则可能导致封禁", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Any code other than 200 shows the server's msg and drops the stored
                        // person through PersonManager.clearPerson.
                        ToastUtil.show(response.getString("msg"));
                        PersonManager.clearPerson();
                    }
                } catch (JSONException e) {
                    // A missing or mistyped code, data or msg field lands here; the dialog is
                    // already gone, so the screen simply stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                // Errors that come with a JSON body end here. Only the dialog is closed: no
                // message is shown and the stored person is unchanged.
                DialogHelper.dismissDialog();
            }

            @Override
            public final void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // A reply that is not JSON (such as an error page) closes the dialog too.
                DialogHelper.dismissDialog();
            }
        });
    }

}
