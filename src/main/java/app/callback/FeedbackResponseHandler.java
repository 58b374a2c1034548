/*
 * Handles the reply to a feedback submission for FeedbackActivity. Both success and failure close
 * the DialogHelper loading dialog, and a JSON reply with code 200 clears the content and phone
 * fields.
 */
package app.callback;

import cn.rs.steel.activity.FeedbackActivity;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

import app.DialogHelper;
import toast.ToastUtil;

public final class FeedbackResponseHandler extends JsonHttpResponseHandler {
    public final FeedbackActivity activity;

    public FeedbackResponseHandler(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        // Dismissed before any JSON is read, so the dialog still closes when a key is missing and
        // parsing throws.
        DialogHelper.dismissDialog();
        try {
            // 发送成功则清空界面
            if (response.getInt("code") == 200) {
                activity.contentEt.setText(null);
                activity.phoneEt.setText(null);
            }
            // The "data" text is shown for every code, so rejections reach the user too; a missing
            // key only prints the JSONException.
            ToastUtil.show(response.getString("data"));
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
