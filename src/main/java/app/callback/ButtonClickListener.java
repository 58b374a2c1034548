/*
 * Routes clicks from several screens through one listener: the constructor stores a target object
 * and an integer action, and onClick casts target to the type that action expects and acts on it.
 * The action code alone decides the cast, so pairing a target with a different action fails with
 * ClassCastException when the click happens. The branches close screens, pick a payment option,
 * open a unit picker, save a record, or pass the click on to a Button.
 */
package app.callback;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.rs.steel.R;
import cn.rs.steel.activity.ForgetPasswordActivity;
import cn.rs.steel.activity.ManageMaterialActivity;
import cn.rs.steel.activity.OpenVipActivity;
import cn.rs.steel.activity.SetParamsActivity;
import cn.rs.steel.dialog.SaveRecordDialog;

import java.util.Arrays;

import res.ResourceUtils;
import toast.ToastUtil;

/**
 * 按钮点击监听器 - 主要处理各种按钮的点击事件
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int action; // 定义点击动作的类型或标识

    // 点击目标对象
    public final Object target;

    public ButtonClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * 根据 action 类型处理不同按钮的点击事件
     * @param v 被点击的视图对象
     */
    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // 忘记密码页面点击返回按钮，直接关闭当前Activity
                ((ForgetPasswordActivity) target).finish();
                break;
            case 1:
                // 点击返回
                ((ManageMaterialActivity) target).finish();
                break;
            case 2:
                // payType 1 goes together with marking wxIv selected and zfbIv unselected;
                // MultiClickListener action 2 sets the opposite pair with payType 0.
                OpenVipActivity openVipActivity = (OpenVipActivity) target;
                openVipActivity.payType = 1;
                openVipActivity.wxIv.setImageResource(R.drawable.ic_circle_select);
                openVipActivity.zfbIv.setImageResource(R.drawable.ic_circle);
                break;
            case 3:
                // 设置界面-输入长度单位
                SetParamsActivity setParamsActivity = (SetParamsActivity) target;
                // Picker type 2 is passed along with the label's current text, which is given as
                // the preselected value.
                setParamsActivity.showWheelDialog(setParamsActivity.inputLengthUnitTv, 2, ResourceUtils.getString(R.string.input_length_unit),
                        Arrays.asList(setParamsActivity.outputLengthUnits), setParamsActivity.inputLengthUnitTv.getText().toString());
                break;
            case 4:
                SaveRecordDialog saveRecordDialog = (SaveRecordDialog) target;
                // A toast appears only when recordName is non-empty and the field is empty; if
                // recordName is empty, onSave gets whatever was typed, even "".
                if (!TextUtils.isEmpty(saveRecordDialog.recordName) && TextUtils.isEmpty(saveRecordDialog.recordNameEt.getText().toString())) {
                    ToastUtil.show("记录名不能为空");
                } else {
                    saveRecordDialog.listener.onSave(saveRecordDialog.recordNameEt.getText().toString());
                }
                break;
            default:
                // Any action other than 0 to 4 needs a Button target; callOnClick runs that
                // button's own click listener, so the click is relayed.
                Button button = (Button) target;
                button.callOnClick();
        }
    }
}
