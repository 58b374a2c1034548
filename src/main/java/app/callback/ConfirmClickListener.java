/*
 * Handles confirm-style clicks, one action per kind. onClick casts target to the type the kind
 * expects and then submits a form, creates a purchase order, switches a tab, opens a selection
 * wheel, reshapes a calculator's inputs or closes the splash page. The two network kinds build a
 * JSON body, post it with AsyncHttpClient and leave the reply to a response handler that is given
 * the page. Any kind without its own case, including negative ones, reaches the default branch and
 * needs a HomeFragment target.
 */
package app.callback;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import cn.rs.steel.R;
import cn.rs.steel.activity.ForgetPasswordActivity;
import cn.rs.steel.activity.LoginActivity;
import cn.rs.steel.activity.MainActivity;
import cn.rs.steel.activity.OpenVipActivity;
import cn.rs.steel.activity.SetParamsActivity;
import cn.rs.steel.activity.SplashActivity;
import cn.rs.steel.activity.WebActivity;
import cn.rs.steel.base.SteelApplication;
import cn.rs.steel.dialog.SplashDialog;
import cn.rs.steel.dialog.WheelSelectDialog;
import cn.rs.steel.fragment.HomeFragment;

import com.loopj.android.http.AsyncHttpClient;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import app.DialogHelper;
import calc.RebarWeightCalculator;
import calc.SectionWeightCalculator;
import calc.WheelSelectHandler;
import http.JsonEntityFactory;
import res.ResourceUtils;
import toast.ToastUtil;

/**
 * 确认类点击监听器
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final int kind; // 点击动作的类型

    // 点击目标对象
    public final Object target;

    public ConfirmClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // 忘记密码页面提交新密码
                ForgetPasswordActivity forgetPasswordActivity = (ForgetPasswordActivity) target;
                String phone = forgetPasswordActivity.phoneEt.getText().toString();
                String code = forgetPasswordActivity.codeEt.getText().toString();
                String password = forgetPasswordActivity.passwordEt.getText().toString();
                // An invalid phone ends the click here, and no request is built.
                if (!forgetPasswordActivity.isValidPhone(phone)) {
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.show(ResourceUtils.getString(2131820653));
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.show(ResourceUtils.getString(2131820652));
                } else if (DialogHelper.showLoading(forgetPasswordActivity, ResourceUtils.getString(R.string.waiting))) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("phone", phone);
                        jsonObject.put("phoneCode", code);
                        jsonObject.put("password", password);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AsyncHttpClient client = new AsyncHttpClient();
                    // Three-second timeout.
                    client.setTimeout(3000);
                    // The handler is given the page along with the phone and password as typed.
                    client.post(forgetPasswordActivity, "http://www.app-server.example/steel/api/app/steel/forgetPassword",
                            JsonEntityFactory.create(jsonObject), null, new ForgetPasswordHandler(forgetPasswordActivity, phone, password));
                }
                break;
            }
            case 1:
                // 登录页面返回
                ((LoginActivity) target).finish();
                break;
            case 2: {
                MainActivity mainActivity = (MainActivity) target;
                // The page and the tab are both set to index 1 so they stay in step.
                mainActivity.vpMain.setCurrentItem(1);
                mainActivity.selectTab(1);
                break;
            }
            case 3: {
                // 开通会员: 下单后按支付方式拉起支付
                OpenVipActivity openVipActivity = (OpenVipActivity) target;
                // Nothing is sent when checkNetwork returns false.
                if (DialogHelper.checkNetwork(openVipActivity, ResourceUtils.getString(R.string.android_network_not_available))) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // goodsId is defaultVisibility as a string. SubmitClickListener case 3
                        // sets that field to View.GONE, so after that click the id sent is "8".
                        jsonObject.put("goodsId", String.valueOf(openVipActivity.defaultVisibility));
                        jsonObject.put("payType", openVipActivity.payType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    AsyncHttpClient client = new AsyncHttpClient();
                    // The feedback request in SubmitClickListener first checks that a token
                    // exists; here the token header is added without that check.
                    client.addHeader("token", SteelApplication.token);
                    client.setTimeout(3000);
                    client.post(openVipActivity, "http://backend.example/steel/api/app/order/createOrder",
                            JsonEntityFactory.create(jsonObject), null, new VipPayResponseHandler(openVipActivity));
                }
                break;
            }
            case 4: {
                // 设置界面-货币单位
                SetParamsActivity setParamsActivity = (SetParamsActivity) target;
                // The wheel opens on the currency now shown, and 4 is passed through unchanged to
                // showWheelDialog.
                setParamsActivity.showWheelDialog(setParamsActivity.currencyTv, 4, ResourceUtils.getString(R.string.currency),
                        Arrays.asList(setParamsActivity.currencyUnits), setParamsActivity.currencyTv.getText().toString());
                break;
            }
            case 5:
                ((WebActivity) target).finish();
                break;
            case 6: {
                // 钢筋规格选择
                RebarWeightCalculator rebarWeightCalculator = (RebarWeightCalculator) target;
                // The dialog lists sizeList and starts on the select item's current text. The
                // handler is given both the calculator and the dialog.
                WheelSelectDialog dialog = new WheelSelectDialog(rebarWeightCalculator.activity, "请选择", rebarWeightCalculator.sizeList,
                        rebarWeightCalculator.activity.selectItemView.getText().toString());
                dialog.listener = new WheelSelectHandler(rebarWeightCalculator, dialog);
                dialog.show();
                break;
            }
            case 7: {
                // 非对称
                SectionWeightCalculator calculator = (SectionWeightCalculator) target;
                // Setting symmetry to 2 and swapping the two check images selects the second
                // option.
                calculator.symmetry = 2;
                calculator.activity.checkImageOne.setImageResource(R.drawable.ic_circle);
                calculator.activity.checkImageTwo.setImageResource(R.drawable.ic_circle_select);
                // Only shapes 11 and 12 show the extra rows 3 and 6 and relabel fields 2 and 5 for
                // separate upper values. Other shapes change only the mode and the images.
                if (calculator.shapeType == 11 || calculator.shapeType == 12) {
                    calculator.activity.helpImage.setImageResource(calculator.shapeType == 11
                            ? R.drawable.pic_h_beam_asym : R.drawable.pic_h_beam_arc_asym);
                    calculator.activity.inputRow3.setVisibility(View.VISIBLE);
                    calculator.activity.inputRow6.setVisibility(View.VISIBLE);
                    calculator.activity.inputLabel2.setText("上腿宽(B1)");
                    calculator.activity.inputField2.setHint("请输入上腿宽");
                    calculator.activity.inputLabel5.setText("上腿厚(t1)");
                    calculator.activity.inputField5.setHint("请输入上腿厚");
                }
                // Called after the rows change, so it sees the new visibility.
                calculator.activity.collectVisibleInputs();
                break;
            }
            case 8: {
                // 启动页协议: 不同意则退出
                SplashDialog splashDialog = (SplashDialog) target;
                // The dialog's disagree listener must be a MaterialSelectCallback whose fields
                // hold the Dialog and the SplashActivity; any other listener type throws here.
                MaterialSelectCallback callback = (MaterialSelectCallback) splashDialog.disagreeListener;
                ((Dialog) callback.dialog).dismiss();
                ((SplashActivity) callback.activity).finish();
                break;
            }
            default: {
                // Toggles the main list and its arrow together.
                HomeFragment fragment = (HomeFragment) target;
                fragment.toggleSection(fragment.mainList, fragment.arrowMain);
            }
        }
    }
}
