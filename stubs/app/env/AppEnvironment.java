/* Stand-in for the billing SDK internals that the copies in app/pay/util use: only the members they call. */
package app.env;

import android.content.Context;

import java.util.UUID;

import cn.rs.steel.base.SteelApplication;

public final class AppEnvironment {
    public static final AppEnvironment instance = new AppEnvironment();
    public Context context = SteelApplication.getContext();
    public String tid;

    public static AppEnvironment getInstance() {
        return instance;
    }

    /** This installation's trade id, made once. */
    public synchronized String getTid() {
        if (tid == null) {
            tid = UUID.randomUUID().toString();
        }
        return tid;
    }
}
