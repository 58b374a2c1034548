/*
 * Handles the JSON reply of a login request, and both outcomes first dismiss the loading dialog.
 * On code 200 the data field is parsed into a PersonBean, which is saved only if its salt matches
 * the signature PersonManager recomputes; a saved login posts LoginEvent. Any other code shows the
 * server msg and clears the stored person, which also posts LoginEvent.
 */
package app;

import android.content.Context;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

import cn.rs.steel.bean.PersonBean;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import event.LoginEvent;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtil;

public final class LoginResponseHandler extends JsonHttpResponseHandler {
    public final Context context;

    public LoginResponseHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject jsonObject) {
        super.onFailure(statusCode, headers, throwable, jsonObject);
        DialogHelper.dismissDialog();
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject jsonObject) {
        super.onSuccess(statusCode, headers, jsonObject);
        DialogHelper.dismissDialog();
        try {
            int code = jsonObject.getInt("code");
            if (code == 200) {
                final Gson gson = new Gson();
                final PersonBean person = gson.fromJson(jsonObject.getString("data"), PersonBean.class);
                String signature = PersonManager.buildSignature(person);
                // The salt field carries the expected signature; a mismatch only shows a toast and
                // leaves stored data unchanged.
                if (signature.equals(person.getSalt())) {
                    PersonManager.savePerson(person);
                    EventBus.getDefault().post(new LoginEvent());
                } else {
                    Toast.makeText(context, "请勿作弊，否则可能导致封禁", Toast.LENGTH_SHORT).show();
                }
            } else {
                ToastUtil.show(jsonObject.getString("msg"));
                PersonManager.clearPerson();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
