/*
 * Handles one kind of back or action click per instance. onClick switches on kind and casts target
 * to the type that kind expects, then finishes a page, switches a tab, opens a dialog or starts a
 * page. Whoever builds the listener must pair kind with the right target type, or the click throws
 * ClassCastException. Kinds 6, 10 and above, and negative kinds all reach the default branch,
 * which needs a MineFragment.
 */
package app.callback;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.rs.steel.R;
import cn.rs.steel.activity.AboutUsActivity;
import cn.rs.steel.activity.FormulaCalActivity;
import cn.rs.steel.activity.LoginActivity;
import cn.rs.steel.activity.MainActivity;
import cn.rs.steel.activity.MyHideActivity;
import cn.rs.steel.activity.SetParamsActivity;
import cn.rs.steel.activity.WebActivity;
import cn.rs.steel.activity.WxLoginActivity;
import cn.rs.steel.dialog.SteelDialog;
import cn.rs.steel.fragment.HomeFragment;
import cn.rs.steel.fragment.MineFragment;

import java.util.Arrays;

import res.ResourceUtils;
import toast.ToastUtil;

/**
 * 返回类点击监听器
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind; // 点击动作的类型

    // 点击目标对象
    public final Object target;

    public BackClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((AboutUsActivity) target).finish();
                break;
            case 1:
                ((FormulaCalActivity) target).finish();
                break;
            case 2: {
                // 登录: 未勾选协议时先确认
                LoginActivity activity = (LoginActivity) target;
                // Both fields are read as raw text. The checks run in order: phone, password, then
                // the checkbox, and only the first one that fails shows a message.
                String phone = activity.phoneEt.getText().toString();
                String password = activity.passwordEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(ResourceUtils.getString(R.string.please_enter_phone));
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.show(ResourceUtils.getString(2131820652));
                } else if (!activity.rememberPasswordCb.isChecked()) {
                    // With the box unchecked, the login waits for the dialog. Its right button
                    // gets a LoginSuccessAction that carries the phone and password already read,
                    // and its left button gets a cancel listener.
                    SteelDialog dialog = new SteelDialog(activity, 1, "用户协议及隐私保护",
                            "我已认真阅读并同意用户协议、隐私政策", "不同意", "同意并登录");
                    dialog.leftListener = new DialogCancelConfirmListener(dialog, 1);
                    dialog.rightListener = new LoginSuccessAction(activity, phone, password, dialog);
                    dialog.show();
                } else {
                    activity.login(phone, password);
                }
                break;
            }
            case 3: {
                MainActivity mainActivity = (MainActivity) target;
                // The pager and the tab bar are both set to index 2, so the selected tab matches
                // the page shown.
                mainActivity.vpMain.setCurrentItem(2);
                mainActivity.selectTab(2);
                break;
            }
            case 4:
                ((MyHideActivity) target).finish();
                break;
            case 5: {
                // 设置界面-输出长度单位
                SetParamsActivity setParamsActivity = (SetParamsActivity) target;
                // The wheel opens on the unit now shown in the text view, and 5 is passed through
                // unchanged to showWheelDialog.
                setParamsActivity.showWheelDialog(setParamsActivity.outputLengthUnitTv, 5, ResourceUtils.getString(R.string.selectOutputLengthUnit),
                        Arrays.asList(setParamsActivity.outputLengthUnits), setParamsActivity.outputLengthUnitTv.getText().toString());
                break;
            }
            case 7:
                ((WxLoginActivity) target).finish();
                break;
            // Forwards to the dialog's left-button listener, so leftListener must be set before
            // this click or the call throws.
            case 8:
                // 对话框左边按钮
                ((SteelDialog) target).leftListener.onLeftClick();
                break;
            case 9: {
                HomeFragment fragment = (HomeFragment) target;
                fragment.toggleSection(fragment.list2, fragment.arrowSection2);
                break;
            }
            default: {
                // 用户协议
                MineFragment fragment = (MineFragment) target;
                // FLAG_ACTIVITY_CLEAR_TOP reuses a WebActivity already in the task and removes the
                // pages above it, instead of stacking another copy.
                Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("title", ResourceUtils.getString(2131821026));
                intent.putExtra("url", "http://www.calcapp.example/files/user.html");
                fragment.startActivity(intent);
            }
        }
    }
}
