/*
 * Runs one Alipay payment: run builds a PayTask on the stored activity, submits orderInfo with
 * payV2 and passes the returned result map to the stored handler, so the outcome arrives on the
 * handler's thread.
 */
package app;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public final class AlipayRunnable implements Runnable {
    public final Activity activity;
    public final String orderInfo;
    public final Handler handler;

    public AlipayRunnable(Activity activity, String orderInfo, Handler handler) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.handler = handler;
    }

    @Override
    public final void run() {
        PayTask aliPay = new PayTask(activity);
        Map<String, String> result = aliPay.payV2(orderInfo,true);
        Message msg = new Message();
        // The handler tells this reply apart by what == 1, and obj holds the Map<String, String>
        // from payV2.
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
