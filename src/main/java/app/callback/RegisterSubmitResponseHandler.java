/*
 * Handles the reply to a registration submit. It keeps the account and password given when the
 * request was made, so they can be handed back to the calling screen when the server accepts.
 */
package app.callback;

import android.content.Intent;

import cn.rs.steel.activity.LoginActivity;
import cn.rs.steel.activity.RegisterActivity;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import app.DialogHelper;
import toast.ToastUtil;

public final class RegisterSubmitResponseHandler extends JsonHttpResponseHandler {
    public final RegisterActivity activity;
    public final String account;
    public final String password;

    public RegisterSubmitResponseHandler(RegisterActivity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        DialogHelper.dismissDialog();
        try {
            // Shown for every reply, before the code check.
            ToastUtil.show(response.getString("msg"));
            if (response.getInt("code") == 200) {
                Intent intent = new Intent(activity, LoginActivity.class);
                intent.putExtra("account", account);
                intent.putExtra("password", password);
                // The intent only carries the account and password extras back as result code 200;
                // setResult does not launch LoginActivity.
                activity.setResult(200, intent);
                activity.finish();
            }
        } catch (JSONException e) {
            // If msg or code is missing, the exception is printed and the screen stays open.
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // A failed request only closes the dialog; the screen stays open for another try.
        DialogHelper.dismissDialog();
    }
}
