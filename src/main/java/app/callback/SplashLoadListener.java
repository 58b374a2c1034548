/*
 * Drives the splash screen's ad loading. A load success does nothing, a rendered ad gets a close
 * listener and replaces the splash container's content, and a load or render failure goes straight
 * to the main activity, so the user is not left on the splash screen.
 */
package app.callback;

import android.view.View;

import cn.rs.steel.activity.SplashActivity;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;

public final class SplashLoadListener implements TTAdNative.CSJSplashAdListener {

     public final SplashActivity activity;

     public SplashLoadListener(SplashActivity activity) {
          this.activity = activity;
     }

     @Override
     public final void onSplashLoadSuccess(CSJSplashAd ad) { }

     @Override
     public final void onSplashRenderSuccess(CSJSplashAd ad) {
          // The close listener is attached before the view is shown, so closing the ad leads on to
          // the main activity.
          ad.setSplashAdListener(new SplashAdCloseListener(activity));
          View splashView = ad.getSplashView();
          activity.splashContainer.removeAllViews();
          activity.splashContainer.addView(splashView);
     }

     @Override
     public final void onSplashLoadFail(CSJAdError error) {
          activity.startMainActivity();
     }

     @Override
     public final void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
          activity.startMainActivity();
     }
}
