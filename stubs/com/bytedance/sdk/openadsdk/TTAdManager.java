/* Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here: only the members the app calls. It never has an ad. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
                listener.onSplashLoadFail(new CSJAdError(20001, "no ad"));
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
                listener.onError(20001, "no ad");
            }
        };
    }
}
