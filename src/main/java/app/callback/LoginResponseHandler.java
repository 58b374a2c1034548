/*
 * Handles the JSON reply to a login request from LoginActivity; either outcome first dismisses the
 * progress dialog held by DialogHelper. On code 200 the "data" object becomes a PersonBean, a
 * signature is built from it and compared with its salt. Only a match saves the person, posts a
 * LoginEvent and closes the login screen. Any other code shows the server's message and clears the
 * stored person.
 */
package app.callback;

import android.widget.Toast;

import cn.rs.steel.activity.LoginActivity;
import cn.rs.steel.bean.PersonBean;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.greenrobot.eventbus.EventBus;
import event.LoginEvent;
import com.google.gson.Gson;
import toast.ToastUtil;
import app.DialogHelper;
import app.PersonManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
public final class LoginResponseHandler extends JsonHttpResponseHandler {

    public final LoginActivity activity;

    public LoginResponseHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        DialogHelper.dismissDialog();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        DialogHelper.dismissDialog();
        try {
            if (response.getInt("code") == 200) {
                JSONObject data = response.getJSONObject("data");
                PersonBean person = new Gson().fromJson(data.toString(), PersonBean.class);
                // The salt sent by the server must equal what PersonManager.buildSignature returns
                // for the parsed bean. On a mismatch nothing is saved, the screen stays open and a
                // warning toast appears.
                String salt = PersonManager.buildSignature(person);
                if (salt.equals(person.getSalt())) {
                    PersonManager.savePerson(person);
                    EventBus.getDefault().post(new LoginEvent());
                    activity.finish();
                } else {
                    Toast.makeText(activity, "请勿作弊，否则可能导致封禁", Toast.LENGTH_SHORT).show();
                }
            } else {
                ToastUtil.show(response.getString("msg"));
                PersonManager.clearPerson();
            }
        } catch (JSONException e) {
            // A missing or mistyped field in the reply is only logged; the dialog is already gone
            // and no toast is shown.
            e.printStackTrace();
        }
    }
}
