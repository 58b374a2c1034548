/*
 * Hosts the four-tab main screen: a ViewPager of home, formula, record and mine fragments, with
 * bottom tabs whose colors selectTab sets. onCreate binds views, registers with EventBus and
 * builds the pager. When a token is stored in the "person" prefs, it copies the token to
 * SteelApplication.token and posts a user-info request with it as a header. It may then show a
 * SteelDialog that onLoginEvent can dismiss later, and it posts a version check on every creation.
 * Registration in onCreate is paired with unregistration in onDestroy.
 */
package cn.rs.steel.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.callback.ActionClickListener;
import app.callback.BackClickListener;
import app.callback.ConfirmClickListener;
import app.callback.MainClickListener;
import app.callback.MainNavigationAction;
import app.callback.MainPageChangeListener;
import app.callback.UpdateResponseHandler;
import app.callback.VipDialogAction;

import http.JsonEntityFactory;

import app.DialogHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rs.steel.R;
import cn.rs.steel.adapter.VPMainAdapter;
import cn.rs.steel.base.SteelApplication;
import cn.rs.steel.dialog.SteelDialog;
import cn.rs.steel.fragment.FormulaFragment;
import cn.rs.steel.fragment.HomeFragment;
import cn.rs.steel.fragment.MineFragment;
import cn.rs.steel.fragment.RecordFragment;

import com.loopj.android.http.AsyncHttpClient;

import cz.msebera.android.httpclient.HttpEntity;

import java.util.LinkedList;

import event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import state.ActivityStack;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import res.ResourceUtils;

import app.CalculatorPrefs;
import app.LoginResponseHandler;

public class MainActivity extends AppCompatActivity {
	
    @BindView(R.id.vp_main)
    public ViewPager vpMain;

    // 首页、计算、记录、我
    @BindView(R.id.ll_1)
    public LinearLayout ll1;
    @BindView(R.id.ll_2)
    public LinearLayout ll2;
    @BindView(R.id.ll_3)
    public LinearLayout ll3;
    @BindView(R.id.ll_4)
    public LinearLayout ll4;

    @BindView(R.id.home_iv)
    public ImageView homeIv;
    @BindView(R.id.fx_iv)
    public ImageView fxIv;
    @BindView(R.id.record_iv)
    public ImageView recordIv;
    @BindView(R.id.mine_iv)
    public ImageView mineIv;

    @BindView(R.id.home_tv)
    public TextView homeTv;
    @BindView(R.id.fx_tv)
    public TextView fxTv;
    @BindView(R.id.record_tv)
    public TextView recordTv;
    @BindView(R.id.mine_tv)
    public TextView mineTv;

    /**
     * Assigned only when the startup check passes, so it can stay null for the whole life of the
     * activity.
     */
    public SteelDialog loginDialog;

    /**
     * Tab highlighted at startup; 0 is home, which matches the page ViewPager shows first by
     * default.
     */
    public static final int DEFAULT_TAB_INDEX = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1、创建界面
        setContentView(R.layout.activity_main);
        // 2、按钮绑定
        ButterKnife.bind(this);

        // 注册EventBus
        EventBus.getDefault().register(this);

        // 3、设置底部tab显示状态
        selectTab(DEFAULT_TAB_INDEX);
        // List order fixes the page indexes: 0 home, 1 formula, 2 record, 3 mine. selectTab uses
        // the same numbering for the tab colors. With a limit of 3 pages on each side, all four
        // fragments stay created.
        LinkedList<Fragment> fragments = new LinkedList<>();
        // （1）首页
        fragments.add(new HomeFragment());
        // （2）计算
        fragments.add(new FormulaFragment());
        // （3）记录
        fragments.add(new RecordFragment());
        // （4）我
        fragments.add(new MineFragment());
        // 4、设置适配器
        vpMain.setAdapter(new VPMainAdapter(getSupportFragmentManager(), fragments));

        // 底部按钮点击事件
        // 5-1、首页
        ll1.setOnClickListener(new MainClickListener(this, 1));

        // 5-2、计算
        ll2.setOnClickListener(new ConfirmClickListener(this, 2));

        // 5-3、记录
        ll3.setOnClickListener(new BackClickListener(this, 3));

        // 5-4、我
        ll4.setOnClickListener(new ActionClickListener(this, 3));

        // 6、预加载左右各3个Fragment
        vpMain.setOffscreenPageLimit(3);
        // 7、设置滑动事件
        vpMain.addOnPageChangeListener(new MainPageChangeListener(this));

