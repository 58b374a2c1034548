/*
 * Initializes TTAdSdk, always passing the application context of the given Context.
 */
package core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 开屏广告 SDK 初始化
 */
public final class SplashAdInitializer {
    public static void init(Context context) {
        TTAdSdk.init(context.getApplicationContext());
    }
}
