/* Stand-in for the Alipay SDK (com.alipay.sdk.app), which cannot be had here: only the members the app calls. It answers unpaid. */
package com.alipay.sdk.app;

import android.app.Activity;

public class APayEntranceActivity extends Activity {
    /** Receives the pay result string. */
    public interface a_2 {
        void a(String result);
    }
}
