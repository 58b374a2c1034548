/*
 * Shows a web page. The "url" and "title" extras from the starting intent set the page to load and
 * the header text. Links followed afterwards stay in this WebView through UrlOverrideClient.
 */
package cn.rs.steel.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback.ConfirmClickListener;

import com.rs.steel.R;

public class WebActivity extends AppCompatActivity {

    /**
     * 返回
     */
    @BindView(com.rs.steel.R.id.back_ll)
    public LinearLayout backLl;
    /**
     * 标题
     */
    @BindView(com.rs.steel.R.id.title_tv)
    public TextView titleTv;
    /** 内容
     */
    @BindView(com.rs.steel.R.id.web)
    public WebView web;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);

        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        // Without a title extra this gets null, and the title is left empty.
        titleTv.setText(title);

        // The back row's click is handled by a ConfirmClickListener with tag 5.
        backLl.setOnClickListener(new ConfirmClickListener(this, 5));

        web.loadUrl(url);
        web.setWebViewClient(new UrlOverrideClient());
    }
}
