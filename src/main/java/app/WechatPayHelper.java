/*
 * Builds a WeChat Pay PayReq from server-supplied order fields plus the fixed app ID, registers
 * that ID with a fresh IWXAPI, and sends the request only when WeChat is installed; otherwise it
 * shows a toast.
 */
package app;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import toast.ToastUtil;

public final class WechatPayHelper {
    private static final String WX_APPID = "YOUR_WECHAT_APP_ID";

    public static void startWechatPay(Context context, String partnerId, String prepayId,
                                      String nonceStr, String timeStamp, String sign) {
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(context, null);
        mWXApi.registerApp(WX_APPID);
        PayReq request = new PayReq();
        request.appId = WX_APPID;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.packageValue = "Sign=WXPay"; // 固定值
        request.sign = sign;
        request.extData = "app data";
        // When WeChat is missing nothing is sent, and because the method returns void the caller
        // gets no signal beyond the toast.
        if (mWXApi.isWXAppInstalled()) {
            mWXApi.sendReq(request);
        } else {
            ToastUtil.show("请安装微信");
        }
    }
}
