/*
 * Routes clicks from many screens through one listener. The constructor stores a target object and
 * an integer kind, and onClick casts the target to the type that kind expects and runs that
 * screen's action. The actions open the user-agreement page, pick a VIP plan card, submit a
 * registration, raise calculation accuracy, reset a calculator shape, switch a tube calculator
 * variant, dismiss dialogs, toggle a home section and open the VIP screen. A kind outside 0 to 9
 * matches no branch and does nothing.
 */
package app.callback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import http.JsonEntityFactory;

import app.DialogHelper;

import calc.TubeWeightCalculator;

import cn.rs.steel.activity.LoginActivity;
import cn.rs.steel.activity.OpenVipActivity;
import cn.rs.steel.activity.RegisterActivity;
import cn.rs.steel.activity.SetParamsActivity;
import cn.rs.steel.activity.WebActivity;
import cn.rs.steel.calculate.CalculateActivity;
import cn.rs.steel.dialog.MaterialEditDialog;
import cn.rs.steel.dialog.WheelSelectDialog;
import cn.rs.steel.fragment.HomeFragment;
import cn.rs.steel.fragment.MineFragment;

import app.CalculatorPrefs;

import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.HttpEntity;

import org.json.JSONException;
import org.json.JSONObject;

import res.ResourceUtils;

import toast.ToastUtil;

public final class ClickRouter implements View.OnClickListener {

     /**
      * Selects the branch in onClick and must match the runtime type of target, or the cast in
      * that branch throws ClassCastException.
      */
     public final int kind;
     /**
      * The object the chosen branch acts on; its required type depends on kind.
      */
     public final Object target;

     public ClickRouter(Object target, int kind) {
          this.kind = kind;
          this.target = target;
     }

