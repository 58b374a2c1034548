/* Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which cannot be had here: only the members the app calls. It never has an ad. */
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {
    public final int code;
    public final String message;

    public CSJAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
