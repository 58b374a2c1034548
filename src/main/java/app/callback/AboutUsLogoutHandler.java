/*
 * Handles the reply to a logout request made from the about-us screen. On success it dismisses the
 * loading dialog, clears the stored person, toasts the server's "data" text, posts a LoginEvent
 * for subscribers and closes the activity; on failure it only dismisses the dialog.
 */
package app.callback;

import cn.rs.steel.activity.AboutUsActivity;

import app.DialogHelper;
import app.PersonManager;

import org.greenrobot.eventbus.EventBus;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import event.LoginEvent;

import org.json.JSONException;
import org.json.JSONObject;

import toast.ToastUtil;

public final class AboutUsLogoutHandler extends JsonHttpResponseHandler {

     public final AboutUsActivity activity;

     public AboutUsLogoutHandler(AboutUsActivity activity) {
          this.activity = activity;
     }

     @Override
     public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
          super.onSuccess(statusCode, headers, response);
          DialogHelper.dismissDialog();
          try {
               // The person is cleared before the JSON is read, so a reply without "data" still
               // leaves the user logged out locally, but the JSONException then skips the toast,
               // the event and finish().
               PersonManager.clearPerson();
               String data = response.getString("data");
               ToastUtil.show(data);
               EventBus.getDefault().post(new LoginEvent());
               activity.finish();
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
