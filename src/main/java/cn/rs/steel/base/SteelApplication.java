/*
 * When the process starts, publishes itself as the static instance and hands itself to
 * CalculatorPrefs and ToastUtil, so they can reach a Context without one being passed in.
 */
package cn.rs.steel.base;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.CalculatorPrefs;

import toast.ToastUtil;

public class SteelApplication extends Application {

    public static IWXAPI wxApi;
    public static boolean isAdOpen = false;
    public static String token;
    public static SteelApplication instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        CalculatorPrefs.appContext = this;
        ToastUtil.app = this;
    }


}
