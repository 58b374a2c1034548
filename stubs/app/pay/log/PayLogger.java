/* Stand-in for the billing SDK internals that the copies in app/pay/util use: only the members they call. */
package app.pay.log;

import android.content.Context;
import android.util.Log;

import app.pay.session.LogSession;

public final class PayLogger {
    public static final Counter counter = new Counter();

    public static final class Lock {
    }

    /** A sequence kept in the app's preferences: each read returns the next number. */
    public static final class Counter {
        public long getLong(Context context, String key) {
            android.content.SharedPreferences prefs = context.getSharedPreferences("pay_seq", Context.MODE_PRIVATE);
            long value = prefs.getLong(key, 0) + 1;
            prefs.edit().putLong(key, value).apply();
            return value;
        }
    }

    public static void logError(LogSession session, String type, String name, Throwable t) {
        Log.w("PayLogger", type + "/" + name, t);
    }

    public static void logEvent(LogSession session, String type, String name, String value) {
        Log.d("PayLogger", type + "/" + name + ":" + value);
    }
}
