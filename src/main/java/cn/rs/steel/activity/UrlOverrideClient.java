/*
 * Keeps navigation inside the WebView: each requested URL is loaded into the same view, and
 * returning true marks it as handled.
 */
package cn.rs.steel.activity;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOverrideClient extends WebViewClient{

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
