/* Stand-in for the billing SDK internals that the copies in app/pay/util use: only the members they call. */
package app.pay.util;

import android.app.Activity;
import android.util.Log;

import app.pay.session.LogSession;

public final class ActivityFailureLogger {
    public static void logActivityFailure(String name, Activity activity, LogSession session) {
        Log.w("PayTask", name + " " + activity);
    }
}
