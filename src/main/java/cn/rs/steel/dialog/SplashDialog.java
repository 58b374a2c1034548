/*
 * AlertDialog showing a notice sentence with one clickable stretch of text, plus agree and
 * disagree buttons wired to their own click handlers. Tapping that stretch starts WebActivity with
 * a title and a URL extra, launched from the page held by privacyListener. The three listener
 * types are empty interfaces, so they declare no callback methods.
 */
package cn.rs.steel.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback.ConfirmClickListener;
import app.callback.MainClickListener;

import cn.rs.steel.R;
import cn.rs.steel.activity.SplashActivity;
import cn.rs.steel.activity.WebActivity;

import listener.PageCallbacks;
import res.ResourceUtils;

public class SplashDialog extends AlertDialog {

    public PrivacyListener privacyListener;
    public AgreeListener agreeListener;
    public DisagreeListener disagreeListener;

    @BindView(R.id.illustrateTv)    public TextView    illustrateTv;
    @BindView(R.id.agreeBtn)        public Button      agreeBtn;
    @BindView(R.id.disagreeBtn)     public Button      disagreeBtn;

    public SplashDialog(Context context) {
        super(context);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492913);
        ButterKnife.bind(this);

        SpannableString spannableString = new SpannableString("请仔细阅读并同意《隐私政策》，以了解我们的收集和使用情况。");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // 打开隐私政策页面
                Context activity = (SplashActivity) ((PageCallbacks) privacyListener).page;
                Intent intent = new Intent(activity, WebActivity.class);
                // If WebActivity is already in the task, the activities above it are cleared
                // instead of another copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("title", ResourceUtils.getString(2131820817));
                intent.putExtra("url", "http://www.app-site.example/files/privacy.html");
                activity.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Runs after super, which applies the default link colour and underline, so the
                // blue colour and the removed underline win.
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };

        // Indices 8 to 14, end exclusive, cover the six characters 《隐私政策》, so changing the
        // sentence means moving these bounds.
        spannableString.setSpan(clickableSpan, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes taps to the ClickableSpan; without it onClick never fires.
        illustrateTv.setMovementMethod(LinkMovementMethod.getInstance());
        illustrateTv.setHighlightColor(Color.TRANSPARENT);
        illustrateTv.setText(spannableString);

        agreeBtn.setOnClickListener(new MainClickListener(this, 6));
        disagreeBtn.setOnClickListener(new ConfirmClickListener(this, 8));
    }


    public interface PrivacyListener {}


    public interface AgreeListener {}


    public interface DisagreeListener {}
}
