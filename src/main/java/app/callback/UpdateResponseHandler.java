/*
 * Handles the JSON reply to an update check on the main screen. On success it copies the "data"
 * fields into an UpdateBean and compares versionNum with the installed app's version code. Only a
 * higher number shows a dialog built from R.layout.update_dialog. That dialog is titled with the
 * update string followed by the version text, and shows the update notes. Failures go to the base
 * class and show nothing.
 */
package app.callback;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.rs.steel.R;
import cn.rs.steel.activity.MainActivity;
import cn.rs.steel.bean.UpdateBean;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import res.ResourceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新
 */
public final class UpdateResponseHandler extends JsonHttpResponseHandler {

    public final MainActivity activity;

    public UpdateResponseHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            JSONObject data = response.getJSONObject("data");
            // Every field must be present: getString and getInt throw JSONException on a missing
            // key, and getInt also throws on a non-numeric value. Either way processing ends at
            // the catch.
            UpdateBean updateBean = new UpdateBean();
            updateBean.setId(data.getString("id"));
            updateBean.setVersionNum(data.getInt("versionNum"));
            updateBean.setVersion(data.getString("version"));
            updateBean.setUpdateContent(data.getString("updateContent"));
            updateBean.setUpdateTime(data.getString("updateTime"));
            int versionCode = com.blankj.utilcode.util.AppUtils.getAppVersionCode();
            // An equal or lower number means no dialog. Against installed code 12, a versionNum of
            // 12 shows nothing and 13 shows the dialog.
            if (updateBean.getVersionNum() > versionCode) {
                Dialog dialog = new Dialog(activity);
                dialog.setContentView(R.layout.update_dialog);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A ColorDrawable of 0 is fully transparent, so no default window background
                    // appears behind the layout.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                TextView titleTv = dialog.findViewById(R.id.update_dialog_title);
                TextView contentTv = dialog.findViewById(R.id.update_dialog_content);
                TextView later = dialog.findViewById(R.id.update_dialog_later);
                TextView update = dialog.findViewById(R.id.update_dialog_update);
                // Version and notes are read again from the JSON rather than from updateBean; both
                // hold the same strings.
                titleTv.setText(String.format("%s%s", ResourceUtils.getString(R.string.app_name_update), data.getString("version")));
                contentTv.setText(data.getString("updateContent"));
                update.setOnClickListener(new SubmitClickListener(this, 2));
                later.setOnClickListener(new MultiClickListener(dialog, 1));
                dialog.show();
            }
        } catch (JSONException e) {
            // A JSON error aborts before the dialog is built and is only logged.
            e.printStackTrace();
        }
    }
}
