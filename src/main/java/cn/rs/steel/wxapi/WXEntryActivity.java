/*
 * Receives WeChat SDK callbacks for login, payment and sharing. onCreate and onNewIntent hand the
 * launching intent to IWXAPI.handleIntent, which calls back onReq or onResp. onResp sends a
 * successful login code to the server through the login page held by loginCallback. After a
 * successful payment it refreshes user info through the page held by payCallback and posts a
 * PayEvent. Both static callbacks must be set before a response arrives, since their contents are
 * cast and dereferenced without checks.
 */
package cn.rs.steel.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import http.JsonEntityFactory;

import app.DialogHelper;

import app.callback.SteelDialogDismisser;
import app.callback.WxLoginHandler;

import cn.rs.steel.activity.OpenVipActivity;
import cn.rs.steel.activity.OpenVipActivity.PayResultHandler;
import cn.rs.steel.activity.WxLoginActivity;
import cn.rs.steel.base.SteelApplication;

import com.loopj.android.http.AsyncHttpClient;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cz.msebera.android.httpclient.HttpEntity;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import event.PayEvent;

import listener.PageCallbacks;

import org.greenrobot.eventbus.EventBus;

import res.ResourceUtils;

import toast.ToastUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created in onCreate, so onNewIntent relies on onCreate having run first on this instance.
     */
    public IWXAPI wxApi;


    public interface LoginCallback {
    }

    public interface PayCallback {

    }

    /**
     * Static, so it outlives this activity; it must hold a SteelDialogDismisser whose target is a
     * PayResultHandler.
     */
    public static PayCallback payCallback;
    /**
     * Must hold a PageCallbacks whose page is the WxLoginActivity that started the login.
     */
    public static LoginCallback loginCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the response being handled when
        // this instance is reused.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {

    }

    /**
     * 微信授权接口处理
     * errCode
     * ERR_OK = 0;微信授权登录成功
     * ERR_USER_CANCEL = -2;微信授权登录取消
     * ERR_AUTH_DENIED = -4;授权登录被拒绝
     */
    @Override
    public final void onResp(BaseResp resp) {
        // Success, denial and user cancellation are handled; any other code returns without
        // finish, leaving this activity open.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        // Only auth responses carry a login code
                        SendAuth.Resp response = (SendAuth.Resp) resp;
                        if (!TextUtils.isEmpty(response.code)) {
                            LoginCallback callback = loginCallback;
                            String code = response.code;
                            // A null or differently typed loginCallback fails here with an
                            // exception, before any request is made.
                            WxLoginActivity loginActivity = (WxLoginActivity) ((PageCallbacks) callback).page;
                            Objects.requireNonNull(loginActivity);
                            // The request is sent only when showLoading returns true; otherwise
                            // the activity still finishes with nothing sent.
                            if (DialogHelper.showLoading(loginActivity, ResourceUtils.getString(2131820825))) {
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("code", code);
                                    object.put("promoterId", null);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                HttpEntity entity = JsonEntityFactory.create(object);
                                AsyncHttpClient client = new AsyncHttpClient();
                                // The timeout is 3000 milliseconds, three seconds.
                                client.setTimeout(3000);
                                // The post is asynchronous, so finish below runs before the reply
                                // comes back; WxLoginHandler, built with the login page, receives
                                // it.
                                client.post(loginActivity, "https://api.example/api/app/wxLogin", entity, null,
                                        new WxLoginHandler(loginActivity));
                            }
                        } else {
                            ToastUtil.show("登录失败");
                        }
                        break;
                    case ConstantsAPI.COMMAND_PAY_BY_WX:
                        ToastUtil.show("支付成功");
                        switch (resp.errCode) {
                            case BaseResp.ErrCode.ERR_OK:
                                // The paying OpenVipActivity is reached through payCallback's
                                // target; its user info is refetched with the stored token before
                                // PayEvent(0) goes to EventBus subscribers.
                                PayResultHandler handler = (PayResultHandler) ((SteelDialogDismisser) payCallback).target;
                                Objects.requireNonNull(handler);
                                OpenVipActivity vipActivity = handler.activity;
                                vipActivity.fetchUserInfo(vipActivity, SteelApplication.token);
                                EventBus.getDefault().post(new PayEvent(0));
                                break;
                            case BaseResp.ErrCode.ERR_COMM:
                                EventBus.getDefault().post(new PayEvent(resp.errStr));
                                break;
                            case BaseResp.ErrCode.ERR_USER_CANCEL:
                                EventBus.getDefault().post(new PayEvent(2));
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        // Other successful response types return without finishing.
                        return;
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.show("授权出错");
                // Unlike the handled cases, a denied authorization returns without calling finish.
                return;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                switch (resp.getType()) {
                    case ConstantsAPI.COMMAND_SENDAUTH:
                        ToastUtil.show("登录取消");
                        break;
                    case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                        ToastUtil.show("分享取消");
                        break;
                    default:
                        return;
                }
                break;
            default:
                return;
        }
        // Reached only after a handled login or payment, or after a cancelled login or share.
        finish();
    }

}
