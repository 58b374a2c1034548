/*
 * Clickable span for the login screen's text. A tap opens WebActivity with the privacy-policy
 * title string and the policy page address as extras, and the span is drawn blue without an
 * underline.
 */
package app.callback;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cn.rs.steel.R;
import cn.rs.steel.activity.WebActivity;
import cn.rs.steel.activity.WxLoginActivity;

import res.ResourceUtils;

public final class PrivacyPolicySpan extends ClickableSpan {

     public final WxLoginActivity activity;

     public PrivacyPolicySpan(WxLoginActivity activity) {
          this.activity = activity;
     }

     @Override
     public final void onClick(@NonNull View view) {
          Intent intent = new Intent(activity, WebActivity.class);
          // CLEAR_TOP brings back an existing WebActivity in the task instead of stacking another
          // one on top of it.
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          intent.putExtra("title", ResourceUtils.getString(R.string.privacy_policy));
          intent.putExtra("url", "http://www.calcapp.example/files/privacy.html");
          activity.startActivity(intent);
     }

     @Override
     public final void updateDrawState(@NonNull TextPaint ds) {
          // super applies the default link style first, so the colour and underline settings made
          // afterwards override it.
          super.updateDrawState(ds);
          ds.setColor(Color.BLUE);
          ds.setUnderlineText(false);
     }
}
