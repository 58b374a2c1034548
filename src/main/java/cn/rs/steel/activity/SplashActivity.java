/*
 * First screen of the app. If the "isShowed" flag in the "splash" preferences is not true, or
 * CalculatorPrefs.appContext is still null, it shows a non-cancelable SplashDialog with privacy,
 * agree and disagree callbacks. Otherwise it goes straight to loadAd, which asks the server
 * whether the ad is enabled and passes the reply to SplashResponseHandler. startMainActivity opens
 * MainActivity and finishes this screen.
 */
package cn.rs.steel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.DialogCallback;
import app.callback.MaterialSelectCallback;
import app.callback.SplashResponseHandler;

import cn.rs.steel.dialog.SplashDialog;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.loopj.android.http.AsyncHttpClient;
import com.rs.steel.R;

import app.CalculatorPrefs;

import listener.PageCallbacks;

/**
 * 应用第一次进来要展示隐私协议。
 */
public class SplashActivity extends AppCompatActivity {
	public FrameLayout splashContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Context calculatorApp = CalculatorPrefs.appContext;
        // A null appContext counts as not shown, so the dialog appears; this class never writes
        // the flag.
        boolean isShowed = calculatorApp != null
                && calculatorApp.getSharedPreferences("splash", MODE_PRIVATE).getBoolean("isShowed", false);

        if (!isShowed){
            SplashDialog splashDialog = new SplashDialog(this);
            splashDialog.setCanceledOnTouchOutside(false);
            splashDialog.setCancelable(false);
            splashDialog.show();
            // The callbacks are assigned after show(). They are still in place before any tap,
            // because taps are handled on the main thread only after onCreate returns.
            splashDialog.privacyListener = new PageCallbacks(this);
            splashDialog.agreeListener = new DialogCallback(this, splashDialog);
            splashDialog.disagreeListener = new MaterialSelectCallback(this, splashDialog);
            splashDialog.getWindow().setBackgroundDrawable(null);
        } else {
            loadAd();
        }
    }

	/**
     * 穿山甲
     */
    public TTAdNative adNative;

	public void loadAd() {
        // splashContainer is set only here, so on the dialog path it stays null until loadAd runs.
        splashContainer = findViewById(com.rs.steel.R.id.splash_container);

        adNative = TTAdSdk.getAdManager().createAdNative(this);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(this, "http://backend.example/steel/api/app/isAdOpen", new SplashResponseHandler(this));
	}

	public void startMainActivity() {
		Intent intent = new Intent(this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		// finish removes the splash from the back stack, so Back from MainActivity does not return
		// here.
		finish();
	}
}
