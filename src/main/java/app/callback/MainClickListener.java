/*
 * Uses the same target-plus-action pattern as ButtonClickListener: onClick casts target to the
 * type the action expects. The branches request a password reset code over HTTP, switch the main
 * tab, open the add-material dialog, open the VIP agreement page, open a weight unit picker,
 * select the first symmetry option in the section calculator, and accept the splash agreement.
 * There is no default branch, so any other action does nothing.
 */
package app.callback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.WindowManager;

import cn.rs.steel.R;
import cn.rs.steel.activity.ForgetPasswordActivity;
import cn.rs.steel.activity.MainActivity;
import cn.rs.steel.activity.ManageMaterialActivity;
import cn.rs.steel.activity.OpenVipActivity;
import cn.rs.steel.activity.SetParamsActivity;
import cn.rs.steel.activity.SplashActivity;
import cn.rs.steel.activity.WebActivity;
import cn.rs.steel.dialog.MaterialEditDialog;
import cn.rs.steel.dialog.SplashDialog;

import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.HttpEntity;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import app.CalculatorPrefs;
import calc.SectionWeightCalculator;
import http.JsonEntityFactory;
import app.DialogHelper;
import res.ResourceUtils;

/**
 * 主界面点击监听器
 */
public final class MainClickListener implements View.OnClickListener {
    public final int action; // 定义点击动作的类型或标识

    // 点击目标对象
    public final Object target;

    public MainClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // 忘记密码页面点击发送验证码
                ForgetPasswordActivity forgetPasswordActivity = (ForgetPasswordActivity) target;
                String phone = forgetPasswordActivity.phoneEt.getText().toString();
                // Because of &&, the loading dialog is only shown for a valid phone, and the
                // request is only sent when showLoading returns true; if either is false, the
                // button stays enabled and nothing is sent.
                if (forgetPasswordActivity.isValidPhone(phone)
                        && DialogHelper.showLoading(forgetPasswordActivity, ResourceUtils.getString(R.string.waiting))) {
                    // 点击发送验证码后禁用按钮
                    forgetPasswordActivity.getCodeBtn.setEnabled(false);
                    // 向后台请求发送验证码
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("phone", phone);
                    } catch (JSONException e) {
                        // The exception is only printed, and the request is still sent with
                        // whatever the object holds.
                        e.printStackTrace();
                    }
                    HttpEntity jsonEntity = JsonEntityFactory.create(jsonObject);
                    AsyncHttpClient client = new AsyncHttpClient();
                    // 3000 ms is the connect and response timeout for this client.
                    client.setTimeout(3000);
                    // No extra headers are passed; the reply goes to
                    // ForgetPasswordResponseHandler, which gets the same activity.
                    client.post(forgetPasswordActivity, "http://www.app-server.example/steel/api/app/steel/forgetCode", jsonEntity, null,
                            new ForgetPasswordResponseHandler(forgetPasswordActivity));
                }
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) target;
                // Both calls are made so the pager page and the highlighted tab stay in step.
                mainActivity.vpMain.setCurrentItem(0);
                mainActivity.selectTab(0);
                break;
            case 2:
                ManageMaterialActivity manageMaterialActivity = (ManageMaterialActivity) target;
                // 新增物料
                MaterialEditDialog dialog = new MaterialEditDialog(manageMaterialActivity);
                // 使对话框可弹出软键盘
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                // The listener is attached before show and gets both the activity and the dialog.
                dialog.listener = new MaterialAddListener(manageMaterialActivity, dialog);
                dialog.show();
                break;
            case 3:
                Intent intent = new Intent(((OpenVipActivity) target), WebActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing WebActivity in the task is brought
                // forward and the activities above it are cleared, rather than a new one being
                // stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("title", ResourceUtils.getString(R.string.vip_agreement));
                intent.putExtra("url", "http://www.app-server.example/files/vip.html");
                ((OpenVipActivity) target).startActivity(intent);
                break;
            case 4:
                // 设置界面-输入重量单位
                SetParamsActivity setParamsActivity = (SetParamsActivity) target;
                setParamsActivity.showWheelDialog(setParamsActivity.inputWeightUnitTv, 3, ResourceUtils.getString(R.string.input_weight_unit),
                        Arrays.asList(setParamsActivity.weightUnits), setParamsActivity.inputWeightUnitTv.getText().toString());
                break;
            case 5:
                SectionWeightCalculator calculator = (SectionWeightCalculator) target;
                // symmetry 1 goes with checkImageOne selected and checkImageTwo cleared.
                calculator.symmetry = 1;
                calculator.activity.checkImageOne.setImageResource(R.drawable.ic_circle_select);
                calculator.activity.checkImageTwo.setImageResource(R.drawable.ic_circle);
                // Only shapes 11 and 12 change layout: 11 shows ibeam_img_2 and 12 shows
                // channel_img_2, rows 3 and 6 are hidden, and fields 2 and 5 are relabelled as leg
                // width (B) and leg thickness (t1). Other shapes only get the new symmetry and
                // radio images.
                if (calculator.shapeType == 11 || calculator.shapeType == 12) {
                    calculator.activity.helpImage.setImageResource(calculator.shapeType == 11
                            ? R.drawable.ibeam_img_2 : R.drawable.channel_img_2);
                    calculator.activity.inputRow3.setVisibility(View.GONE);
                    calculator.activity.inputRow6.setVisibility(View.GONE);
                    calculator.activity.inputLabel2.setText("腿宽(B)");
                    calculator.activity.inputField2.setHint("请输入腿宽");
                    calculator.activity.inputLabel5.setText("腿厚(t1)");
                    calculator.activity.inputField5.setHint("请输入腿厚");
                }
                // Called for every shape, after any rows have been hidden.
                calculator.activity.collectVisibleInputs();
                break;
            case 6:
                SplashDialog splashDialog = (SplashDialog) target;
                // The splash dialog's agreeListener must be a DialogCallback whose activity is a
                // SplashActivity and whose dialog is a SplashDialog, or these casts fail.
                DialogCallback dialogCallback = (DialogCallback) splashDialog.agreeListener;
                SplashActivity splashActivity = (SplashActivity) dialogCallback.activity;
                Dialog agreedDialog = (SplashDialog) dialogCallback.dialog;
                // 记录已展示过启动页协议
                Context context = CalculatorPrefs.appContext;
                // When appContext is null the isShowed flag is not saved, but the dialog still
                // closes and the ad still loads.
                if (context != null) {
                    // Stores isShowed=true in the "splash" preferences; apply writes to disk in
                    // the background.
                    SharedPreferences.Editor editor = context.getSharedPreferences("splash", Context.MODE_PRIVATE).edit();
                    editor.putBoolean("isShowed", true);
                    editor.apply();
                }
                // Dismisses the dialog held by the callback, not target itself.
                agreedDialog.dismiss();
                splashActivity.loadAd();
                break;
        }
    }
}