     @Override
     public final void onClick(View v) {
          switch (kind) {
               case 0 -> {
                    LoginActivity activity = (LoginActivity) target;
                    Intent intent = new Intent(activity, WebActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP reuses a WebActivity already in the task by clearing
                    // the activities above it, instead of stacking another copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("title", ResourceUtils.getString(2131821026));
                    intent.putExtra("url", "http://www.calcapp.example/files/user.html");
                    activity.startActivity(intent);
               }
               // Kind 1 gives the year card its own background, resets the month and permanent
               // cards to a shared one, hides the formula row and records plan 7.
               case 1 -> {
                    OpenVipActivity activity = (OpenVipActivity) target;
                    activity.monthVipLl.setBackground(ResourceUtils.getDrawable(2131230848));
                    activity.yearVipLl.setBackground(ResourceUtils.getDrawable(2131230849));
                    activity.permanentVipLl.setBackground(ResourceUtils.getDrawable(2131230848));
                    activity.formulaLl.setVisibility(View.INVISIBLE);
                    activity.defaultVisibility = 7;
               }
               case 2 -> {
                    RegisterActivity activity = (RegisterActivity) target;
                    String phone = activity.phoneEt.getText().toString();
                    String phoneCode = activity.codeEt.getText().toString();
                    String password = activity.pwdEt.getText().toString();
                    boolean valid = true;
                    // Checks stop at the first problem. An invalid phone clears valid with no
                    // toast in this branch; otherwise an empty code is reported before an empty
                    // password, so each click shows at most one message.
                    if (activity.isValidPhone(phone)) {
                         if (TextUtils.isEmpty(phoneCode)) {
                              ToastUtil.show(ResourceUtils.getString(2131820653));
                              valid = false;
                         } else if (TextUtils.isEmpty(password)) {
                              ToastUtil.show(ResourceUtils.getString(2131820652));
                              valid = false;
                         }
                    } else {
                         valid = false;
                    }
                    // Because && short-circuits, showLoading runs only after validation passes,
                    // and the request is sent only if it returns true.
                    if (valid && DialogHelper.showLoading(activity, ResourceUtils.getString(2131820825))) {
                         JSONObject object = new JSONObject();
                         try {
                              object.put("phone", phone);
                              object.put("phoneCode", phoneCode);
                              object.put("password", password);
                         } catch (JSONException e) {
                              e.printStackTrace();
                         }
                         HttpEntity entity = JsonEntityFactory.create(object);
                         AsyncHttpClient client = new AsyncHttpClient();
                         // AsyncHttpClient takes the timeout in milliseconds, so 3000 allows three
                         // seconds.
                         client.setTimeout(3000);
                         // No extra headers are passed. The reply goes to
                         // RegisterSubmitResponseHandler, which receives the activity, phone and
                         // password.
                         client.post(activity, "https://www.calcapp.example/calc/api/app/calc/register", entity, null,
                              new RegisterSubmitResponseHandler(activity, phone, password));
                    }
               }
               case 3 -> {
                    SetParamsActivity activity = (SetParamsActivity) target;
                    // parseInt throws NumberFormatException if the label is not an integer. Each
                    // click adds one up to a cap of 6: from 5 a click shows and stores 6 under
                    // "accuracy", and from 6 nothing changes.
                    int accuracy = Integer.parseInt(activity.accuracyTv.getText().toString());
                    if (accuracy < 6) {
                         int newAccuracy = accuracy + 1;
                         activity.accuracyTv.setText(String.valueOf(newAccuracy));
                         CalculatorPrefs.putInt("accuracy", newAccuracy);
                    }
               }
               // Kind 4 shows the current calculator's formula.
               case 4 -> ((CalculateActivity) target).calcShape.reset();
               case 5 -> {
                    TubeWeightCalculator calculator = (TubeWeightCalculator) target;
                    // Variant 1 and the two check images are set for every shape type. The help
                    // image, second label and hint change only for shape types 1, 3 and 4; other
                    // types keep their current ones.
                    calculator.variant = 1;
                    calculator.activity.checkImageOne.setImageResource(2131230933);
                    calculator.activity.checkImageTwo.setImageResource(2131230922);
                    int shapeType = calculator.shapeType;
                    if (shapeType == 1) {
                         calculator.activity.helpImage.setImageResource(2131231022);
                         calculator.activity.inputLabel2.setText("\u58c1\u539a(T)");
                         calculator.activity.inputField2.setHint("\u8bf7\u8f93\u5165\u58c1\u539a");
                    } else if (shapeType == 3) {
                         calculator.activity.helpImage.setImageResource(2131231013);
                         calculator.activity.inputLabel2.setText("\u58c1\u539a(T)");
                         calculator.activity.inputField2.setHint("\u8bf7\u8f93\u5165\u58c1\u539a");
                    } else if (shapeType == 4) {
                         calculator.activity.helpImage.setImageResource(2131231019);
                         calculator.activity.inputLabel2.setText("\u58c1\u539a(T)");
                         calculator.activity.inputField2.setHint("\u8bf7\u8f93\u5165\u58c1\u539a");
                    }
                    // Runs for every shape type, including types whose label and hint were left
                    // unchanged.
                    calculator.activity.collectVisibleInputs();
               }
               case 6 -> ((MaterialEditDialog) target).dismiss();
               case 7 -> ((WheelSelectDialog) target).dismiss();
               // Kind 8 toggles the fifth section of the home page.
               case 8 -> {
                    HomeFragment fragment = (HomeFragment) target;
                    fragment.toggleSection(fragment.list5, fragment.arrowSection5);
               }
               case 9 -> {
                    MineFragment fragment = (MineFragment) target;
                    // A logged-out user only gets a toast; the VIP screen opens only when
                    // isLoggedIn returns true.
                    if (!fragment.isLoggedIn()) {
                         ToastUtil.showRes(2131820668);
                    } else {
                         Intent intent = new Intent(fragment.getActivity(), OpenVipActivity.class);
                         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                         fragment.startActivity(intent);
                    }
               }
          }
     }
}
