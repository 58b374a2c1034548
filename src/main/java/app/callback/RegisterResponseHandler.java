/*
 * Handles the reply to a registration code request for RegisterActivity. It closes the loading
 * dialog and shows the server's msg. On code 200 it starts the activity's registerApi; on any
 * other code it calls that object's onFinish at once.
 */
package app.callback;

import cn.rs.steel.activity.RegisterActivity;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import app.DialogHelper;
import toast.ToastUtil;

public final class RegisterResponseHandler extends JsonHttpResponseHandler {
    public final RegisterActivity activity;

    public RegisterResponseHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        DialogHelper.dismissDialog();
        try {
            // msg is shown before code is checked, so a missing msg throws and neither branch
            // below runs.
            ToastUtil.show(response.getString("msg"));

            // 成功获取验证码
            if (response.getInt("code") == 200) {
                activity.registerApi.start();
            } else {
                // Calling onFinish directly skips the countdown and runs its end step straight
                // away.
                activity.registerApi.onFinish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // On network failure only the dialog closes; registerApi is left untouched.
        DialogHelper.dismissDialog();
    }
}