        // 8、检查是否登陆
        String token = CalculatorPrefs.getString("person", "token");
        // （1）已经登陆，去获取用户信息
        if (!TextUtils.isEmpty(token)) {
            // 8-1、保存用户令牌
            SteelApplication.token = token;

            // （1）网络检查
            if (DialogHelper.checkNetwork(this, ResourceUtils.getString(R.string.network_error))) {
                // 2、构造请求实体
                JSONObject jsonObject = new JSONObject();
                // A failed put is only printed, and the request is still sent.
                try {
                    jsonObject.put("version", com.blankj.utilcode.util.AppUtils.getAppVersionName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                HttpEntity entity = JsonEntityFactory.create(jsonObject);

                // 2、请求头
                AsyncHttpClient client = new AsyncHttpClient();
                // Reads token, which was set from the stored token just above.
                client.addHeader("token", SteelApplication.token);
                // Times out after 3000 ms; the version-check client below sets no timeout and
                // keeps the library default.
                client.setTimeout(3000);

                // 3、发送请求
                client.post(this,
                        "https://www.calcserver.example/steel/api/app/steel/getUserInfo",
                        entity,
                        null,
                        new LoginResponseHandler(this));
            }
        }

        // 9、满足条件时显示弹窗
        if (ActivityStack.check(1)) {
            // Created only when ActivityStack.check(1) returns true. Both button actions are
            // assigned before show, so the buttons are wired when the dialog appears.
            loginDialog = new SteelDialog(this, 5);
            // 右边按钮响应事件
            loginDialog.rightListener = new MainNavigationAction(MainActivity.this);
            // 左边按钮响应事件
            loginDialog.leftListener = new VipDialogAction(MainActivity.this);
            loginDialog.show();
        }

        // 检查更新
        AsyncHttpClient client = new AsyncHttpClient();
        // Sent on every onCreate with no body and no token header, whatever the login state or
        // network check. UpdateResponseHandler gets the reply.
        client.post(this,
                "https://www.calcserver.example/steel/api/app/steel/version/getLastVersion",
                null,
                null,
                new UpdateResponseHandler(this));
    }

    /**
     * @param index 选中的底部tab索引
     */
    public final void selectTab(int index) {
        // Each case paints exactly one icon and its label with colorHunter and the other three
        // with activity_bg. An index outside 0 to 3 matches no case and leaves every color
        // unchanged. For example, selectTab(2) highlights recordIv and recordTv only.
        switch (index) {
            case 0:
                homeIv.setColorFilter(getResources().getColor(R.color.colorHunter));
                fxIv.setColorFilter(getResources().getColor(R.color.activity_bg));
                recordIv.setColorFilter(getResources().getColor(R.color.activity_bg));
                mineIv.setColorFilter(getResources().getColor(R.color.activity_bg));

                homeTv.setTextColor(getResources().getColor(R.color.colorHunter));
                fxTv.setTextColor(getResources().getColor(R.color.activity_bg));
                recordTv.setTextColor(getResources().getColor(R.color.activity_bg));
                mineTv.setTextColor(getResources().getColor(R.color.activity_bg));
                break;

            case 1:
                homeIv.setColorFilter(getResources().getColor(R.color.activity_bg));
                fxIv.setColorFilter(getResources().getColor(R.color.colorHunter));
                recordIv.setColorFilter(getResources().getColor(R.color.activity_bg));
                mineIv.setColorFilter(getResources().getColor(R.color.activity_bg));

                homeTv.setTextColor(getResources().getColor(R.color.activity_bg));
                fxTv.setTextColor(getResources().getColor(R.color.colorHunter));
                recordTv.setTextColor(getResources().getColor(R.color.activity_bg));
                mineTv.setTextColor(getResources().getColor(R.color.activity_bg));
                break;

            case 2:
                homeIv.setColorFilter(getResources().getColor(R.color.activity_bg));
                fxIv.setColorFilter(getResources().getColor(R.color.activity_bg));
                recordIv.setColorFilter(getResources().getColor(R.color.colorHunter));
                mineIv.setColorFilter(getResources().getColor(R.color.activity_bg));

                homeTv.setTextColor(getResources().getColor(R.color.activity_bg));
                fxTv.setTextColor(getResources().getColor(R.color.activity_bg));
                recordTv.setTextColor(getResources().getColor(R.color.colorHunter));
                mineTv.setTextColor(getResources().getColor(R.color.activity_bg));
                break;

            case 3:
                homeIv.setColorFilter(getResources().getColor(R.color.activity_bg));
                fxIv.setColorFilter(getResources().getColor(R.color.activity_bg));
                recordIv.setColorFilter(getResources().getColor(R.color.activity_bg));
                mineIv.setColorFilter(getResources().getColor(R.color.colorHunter));

                homeTv.setTextColor(getResources().getColor(R.color.activity_bg));
                fxTv.setTextColor(getResources().getColor(R.color.activity_bg));
                recordTv.setTextColor(getResources().getColor(R.color.activity_bg));
                mineTv.setTextColor(getResources().getColor(R.color.colorHunter));
                break;
        }
    }

    @Override
    public final void onDestroy() {
        // Pairs with register in onCreate. EventBus holds each registered subscriber until it is
        // unregistered, and registering the same object twice throws.
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 收到登陆事件，对应响应行为
     *
     * @param loginEvent 登陆事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        // ThreadMode.MAIN delivers the event on the main thread even when posted from another
        // thread. The dialog is dismissed only when ActivityStack.check(0) returns false, and only
        // if startup created it.
        if (!ActivityStack.check(0)) {
            if (loginDialog != null) {
                loginDialog.dismiss();
            }
        }
    }


}
