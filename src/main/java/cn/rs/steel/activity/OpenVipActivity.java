/*
 * Shows the VIP membership screen: the stored user's avatar, name and VIP status, plus purchase
 * rows whose prices are requested from the server when the screen opens. Payment outcomes arrive
 * as messages on PayResultHandler. A success status there, or a resume while payState is 2, calls
 * fetchUserInfo. That method reloads the profile from the server, checks its signature against the
 * salt field, saves it through PersonManager and redraws the header with refreshVipView.
 * ButterKnife binds the views in onCreate, so refreshVipView and the click listeners can only work
 * after that call.
 */
package cn.rs.steel.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.DialogHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.DialogHelper;
import app.ImageLoader;
import app.PersonManager;

import app.callback.ConfirmClickListener;
import app.callback.ActionClickListener;
import app.callback.DispatchClickListener;
import app.callback.ClickRouter;
import app.callback.SteelDialogDismisser;
import app.callback.VipPriceResponseHandler;
import app.callback.SubmitClickListener;
import app.callback.MultiClickListener;
import app.callback.ButtonClickListener;
import app.callback.MainClickListener;

import cn.rs.steel.base.SteelApplication;
import cn.rs.steel.bean.PersonBean;
import cn.rs.steel.wxapi.WXEntryActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.rs.steel.R;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;

import com.google.gson.Gson;

import event.LoginEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import res.ResourceUtils;

import toast.ToastUtil;

import http.JsonEntityFactory;

public class OpenVipActivity extends AppCompatActivity {

    /**
     * Initial payType value; this class never reads or changes payType after setting it.
     */
    private static final int DEFAULT_CODE = 0x0;

    @BindView(com.rs.steel.R.id.back_iv)
    public ImageView backIv;
    @BindView(com.rs.steel.R.id.user_head_iv)
    public ImageView userHeadIv;
    @BindView(com.rs.steel.R.id.name_tv)
    public TextView nameTv;
    @BindView(com.rs.steel.R.id.vip_time_tv)
    public TextView vipTimeTv;
    @BindView(com.rs.steel.R.id.buy_tv)
    public TextView buyTv;
    @BindView(com.rs.steel.R.id.month_vip_ll)
    public LinearLayout monthVipLl;
    @BindView(com.rs.steel.R.id.year_vip_ll)
    public LinearLayout yearVipLl;
    @BindView(com.rs.steel.R.id.permanent_vip_ll)
    public LinearLayout permanentVipLl;
    @BindView(com.rs.steel.R.id.month_price_tv)
    public TextView monthPriceTv;
    @BindView(com.rs.steel.R.id.year_price_tv)
    public TextView yearPriceTv;
    @BindView(com.rs.steel.R.id.permanent_price_tv)
    public TextView permanentPriceTv;
    @BindView(com.rs.steel.R.id.zfb_ll)
    public LinearLayout zfbLl;
    @BindView(com.rs.steel.R.id.wx_ll)
    public LinearLayout wxLl;
    @BindView(com.rs.steel.R.id.zfb_iv)
    public ImageView zfbIv;
    @BindView(com.rs.steel.R.id.wx_iv)
    public ImageView wxIv;
    @BindView(com.rs.steel.R.id.vip_agreement_tv)
    public TextView vipAgreementTv;
    @BindView(com.rs.steel.R.id.formula_ll)
    public LinearLayout formulaLl;

    public int defaultVisibility = View.GONE;
    public int payType = DEFAULT_CODE;
    /**
     * Starts at GOODS_STATUS_SALE (1). onResume refetches the profile only when this equals 2, and
     * nothing in this class sets it to 2.
     */
    public int payState = GOODS_STATUS_SALE;

    /**
     * Static, so it already holds 1 when the instance field payState above is initialised, even
     * though it is declared later.
     */
    private static final int GOODS_STATUS_SALE = 0x1;

    /**
     * Last profile read from PersonManager by refreshVipView; null when no user is stored.
     */
    public PersonBean person;
    /**
     * One handler per activity, holding a reference back to it; messages sent here are handled by
     * PayResultHandler on the main thread.
     */
    public final Handler payHandler = new PayResultHandler(this);

    /**
     * 支付结果: 1 支付宝的结果, 2 微信支付已发起
     */
    public static final class PayResultHandler extends Handler {
        /**
         * The activity whose profile is refetched after a successful result.
         */
        public final OpenVipActivity activity;

