/*
 * Handles submit-style clicks, one action per instance. onClick casts target to the type its
 * action expects. It then sends feedback, opens a web, market or settings page, picks a VIP plan,
 * shows a material popup, switches a tube calculator to inner-diameter input, or forwards a
 * dialog's confirm to its listener. Target and action are paired at construction, and a wrong
 * pairing throws ClassCastException at click time. Any action without a case, including negatives,
 * reaches the default branch, which needs a MineFragment.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.rs.steel.R;
import cn.rs.steel.activity.FeedbackActivity;
import cn.rs.steel.activity.LoginActivity;
import cn.rs.steel.activity.OpenVipActivity;
import cn.rs.steel.activity.SetParamsActivity;
import cn.rs.steel.activity.WebActivity;
import cn.rs.steel.adapter.ChooseMaterialAdapter;
import cn.rs.steel.base.SteelApplication;
import cn.rs.steel.bean.MaterialBean;
import cn.rs.steel.calculate.CalculateActivity;
import cn.rs.steel.dialog.MaterialEditDialog;
import cn.rs.steel.dialog.WheelSelectDialog;
import cn.rs.steel.fragment.HomeFragment;
import cn.rs.steel.fragment.MineFragment;

import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.HttpEntity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.CalculatorPrefs;
import calc.TubeWeightCalculator;
import http.JsonEntityFactory;
import app.DialogHelper;
import res.ResourceUtils;
import toast.ToastUtil;

/**
 * 通用点击监听器
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final int action; // 定义点击动作的类型或标识

    // 点击目标对象
    public final Object target;

    /**
     * Both fields are final, so each instance stays bound to one target and one action.
     */
    public SubmitClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Content and phone are both required, and either one missing shows the same
                // prompt.
                FeedbackActivity feedbackActivity = (FeedbackActivity) target;
                // 点击提交
                if (TextUtils.isEmpty(feedbackActivity.contentEt.getText().toString())
                        || TextUtils.isEmpty(feedbackActivity.phoneEt.getText().toString())) {
                    ToastUtil.show("请输入反馈内容");
                } else if (DialogHelper.showLoading(feedbackActivity, ResourceUtils.getString(R.string.waiting))) {
                    // Reached only when showLoading returns true. The text fields are read again
                    // here rather than reused from the check.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("content", feedbackActivity.contentEt.getText().toString());
                        jsonObject.put("phone", feedbackActivity.phoneEt.getText().toString());
                        jsonObject.put("version", com.blankj.utilcode.util.AppUtils.getAppVersionName());
                    } catch (JSONException e) {
                        // A failed put is only logged, and the request is still sent.
                        e.printStackTrace();
                    }
                    HttpEntity jsonEntity = JsonEntityFactory.create(jsonObject);

                    AsyncHttpClient client = new AsyncHttpClient();
                    // The token header is added only when a token is set, so feedback is sent with
                    // or without one.
                    if (!TextUtils.isEmpty(SteelApplication.token)) {
                        client.addHeader("token", SteelApplication.token);
                    }
                    // Three-second timeout. The reply goes to FeedbackResponseHandler, which is
                    // given the page.
                    client.setTimeout(3000);
                    client.post(feedbackActivity, "https://www.app-server.example/steel/api/app/feedback", jsonEntity, null,
                            new FeedbackResponseHandler(feedbackActivity));
                }
                break;
            case 1:
                LoginActivity loginActivity = (LoginActivity) target;
                // CLEAR_TOP reuses a WebActivity already in the task instead of stacking another.
                // The title and url extras carry the policy page.
                Intent intent = new Intent(loginActivity, WebActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("title", ResourceUtils.getString(R.string.privacy_policy));
                intent.putExtra("url", "http://www.app-server.example/files/privacy.html");
                loginActivity.startActivity(intent);
                break;
            case 2:
                // 前往应用市场
                UpdateResponseHandler handler = (UpdateResponseHandler) target;
                // The market: URI names the package of the handler's activity, so the store opens
                // the details for that package.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("market://details?id=" + handler.activity.getPackageName()));
                handler.activity.startActivity(i);
                break;
            case 3:
                OpenVipActivity openVipActivity = (OpenVipActivity) target;
                // The two other plans get the unchecked background and the permanent plan gets the
                // checked one, so exactly one looks selected.
                openVipActivity.monthVipLl.setBackground(ResourceUtils.getDrawable(R.drawable.layer_open_vip_item));
                openVipActivity.yearVipLl.setBackground(ResourceUtils.getDrawable(R.drawable.layer_open_vip_item));
                openVipActivity.permanentVipLl.setBackground(ResourceUtils.getDrawable(R.drawable.layer_open_vip_item_checked));
                openVipActivity.formulaLl.setVisibility(View.VISIBLE);
                // ConfirmClickListener case 3 later sends this field as goodsId, so after this
                // click it sends View.GONE, which is 8.
                openVipActivity.defaultVisibility = View.GONE;
                break;
            case 4:
                ((SetParamsActivity) target).finish();
                break;
            case 5:
                CalculateActivity calculateActivity = (CalculateActivity) target;
                PopupWindow popupWindow = new PopupWindow(calculateActivity);
                View popView = calculateActivity.getLayoutInflater().inflate(R.layout.layout_materials, null);
                WindowManager w1 = (WindowManager) calculateActivity.getSystemService(Context.WINDOW_SERVICE);
                Display d = w1.getDefaultDisplay();
                // The popup's height is 70% of the display height, so a 2000-pixel-high display
                // gives 1400 pixels. The width fills the parent.
                int popupWidth = (int) (d.getHeight() * 0.7);
                //设置PopupWindow的内容
                popupWindow.setContentView(popView);
                //设置PopupWindow弹出窗体的宽
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                //设置PopupWindow弹出窗体的高
                popupWindow.setHeight(popupWidth);
                popupWindow.setContentView(popView);
                // 设置PopupWindow外部可触摸
                popupWindow.setOutsideTouchable(true);
                //获得焦点
                popupWindow.setFocusable(true);
                //设置PopupWindow的动画
                popupWindow.setAnimationStyle(R.style.PopupAnimationSlide);
                //设置PopupWindow的位置
                popupWindow.showAtLocation(calculateActivity.coverLayout, Gravity.BOTTOM, 0, 0);
                // The list is filled after the popup is shown, from the materials that
                // CalculatorPrefs returns.
                RecyclerView materialRv = popView.findViewById(R.id.material_rv);
                List<MaterialBean> list = CalculatorPrefs.getMaterialList();
                ChooseMaterialAdapter adapter = new ChooseMaterialAdapter(list);
                materialRv.setLayoutManager(new LinearLayoutManager(calculateActivity, RecyclerView.VERTICAL, false));
                materialRv.setAdapter(adapter);
                materialRv.setNestedScrollingEnabled(true);
                // The listener is set last, so until this line the adapter has none, although the
                // list is already visible.
                adapter.listener = new MaterialSelectCallback(calculateActivity, popupWindow);
                break;
            case 6:
                TubeWeightCalculator calculator = (TubeWeightCalculator) target;
                // Setting variant to 2 puts the calculator in inner-diameter mode.
                // TubeWeightCalculator treats any value other than 1 that way for types 1, 3 and
                // 4.
                calculator.variant = 2;
                calculator.activity.checkImageOne.setImageResource(R.drawable.ic_circle);
                calculator.activity.checkImageTwo.setImageResource(R.drawable.ic_circle_select);
                // Only types 1, 3 and 4 change the help image and relabel the second field to
                // inner diameter; other types keep their labels.
                if (calculator.shapeType == 1) {
                    calculator.activity.helpImage.setImageResource(R.drawable.tube_img);
                    calculator.activity.inputLabel2.setText("内径(D)");
                    calculator.activity.inputField2.setHint("请输入内径");
                } else if (calculator.shapeType == 3) {
                    calculator.activity.helpImage.setImageResource(R.drawable.slab_img);
                    calculator.activity.inputLabel2.setText("内径(D)");
                    calculator.activity.inputField2.setHint("请输入内径");
                } else if (calculator.shapeType == 4) {
                    calculator.activity.helpImage.setImageResource(R.drawable.steel_img);
                    calculator.activity.inputLabel2.setText("内径(D)");
                    calculator.activity.inputField2.setHint("请输入内径");
                }
                // Called after the relabelling, so it works from the current rows.
                calculator.activity.collectVisibleInputs();
                break;
            case 7:
                MaterialEditDialog medt = (MaterialEditDialog) target;
                // Both texts are passed raw and unchecked, and the listener must be set or this
                // throws.
                medt.listener.onConfirm(medt.materialEt.getText().toString(), medt.densityEt.getText().toString());
                break;
            case 8:
                WheelSelectDialog wheelSelectDialog = (WheelSelectDialog) target;
                // The wheel's selected index is passed as is, and the listener decides what it
                // means. For example, DialogCallback reads specList at that index and dismisses
                // the dialog.
                wheelSelectDialog.listener.onItemSelected(wheelSelectDialog.selectWv.getSelectedIndex());
                break;
            case 9:
                HomeFragment homeFragment = (HomeFragment) target;
                // Toggles the first list and its arrow together.
                homeFragment.toggleSection(homeFragment.list1, homeFragment.arrowSection1);
                break;
            default:
                // 默认打开参数设置
                MineFragment mineFragment = (MineFragment) target;
                // CLEAR_TOP brings an existing SetParamsActivity to the top and removes the pages
                // above it, instead of opening another.
                Intent paramsIntent = new Intent(mineFragment.getActivity(), SetParamsActivity.class);
                paramsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mineFragment.startActivity(paramsIntent);
        }
    }
}
