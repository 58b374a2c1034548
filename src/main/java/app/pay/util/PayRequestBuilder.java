/*
 * Builds the binary payload for a pay request, falling back to a placeholder request when building
 * fails.
 */
package app.pay.util;

import android.content.Context;

import app.env.AppEnvironment;
import app.pay.log.PayLogger;
import app.pay.model.PayExtras;
import app.pay.model.PayRequest;
import app.pay.model.PayTradeInfo;
import app.util.binary.BinaryBuffer;

public final class PayRequestBuilder {

    /**
     * 根据情况创建payRequest Payload数据
     */
    public static BinaryBuffer createPayInfo() {
        BinaryBuffer payRequest = null;
        try {
            final long currentTimeMillis = System.currentTimeMillis();
            final PayTradeInfo payTradeInfo = new
                PayTradeInfo(AppEnvironment.getInstance().getTid());
            final Context applicationContext = AppEnvironment.getInstance().context;
            final short seq;
            // The sequence counter is read while holding PayLogger.Lock. The cast keeps only the
            // low 16 bits, e.g. 65537 becomes 1.
            synchronized (PayLogger.Lock.class) {
                seq = (short) PayLogger.counter.getLong(applicationContext,
                    "alipay_cashier_ap_seq_v");
            }
            payRequest = PayRequest.create("NP", currentTimeMillis, payTradeInfo, seq,
                new PayExtras());
        }
        catch (Exception ex) {
            // On any exception a request tagged "EX" is built instead, with zero time, an empty
            // trade id and sequence 0; if that also throws, null is returned.
            try {
                payRequest = PayRequest.create("EX", 0L, new PayTradeInfo(""),
                    (short) 0, new PayExtras());
            }
            catch (Exception ex2) {
            }
        }
        return payRequest;
    }
}
