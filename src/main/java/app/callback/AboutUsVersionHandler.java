/*
 * Turns a version-check reply into an UpdateBean and, when the server's version number is above
 * the installed app's version code, writes the newer version name into the about-us screen's
 * status label. Failures go only to the base class, and the label keeps its text.
 */
package app.callback;

import cn.rs.steel.activity.AboutUsActivity;
import cn.rs.steel.bean.UpdateBean;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public final class AboutUsVersionHandler extends JsonHttpResponseHandler {

     public final AboutUsActivity activity;

     public AboutUsVersionHandler(AboutUsActivity activity) {
          this.activity = activity;
     }

     @Override
     public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
          super.onSuccess(statusCode, headers, response);
          try {
               // A missing id, versionNum, version, updateContent or updateTime throws
               // JSONException, which is printed and leaves the label unchanged.
               JSONObject data = response.getJSONObject("data");
               UpdateBean updateBean = new UpdateBean();
               updateBean.setId(data.getString("id"));
               updateBean.setVersionNum(data.getInt("versionNum"));
               updateBean.setVersion(data.getString("version"));
               updateBean.setUpdateContent(data.getString("updateContent"));
               updateBean.setUpdateTime(data.getString("updateTime"));
               int localVersionNum = com.blankj.utilcode.util.AppUtils.getAppVersionCode();
               // The comparison is strict: with server versionNum 12 and local code 12 the label
               // stays as it is, while 13 shows the new version name.
               if (updateBean.getVersionNum() > localVersionNum) {
                    activity.versionStatus.setText(String.format("最新版本:%s", updateBean.getVersion()));
               }
          } catch (JSONException e) {
               e.printStackTrace();
          }
     }

     @Override
     public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
          super.onFailure(statusCode, headers, throwable, errorResponse);
     }
}
