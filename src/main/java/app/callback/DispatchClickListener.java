/*
 * Routes clicks for many unrelated screens through one listener, in the same way as
 * ActionClickListener: an integer kind selects a branch, and that branch casts the stored target
 * and acts on it, with kinds outside 0 to 10 reaching a MineFragment default. Two branches show a
 * loading dialog and then post to the backend with AsyncHttpClient, a 3000 ms timeout and a
 * handler class that receives the reply. The log-off flow spans two branches: kind 0 creates the
 * InputDialog and stores a SaveRecordListener on it, and kind 8, when clicked inside that dialog,
 * casts the listener back to recover the activity and dialog. Kind 8 therefore depends on kind 0
 * having run first.
 */
package app.callback;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import listener.PageCallbacks;

import app.CalculatorPrefs;

import calc.ShapeCalculator;

import cn.rs.steel.activity.AboutUsActivity;
import cn.rs.steel.activity.FormulaCalActivity;
import cn.rs.steel.activity.LoginActivity;
import cn.rs.steel.activity.ManageMaterialActivity;
import cn.rs.steel.activity.OpenVipActivity;
import cn.rs.steel.activity.RegisterActivity;
import cn.rs.steel.activity.SetParamsActivity;
import cn.rs.steel.activity.WxLoginActivity;
import cn.rs.steel.adapter.FormulaParamAdapter;
import cn.rs.steel.base.SteelApplication;
import cn.rs.steel.dialog.SteelDialog;
import cn.rs.steel.dialog.WheelSelectDialog;
import cn.rs.steel.fragment.HomeFragment;
import cn.rs.steel.fragment.MineFragment;
import cn.rs.steel.wxapi.WXEntryActivity;

import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.HttpEntity;

import dialogs.InputDialog;

import http.JsonEntityFactory;

import org.json.JSONException;
import org.json.JSONObject;

import res.ResourceUtils;

import toast.ToastUtil;

import app.DialogHelper;

