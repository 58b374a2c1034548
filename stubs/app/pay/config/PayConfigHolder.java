/* Stand-in for the billing SDK internals that the copies in app/pay/util use: only the members they call. */
package app.pay.config;

public final class PayConfigHolder {
    public static final PayConfigHolder config = new PayConfigHolder();
    public boolean timeoutEnabled = true;

    public static PayConfigHolder getConfig() {
        return config;
    }
}
