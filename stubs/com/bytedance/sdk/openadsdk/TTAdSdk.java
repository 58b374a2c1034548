/* Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here: only the members the app calls. It never has an ad. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public static boolean initialized;

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    public static void init(Context context) {
        initialized = true;
    }
}
