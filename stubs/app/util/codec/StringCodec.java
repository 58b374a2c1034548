/* Stand-in for the billing SDK internals that the copies in app/pay/util use: only the members they call. */
package app.util.codec;

import android.util.Base64;

public final class StringCodec {
    public static byte[] decodeBase64(String s) {
        return Base64.decode(s, Base64.DEFAULT);
    }
}
