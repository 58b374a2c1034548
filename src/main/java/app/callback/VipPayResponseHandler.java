/*
 * Handles the reply to a VIP payment order request from OpenVipActivity; the progress dialog is
 * dismissed on either outcome. With code 200 and non-empty data, payType picks the route. Value 0
 * hands the data string to an AlipayRunnable on a new thread. Any other value reads WeChat Pay
 * parameters from data as an object, starts WeChat Pay and sends message 2 to payHandler. Other
 * codes show the server's message.
 */
package app.callback;

import cn.rs.steel.activity.OpenVipActivity;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import toast.ToastUtil;
import app.AlipayRunnable;
import app.DialogHelper;
import app.WechatPayHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 付款请求
 */
public final class VipPayResponseHandler extends JsonHttpResponseHandler {

    public final OpenVipActivity activity;

    public VipPayResponseHandler(OpenVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        DialogHelper.dismissDialog();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        DialogHelper.dismissDialog();
        try {
            if (response.getInt("code") == 200) {
                // Data is read as a string first so that both routes can test it for emptiness. An
                // empty string starts nothing and shows no message.
                String data = response.getString("data");
                if (!data.isEmpty()) {
                    if (activity.payType == 0) {
                        AlipayRunnable runnable = new AlipayRunnable(activity, data, activity.payHandler);
                        // The Alipay work runs off the main thread, and the runnable receives the
                        // activity's payHandler.
                        new Thread(runnable).start();
                    } else {
                        // For WeChat Pay the same field must parse as a JSON object. If it is a
                        // plain string, getJSONObject throws and the catch only logs the error.
                        JSONObject data_ = response.getJSONObject("data");
                        String partnerId = data_.getString("partnerId");
                        String prepayId = data_.getString("prepayId");
                        String nonceStr = data_.getString("nonceStr");
                        String timestamp = data_.getString("timestamp");
                        String sign = data_.getString("sign");
                        WechatPayHelper.startWechatPay(activity, partnerId, prepayId,nonceStr,timestamp,sign);
                        // Message 2 is sent as soon as startWechatPay returns.
                        activity.payHandler.sendEmptyMessage(2);
                    }
                }
            } else {
                ToastUtil.show(response.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
