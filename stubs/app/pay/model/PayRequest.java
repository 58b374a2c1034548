/* Stand-in for the billing SDK internals that the copies in app/pay/util use: only the members they call. */
package app.pay.model;

import java.nio.charset.StandardCharsets;

import app.util.binary.BinaryBuffer;

public final class PayRequest {
    /** The request payload: kind, time, trade id and sequence, joined as text. */
    public static BinaryBuffer create(String kind, long time, PayTradeInfo tradeInfo, short seq, PayExtras extras) {
        String payload = kind + "|" + time + "|" + tradeInfo.tid + "|" + seq;
        return new BinaryBuffer(payload.getBytes(StandardCharsets.UTF_8));
    }
}
