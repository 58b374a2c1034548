/*
 * A JsonHttpResponseHandler whose success and failure callbacks for JSON object bodies only pass
 * through to the library's own handling. A request using it therefore gets the base handler's
 * behaviour.
 */
package calc.ui;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public final class PlainJsonResponseHandler extends JsonHttpResponseHandler {

    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
        super.onFailure(statusCode, headers, throwable, response);
    }
}
