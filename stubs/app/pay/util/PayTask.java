/* Stand-in for the billing SDK internals that the copies in app/pay/util use: only the members they call. */
package app.pay.util;

import android.app.Activity;

import app.pay.session.LogSession;

public class PayTask {
    public String result;
    public LogSession logSession;
    public Activity activity;
}
