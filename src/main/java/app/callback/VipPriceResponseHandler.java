/*
 * Fills the VIP price labels of OpenVipActivity from a price-list reply. After the progress dialog
 * is dismissed, a code-200 reply's "data" array is read in order. Element 0 sets the month price,
 * 1 the year price and 2 the permanent price; any further elements are ignored. payState is then
 * set to 2, even for an empty array. Other codes show the server's message.
 */
package app.callback;

import cn.rs.steel.activity.OpenVipActivity;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import toast.ToastUtil;
import app.DialogHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIP 价格响应捕捉器
 */
public final class VipPriceResponseHandler extends JsonHttpResponseHandler {

    public final OpenVipActivity activity;

    public VipPriceResponseHandler(OpenVipActivity activity) {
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
                JSONArray data = response.getJSONArray("data");
                if (data.length() > 0) {
                    // Fewer than three elements leave the remaining labels unchanged; for example,
                    // a two-element array sets only the month and year prices.
                    for (int i = 0; i < data.length(); i ++) {
                        if (i == 0) {
                            activity.monthPriceTv.setText(data.getJSONObject(i).getString("price"));
                        } else if (i == 1) {
                            activity.yearPriceTv.setText(data.getJSONObject(i).getString("price"));
                        } else if (i == 2) {
                            activity.permanentPriceTv.setText(data.getJSONObject(i).getString("price"));
                        }
                    }
                }
                activity.payState = 2;
            } else {
                ToastUtil.show(response.getString("msg"));
            }
        } catch (JSONException e) {
            // A missing price field stops the loop partway. Labels already set keep their new
            // text, and payState is not updated because its assignment comes after the loop.
            e.printStackTrace();
        }
    }
}