        public PayResultHandler(OpenVipActivity activity) {
            // Bound to the main looper, so handleMessage runs on the UI thread whichever thread
            // sends the message, and the toasts and the network call inside it start from there.
            super(android.os.Looper.getMainLooper());
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 1 carries a result map in obj; what 2 only registers a callback; any other what
            // is ignored.
            switch (msg.what) {
                case 1:
                    HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                    // resultStatus is parsed as an int. Status 9000 refetches the profile with the
                    // stored token and shows no toast. Status 6001 shows the cancel text. Any
                    // other code shows the failure text with memo appended: resultStatus "4000"
                    // with memo "x" gives "购买失败x".
                    int code = Integer.parseInt(map.get("resultStatus"));
                    String msgInfo = map.get("memo");
                    String string;
                    if (code == 9000) {
                        activity.fetchUserInfo(activity, SteelApplication.token);
                        return;
                    } else if (code == 6001) {
                        string = "购买取消";
                    } else {
                        string = "购买失败" + msgInfo;
                    }
                    ToastUtil.show(string);
                    return;
                case 2:
                    // Stores a SteelDialogDismisser built on this handler in WXEntryActivity's
                    // static payCallback field, replacing whatever was there.
                    WXEntryActivity.payCallback = new SteelDialogDismisser(this);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Redraws the header from the stored profile. With no profile it shows logged-out placeholders
     * and leaves buyTv as it was. isVip 0 shows the not-opened text with the buy button visible.
     * Otherwise an expiration value equal to the literal "永久会员" is shown as-is and the buy button
     * is hidden. Any other value is shown after the "到期时间:" prefix, with the buy button visible
     * under a different label.
     */
    public void refreshVipView() {
        person = PersonManager.getPerson();
        if (person != null) {
            // An empty or null head path falls back to ImageLoader's default image instead of a
            // URL load.
            if (TextUtils.isEmpty(person.getHeadPortraitPath())) {
                ImageLoader.loadImage(userHeadIv);
            } else {
                ImageLoader.loadImageFromUrl(userHeadIv, person.getHeadPortraitPath());
            }
            nameTv.setText(person.getName());
            // 用户是否开通vip 0:未开通 1：开通
            if (person.getIsVip() == 0) {
                vipTimeTv.setText("暂未开通会员服务");
                buyTv.setVisibility(View.VISIBLE);
                buyTv.setText(2131820588);
            } else {
                if ("永久会员".equals(person.getVipExpirationTime())) {
                    vipTimeTv.setText(person.getVipExpirationTime());
                    buyTv.setVisibility(View.GONE);
                } else {
                    vipTimeTv.setText("到期时间:" + person.getVipExpirationTime());
                    buyTv.setVisibility(View.VISIBLE);
                    buyTv.setText(2131820824);
                }
            }
        } else {
            nameTv.setText("暂未登录");
            vipTimeTv.setText("暂未开通会员服务");
            ImageLoader.loadImage(userHeadIv);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView, because it looks the bound views up in the
        // inflated layout, and every field use below depends on it.
        setContentView(R.layout.activity_open_vip);
        ButterKnife.bind(this);

        // The price list is requested only when the network check passes; otherwise no request is
        // made.
        if (DialogHelper.checkNetwork(this, ResourceUtils.getString(R.string.android_network_not_available))) {
            AsyncHttpClient client = new AsyncHttpClient();
            // 3000 ms timeout, the same value fetchUserInfo uses.
            client.setTimeout(3000);
            client.post(this, "http://backend.example/steel/api/app/goods/getGoodsList", null, null,
                    new VipPriceResponseHandler(this));
        }

        // Runs whatever the network result, so the header shows the stored profile even offline.
        refreshVipView();

        // Each view gets its own listener built with this activity and an integer tag; the same
        // listener classes appear in the other activities here with different tags.
        backIv.setOnClickListener(new ActionClickListener(this, 4));
        monthVipLl.setOnClickListener(new DispatchClickListener(this, 3));
        yearVipLl.setOnClickListener(new ClickRouter(this, 1));
        permanentVipLl.setOnClickListener(new SubmitClickListener(this, 3));
        zfbLl.setOnClickListener(new MultiClickListener(this, 2));
        wxLl.setOnClickListener(new ButtonClickListener(this, 2));
        vipAgreementTv.setOnClickListener(new MainClickListener(this, 3));
        buyTv.setOnClickListener(new ConfirmClickListener(this, 3));
    }

    /**
     * Reloads the profile for token and returns at once, with no request, when the network check
     * fails. The body is a JSON object holding the app version name; if putting it throws, the
     * trace is printed and the request is still sent. Toasts and the redraw use
     * OpenVipActivity.this, not the context argument. Callbacks return to the calling thread's
     * looper, so calling from the UI thread lets them touch views.
     */
    public void fetchUserInfo(Context context, String token) {
        if (!DialogHelper.checkNetwork(context, ResourceUtils.getString(R.string.android_network_not_available))) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("version", com.blankj.utilcode.util.AppUtils.getAppVersionName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpEntity entity = JsonEntityFactory.create(jsonObject);

        AsyncHttpClient client = new AsyncHttpClient();
        // 设置请求头
        client.addHeader("token", token);
        client.setTimeout(3000);
        client.post(context, "http://backend.example/steel/api/app/steel/getUserInfo",
                entity, null, new JsonHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        // Any open dialog is dismissed first, on both success and failure, before
                        // the body is inspected.
                        DialogHelper.dismissDialog();
                        JSONObject userJson;
                        try {
                            int code = response.getInt("code");
                            if (code == 200) {
                                // 解析个人信息
                                userJson = response.getJSONObject("data");
                                Gson gson = new Gson();
                                PersonBean person = gson.fromJson(userJson.toString(), PersonBean.class);
                                // 校验签名
                                String signature = PersonManager.buildSignature(person);
                                // Only a profile whose computed signature equals its salt field is
                                // saved, announced with a LoginEvent and shown. A mismatch shows
                                // the warning toast, discards the parsed profile and keeps the one
                                // already stored.
                                if (signature.equals(person.getSalt())) {
                                    PersonManager.savePerson(person);
                                    EventBus.getDefault().post(new LoginEvent());
                                    refreshVipView();
                                } else {
                                    Toast.makeText(OpenVipActivity.this, "请勿作弊，否则可能导致封禁", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                String msg = response.getString("msg");
                                ToastUtil.show(msg);
                                // A non-200 code shows the server's msg and clears the stored
                                // profile.
                                PersonManager.clearPerson();
                            }
                        } catch (JSONException e) {
                            // A body without the expected code, data or msg fields lands here: the
                            // trace is printed and nothing is saved or cleared.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        // On failure only the dialog is dismissed; no message is shown and the
                        // stored profile is untouched.
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        DialogHelper.dismissDialog();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only while payState is 2, so coming back to this screen in that state reloads
        // the VIP status.
        if (payState == 2) {
            fetchUserInfo(this, SteelApplication.token);
        }
    }
}
