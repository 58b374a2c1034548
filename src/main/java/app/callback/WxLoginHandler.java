/*
 * Handles the reply to a login request and dismisses the loading dialog on every outcome. When
 * "code" is 200 it toasts success, stores the "data" token in SteelApplication.token and under
 * "person"/"token" in CalculatorPrefs, then calls verifyLogin. Any other code shows the server's
 * "msg".
 */
package app.callback;

import cn.rs.steel.R;
import cn.rs.steel.activity.WxLoginActivity;
import cn.rs.steel.base.SteelApplication;

import app.CalculatorPrefs;
import app.DialogHelper;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtil;

public final class WxLoginHandler extends JsonHttpResponseHandler {

     public final WxLoginActivity activity;

     public WxLoginHandler(WxLoginActivity activity) {
          this.activity = activity;
     }

     @Override
     public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
          super.onSuccess(statusCode, headers, response);
          DialogHelper.dismissDialog();
          try {
               int code = response.getInt("code");
               if (code == 200) {
                    ToastUtil.showRes(R.string.login_success);
                    String token = response.getString("data");
                    // The in-memory field and the stored preference are written one after the
                    // other before verifyLogin, so both hold the new token when it runs.
                    SteelApplication.token = token;
                    CalculatorPrefs.putString("person", "token", token);
                    activity.verifyLogin(activity);
               } else ToastUtil.show(response.getString("msg"));
          } catch (JSONException e) {
               e.printStackTrace();
          }
     }

     @Override
     public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
          super.onFailure(statusCode, headers, throwable, errorResponse);
          DialogHelper.dismissDialog();
     }
}