public final class DispatchClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                AboutUsActivity activity = (AboutUsActivity) target;
                InputDialog logOffDialog = new InputDialog(activity);
                // A null background removes the window's default background drawable.
                logOffDialog.getWindow().setBackgroundDrawable(null);
                logOffDialog.show();
                // Assigned after show(), storing the activity and dialog that kind 8 later reads
                // back from this field.
                logOffDialog.listener = new SaveRecordListener(activity, logOffDialog);
                break;
            }
            case 1: {
                FormulaCalActivity formulaCalActivity = (FormulaCalActivity) target;
                // Clears the result, reloads the parameter list from the formula bean and empties
                // the typed values; notifyDataSetChanged then redraws every row so the fields
                // appear blank.
                formulaCalActivity.resultTv.setText("");
                FormulaParamAdapter adapter = formulaCalActivity.paramAdapter;
                adapter.params = formulaCalActivity.formulaBean.getParamList();
                adapter.values.clear();
                adapter.notifyDataSetChanged();
                break;
            }
            case 2: {
                LoginActivity activity = (LoginActivity) target;
                Intent intent = new Intent(activity, RegisterActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 1001 lets LoginActivity identify the register screen's result when
                // it returns.
                activity.startActivityForResult(intent, 1001);
                break;
            }
            case 3: {
                OpenVipActivity openVipActivity = (OpenVipActivity) target;
                // The month option gets one background id and the year and permanent options the
                // other, so month is set apart from the other two; the formula area is hidden.
                openVipActivity.monthVipLl.setBackground(ResourceUtils.getDrawable(2131230849));
                openVipActivity.yearVipLl.setBackground(ResourceUtils.getDrawable(2131230848));
                openVipActivity.permanentVipLl.setBackground(ResourceUtils.getDrawable(2131230848));
                openVipActivity.formulaLl.setVisibility(View.INVISIBLE);
                openVipActivity.defaultVisibility = 6;
                break;
            }
            case 4: {
                RegisterActivity registerActivity = (RegisterActivity) target;
                String phone = registerActivity.phoneEt.getText().toString();
                // Proceeds only when isValidPhone accepts the number and showLoading returns true.
                // The register button is disabled before the request, and this branch never
                // re-enables it.
                if (registerActivity.isValidPhone(phone)) {
                    if (DialogHelper.showLoading(registerActivity, ResourceUtils.getString(2131820825))) {
                        registerActivity.registerBtn.setEnabled(false);
                        JSONObject json = new JSONObject();
                        try {
                            json.put("phone", phone);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        HttpEntity entity = JsonEntityFactory.create(json);
                        AsyncHttpClient client = new AsyncHttpClient();
                        // Timeout in milliseconds; RegisterResponseHandler receives both success
                        // and failure of the code request.
                        client.setTimeout(3000);
                        client.post(registerActivity, "http://www.backend.example/calc/api/app/calc/registerCode", entity, null, new RegisterResponseHandler(registerActivity));
                    }
                }
                break;
            }
            case 5: {
                SetParamsActivity setParamsActivity = (SetParamsActivity) target;
                // parseInt throws NumberFormatException if the label does not hold an integer. The
                // lower bound is 1: at 3 the label and the "accuracy" preference both become 2,
                // and at 1 neither changes.
                int current = Integer.parseInt(setParamsActivity.accuracyTv.getText().toString());
                if (current > 1) {
                    setParamsActivity.accuracyTv.setText(String.valueOf(current - 1));
                    CalculatorPrefs.putInt("accuracy", current - 1);
                }
                break;
            }
            case 6: {
                WxLoginActivity wxLoginActivity = (WxLoginActivity) target;
                // Without prior agreement, a dialog is shown whose right button proceeds through
                // WxLoginDialogListener and whose left button goes to DialogCancelConfirmListener;
                // with agreement, login starts at once.
                if (!wxLoginActivity.agreed) {
                    SteelDialog agreementDialog = new SteelDialog(wxLoginActivity, 1, "用户协议及隐私保护",
                            "我已认真阅读并同意用户协议、隐私政策", "不同意", "同意并登录");
                    agreementDialog.leftListener = new DialogCancelConfirmListener(agreementDialog, 0);
                    agreementDialog.rightListener = new WxLoginDialogListener(wxLoginActivity, agreementDialog);
                    agreementDialog.show();
                } else {
                    wxLoginActivity.loginWithWeChat();
                }
                // Set on both paths, after the dialog is shown or login is started. It is a static
                // field, so it keeps a reference to this activity until another click replaces it.
                WXEntryActivity.loginCallback = new PageCallbacks(wxLoginActivity);
                break;
            }
            case 7: {
                ShapeCalculator shapeCalculator = (ShapeCalculator) target;
                // Variant 2 swaps the two check images relative to variant 1. Shape type 1 hides
                // row 2; type 3 shows rows 2 to 8 and labels paired fields B1/B2, Tw1/Tw2 and
                // T1/T2 for two-sided dimensions. Other types change only the variant and check
                // images.
                shapeCalculator.variant = 2;
                shapeCalculator.activity.checkImageOne.setImageResource(2131230922);
                shapeCalculator.activity.checkImageTwo.setImageResource(2131230933);
                switch (shapeCalculator.shapeType) {
                    case 1:
                        shapeCalculator.activity.helpImage.setImageResource(2131230985);
                        shapeCalculator.activity.inputRow2.setVisibility(View.GONE);
                        break;
                    case 3:
                        shapeCalculator.activity.helpImage.setImageResource(2131231009);
                        shapeCalculator.activity.inputRow2.setVisibility(View.VISIBLE);
                        shapeCalculator.activity.inputRow3.setVisibility(View.VISIBLE);
                        shapeCalculator.activity.inputRow4.setVisibility(View.VISIBLE);
                        shapeCalculator.activity.inputRow5.setVisibility(View.VISIBLE);
                        shapeCalculator.activity.inputRow6.setVisibility(View.VISIBLE);
                        shapeCalculator.activity.inputRow7.setVisibility(View.VISIBLE);
                        shapeCalculator.activity.inputRow8.setVisibility(View.VISIBLE);
                        shapeCalculator.activity.inputLabel1.setText("高度(H)");
                        shapeCalculator.activity.inputField1.setHint("请输入高度");
                        shapeCalculator.activity.inputLabel2.setText("宽度(W)");
                        shapeCalculator.activity.inputField2.setHint("请输入宽度");
                        shapeCalculator.activity.inputLabel3.setText("腿宽(B1)");
                        shapeCalculator.activity.inputField3.setHint("请输入腿宽(B1)");
                        shapeCalculator.activity.inputLabel4.setText("腿宽(B2)");
                        shapeCalculator.activity.inputField4.setHint("请输入腿宽(B2)");
                        shapeCalculator.activity.inputLabel5.setText("腰厚(Tw1)");
                        shapeCalculator.activity.inputField5.setHint("请输入腰厚(Tw1)");
                        shapeCalculator.activity.inputLabel6.setText("腰厚(Tw2)");
                        shapeCalculator.activity.inputField6.setHint("请输入腰厚(Tw2)");
                        shapeCalculator.activity.inputLabel7.setText("腿厚(T1)");
                        shapeCalculator.activity.inputField7.setHint("请输入腿厚(T1)");
                        shapeCalculator.activity.inputLabel8.setText("腿厚(T2)");
                        shapeCalculator.activity.inputField8.setHint("请输入腿厚(T2)");
                        break;
                }
                // Runs after the visibility changes, so it sees the final set of rows.
                shapeCalculator.activity.collectVisibleInputs();
                break;
            }
            case 8: {
                InputDialog inputDialog = (InputDialog) target;
                // Until the agreement flag is set, only a toast asks the user to read and agree to
                // the log-off, and the dialog stays open.
                if (!inputDialog.agreed) {
                    Toast.makeText(inputDialog.context, "请阅读并同意注销", Toast.LENGTH_SHORT).show();
                } else {
                    // Recovers the activity and dialog stored by kind 0; this cast fails if the
                    // listener was set by anything else.
                    SaveRecordListener saveRecordListener = (SaveRecordListener) inputDialog.listener;
                    AboutUsActivity aboutUsActivity = (AboutUsActivity) saveRecordListener.activity;
                    Dialog logOffDialog = saveRecordListener.dialog;
                    if (DialogHelper.showLoading(aboutUsActivity, ResourceUtils.getString(2131820825))) {
                        AsyncHttpClient client = new AsyncHttpClient();
                        // The token header is added only when a token is present, so a logged-out
                        // request goes without it.
                        if (!TextUtils.isEmpty(SteelApplication.token)) {
                            client.addHeader("token", SteelApplication.token);
                        }
                        client.setTimeout(3000);
                        client.post(aboutUsActivity, "https://www.backend.example/calc/api/app/calc/logOff", null, (String) null, new AboutUsLogoutHandler(aboutUsActivity));
                    }
                    // Dismissed whether or not the loading dialog was shown and the request sent.
                    logOffDialog.dismiss();
                }
                break;
            }
            case 9: {
                WheelSelectDialog dialog = (WheelSelectDialog) target;
                // Starts the material screen from the dialog's context, then closes the dialog.
                Intent intent = new Intent(dialog.context, ManageMaterialActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dialog.context.startActivity(intent);
                dialog.dismiss();
                break;
            }
            case 10: {
                HomeFragment homeFragment = (HomeFragment) target;
                // Toggles the fourth home section's list together with its arrow.
                homeFragment.toggleSection(homeFragment.list4, homeFragment.arrowSection4);
                break;
            }
            default: {
                // Also reached by any unrecognised kind. A logged-out user gets a toast from a
                // string resource, and a logged-in user is taken to the VIP screen.
                MineFragment fragment = (MineFragment) target;
                if (!fragment.isLoggedIn()) {
                    ToastUtil.showRes(2131820668);
                } else {
                    Intent intent = new Intent(fragment.getActivity(), OpenVipActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent);
                }
                break;
            }
        }
    }
}
