/*
 * Runs when the right button of a SteelDialog is pressed. It swaps the given icon and label to
 * fixed resources and adds the activity's homeBean to favoriteList. It then saves the list, posts
 * FLUSH_HOME on EventBus, dismisses the dialog and finishes the activity.
 */
package calc.ui;

import android.widget.ImageView;
import android.widget.TextView;

import cn.rs.steel.calculate.CalculateActivity;
import cn.rs.steel.dialog.SteelDialog;

import app.CalculatorPrefs;
import event.FlushRecordEvent;
import org.greenrobot.eventbus.EventBus;
import toast.ToastUtil;

public final class SaveConfirmListener implements SteelDialog.OnRightClickListener {
    public final CalculateActivity activity;
    public final ImageView imageView;
    public final TextView textView;
    public final SteelDialog dialog;

    public SaveConfirmListener(CalculateActivity activity, ImageView imageView, TextView textView, SteelDialog dialog) {
        this.activity = activity;
        this.imageView = imageView;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public final void onRightClick() {
        imageView.setImageResource(2131230934);
        textView.setText(2131820602);
        activity.favoriteList.add(activity.homeBean);
        ToastUtil.showRes(2131820645);
        // XOR with true inverts the flag instead of setting it, so the result depends on its prior
        // value.
        activity.isFavorite ^= true;
        CalculatorPrefs.saveFavoriteList(activity.favoriteList);
        // 通知首页刷新
        EventBus.getDefault().post(new FlushRecordEvent("FLUSH_HOME"));
        dialog.dismiss();
        activity.finish();
    }
}
