/*
 * Handles the JSON reply to a password-reset code request: both success and failure first dismiss
 * the loading dialog, and on success the server's "msg" is toasted, then the presenter is started
 * when "code" is 200 and told onFinish otherwise.
 */
package app.callback;

import app.DialogHelper;

import cn.rs.steel.activity.ForgetPasswordActivity;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtil;

public final class ForgetPasswordResponseHandler extends JsonHttpResponseHandler {
    public final ForgetPasswordActivity activity;

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        DialogHelper.dismissDialog();
        try {
            ToastUtil.show(response.getString("msg"));
            // "msg" is read before "code", so the message is shown even if "code" is missing. A
            // missing field throws JSONException, which is only printed, and the presenter is then
            // not called.
            if (response.getInt("code") == 200) {
                this.activity.presenter.start();
            } else {
                this.activity.presenter.onFinish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
        super.onFailure(statusCode, headers, error, response);
        // Failure only dismisses the dialog; no message is shown and the presenter is not touched.
        DialogHelper.dismissDialog();
    }

    public ForgetPasswordResponseHandler(ForgetPasswordActivity activity) {
        this.activity = activity;
    }
}
