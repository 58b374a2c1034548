/* Stand-in for the billing SDK internals that the copies in app/pay/util use: only the members they call. */
package app.pay.session;

import android.content.Context;

public final class LogSession {
    public boolean closed;
    public boolean timedOut;
    public Context context;
}
