/*
 * Splash-ad listener that ignores show and click events and moves the splash screen on to the main
 * activity once the ad closes, whatever the close type.
 */
package app.callback;

import cn.rs.steel.activity.SplashActivity;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public final class SplashAdCloseListener implements CSJSplashAd.SplashAdListener {

     public final SplashActivity activity;

     public SplashAdCloseListener(SplashActivity activity) {
          this.activity = activity;
     }

     @Override
     public final void onSplashAdShow(CSJSplashAd ad) { }

     @Override
     public final void onSplashAdClick(CSJSplashAd ad) { }

     @Override
     public final void onSplashAdClose(CSJSplashAd ad, int type) {
          activity.startMainActivity();
     }
}
