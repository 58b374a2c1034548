/*
 * Handles the reply to a password-reset request and dismisses the loading dialog on every outcome.
 * On success it toasts the server's "msg", and when "code" is 200 it opens the login screen with
 * the account and new password as extras and finishes the reset screen. A failure only dismisses
 * the dialog.
 */
package app.callback;

import android.content.Intent;

import app.DialogHelper;

import cn.rs.steel.activity.ForgetPasswordActivity;
import cn.rs.steel.activity.LoginActivity;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtil;

public final class ForgetPasswordHandler extends JsonHttpResponseHandler {

     public final ForgetPasswordActivity activity;
     public final String account;
     public final String password;

     public ForgetPasswordHandler(ForgetPasswordActivity activity, String account, String password) {
          this.activity = activity;
          this.account = account;
          this.password = password;
     }

     @Override
     public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
          super.onSuccess(statusCode, headers, response);
          DialogHelper.dismissDialog();
          try {
               // The message is shown before the code is checked, so the user sees it for both
               // accepted and rejected resets; a missing "msg" throws and skips the code check
               // entirely.
               ToastUtil.show(response.getString("msg"));
               int code = response.getInt("code");
               if (code == 200) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("account", account);
                    intent.putExtra("password", password);
                    activity.startActivity(intent);
                    activity.finish();
               }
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
