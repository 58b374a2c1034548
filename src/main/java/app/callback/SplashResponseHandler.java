/*
 * Handles the reply that decides whether the splash screen shows an ad. The boolean "data" is
 * stored in SteelApplication.isAdOpen, and then ActivityStack.isEnabled(0) chooses between loading
 * a splash ad and going straight to the main screen. A JSON error and an HTTP failure both go
 * directly to startMainActivity, so the splash screen cannot get stuck waiting on this response.
 */
package app.callback;

import cn.rs.steel.activity.SplashActivity;
import cn.rs.steel.base.SteelApplication;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.loopj.android.http.JsonHttpResponseHandler;

import state.ActivityStack;
import core.SplashAdInitializer;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public final class SplashResponseHandler extends JsonHttpResponseHandler {
    public final SplashActivity activity;

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            SteelApplication.isAdOpen = response.getBoolean("data");
            // The branch is chosen by ActivityStack.isEnabled(0); the ad SDK is initialised for
            // this activity before the ad is requested.
            if (ActivityStack.isEnabled(0)) {
                SplashAdInitializer.init(this.activity);
                final SplashActivity splashActivity = this.activity;

                // Requests a splash image of 1256 by 2460 pixels for the configured code id.
                final AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId("YOUR_SPLASH_AD_CODE_ID")
                        .setImageAcceptedSize(1256, 2460)
                        .build();

                // SplashLoadListener receives the load result; 5000 is the load timeout in
                // milliseconds.
                splashActivity.adNative.loadSplashAd(adSlot, new SplashLoadListener(splashActivity), 5000);
            } else {
                this.activity.startMainActivity();
            }
        } catch (JSONException e) {
            // Reached when "data" is missing or not a boolean; isAdOpen keeps its previous value.
            e.printStackTrace();
            this.activity.startMainActivity();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
        super.onFailure(statusCode, headers, error, response);
        this.activity.startMainActivity();
    }

    public SplashResponseHandler(SplashActivity activity) {
        this.activity = activity;
    }
}
