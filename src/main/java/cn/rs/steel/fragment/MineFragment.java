/*
 * Displays the current user's avatar, name and VIP state, or a signed-out placeholder, and
 * attaches a click listener to each menu row. refreshUserInfo reads the user from PersonManager,
 * caches it in currentUser and sets every profile view from it, and isLoggedIn answers from that
 * cache. Refresh runs from initData when the page is already visible, from setUserVisibleHint once
 * the root view exists, and on each LoginEvent while the fragment is registered with EventBus,
 * which lasts from initData until onDestroy.
 */
package cn.rs.steel.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.ActionClickListener;
import app.callback.SubmitClickListener;
import app.callback.BackClickListener;
import app.callback.ClickRouter;
import app.callback.DispatchClickListener;
import app.callback.MultiClickListener;

import app.ImageLoader;
import app.PersonManager;

import cn.rs.steel.R;
import cn.rs.steel.base.BaseFragment;
import cn.rs.steel.bean.PersonBean;

import listener.MineClickListener;
import listener.MineActionClickListener;
import listener.MineDispatchClickListener;
import listener.NoOpClickListener;

import event.LoginEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    // 视图组件
    public ImageView avatarView;
    public TextView nameText;
    public ImageView vipBadge;
    public TextView vipStatusText;
    public TextView vipHintText;
    public LinearLayout orderLayout;
    public LinearLayout couponLayout;
    public LinearLayout collectLayout;
    public LinearLayout settingsLayout;
    public LinearLayout feedbackLayout;
    public LinearLayout aboutLayout;
    public LinearLayout helpLayout;
    public LinearLayout logoutLayout;
    public LinearLayout contactLayout;
    public LinearLayout profileLayout;

    // 用户状态
    public PersonBean currentUser;

    @Override
    public final int getLayoutId() {
        return 2131492934;
    }

    @Override
    public final void initView(View view) {
        // 初始化视图
        avatarView = view.findViewById(R.id.iv_avatar);
        nameText = view.findViewById(R.id.tv_name);
        vipBadge = view.findViewById(R.id.iv_vip_badge);
        vipStatusText = view.findViewById(R.id.tv_vip_status);
        vipHintText = view.findViewById(R.id.vip_hint);

        orderLayout = view.findViewById(R.id.ll_order);
        couponLayout = view.findViewById(R.id.ll_coupon);
        collectLayout = view.findViewById(R.id.ll_collect);
        settingsLayout = view.findViewById(R.id.ll_settings);
        feedbackLayout = view.findViewById(R.id.ll_feedback);
        aboutLayout = view.findViewById(R.id.ll_about);
        helpLayout = view.findViewById(R.id.ll_help);
        logoutLayout = view.findViewById(R.id.ll_logout);
        contactLayout = view.findViewById(R.id.ll_contact);
        profileLayout = view.findViewById(R.id.ll_pl);
    }

    @Override
    public final void initData() {
        EventBus.getDefault().register(this);
        // When the page is not yet visible, the first refresh waits until setUserVisibleHint
        // reports it visible.
        if (getUserVisibleHint()) {
            refreshUserInfo();
        }
    }

    @Override
    public final void initListeners() {
        // Several rows share a listener class and differ only in the integer passed with this
        // fragment; for example, logout uses MineActionClickListener with 0, and feedback uses it
        // with 1.
        nameText.setOnClickListener(new MineClickListener(this,0));

        avatarView.setOnClickListener(new ActionClickListener(this,12));

        vipHintText.setOnClickListener(new DispatchClickListener(this,11));

        orderLayout.setOnClickListener(new ClickRouter(this,9));

        couponLayout.setOnClickListener(new SubmitClickListener(this,10));

        collectLayout.setOnClickListener(new MultiClickListener(this,8));

        settingsLayout.setOnClickListener(new MineClickListener(this,1));

        feedbackLayout.setOnClickListener(new MineActionClickListener(this,1));

        aboutLayout.setOnClickListener(new MineDispatchClickListener(this,1));

        helpLayout.setOnClickListener(new BackClickListener(this,10));

        logoutLayout.setOnClickListener(new MineActionClickListener(this,0));

        contactLayout.setOnClickListener(new MineDispatchClickListener(this,0));

        profileLayout.setOnClickListener(NoOpClickListener.INSTANCE);
    }

    /**
     * 刷新用户信息展示
     */
    public final void refreshUserInfo() {
        // The user is reread on every call, so a login or logout elsewhere shows up on the next
        // refresh.
        currentUser = PersonManager.getPerson();
        if (currentUser != null) {
            profileLayout.setVisibility(View.VISIBLE);
            // 绑定用户数据
            if (TextUtils.isEmpty(currentUser.getHeadPortraitPath())){
                ImageLoader.loadImage(avatarView);
            }else {
                ImageLoader.loadImageFromUrl(avatarView, currentUser.getHeadPortraitPath());
            }
            nameText.setText(currentUser.getName());

            // VIP信息展示
            vipBadge.setVisibility(currentUser.getIsVip() == 1 ? View.VISIBLE : View.GONE);
            vipStatusText.setVisibility(View.VISIBLE);
            // With isVip 0, the status reads the not-subscribed text and the hint stays visible,
            // because the return skips the hide at the end of the method.
            if (currentUser.getIsVip() == 0) {
                vipStatusText.setText("暂未开通会员服务");
                vipHintText.setVisibility(View.VISIBLE);
                return;
            } else {
                // Because the literal is the receiver, a null expiration is handled here and falls
                // to the else branch, which shows "到期时间:null".
                if ("永久会员".equals(currentUser.getVipExpirationTime())){
                    vipStatusText.setText(currentUser.getVipExpirationTime());
                }else {
                    vipStatusText.setText("到期时间:"+currentUser.getVipExpirationTime());
                    vipHintText.setVisibility(View.VISIBLE);
                    // Returning keeps the hint visible; falling through to the final statement
                    // would hide it again.
                    return;
                }
            }
        } else {
            // Signed-out state: the profile row, status text and badge are hidden, and the name
            // shows a string resource.
            profileLayout.setVisibility(View.GONE);
            // 未登录状态展示
            ImageLoader.loadImage(avatarView);
            nameText.setText(2131820666);
            vipStatusText.setVisibility(View.GONE);
            vipBadge.setVisibility(View.GONE);
        }
        // Only permanent members and signed-out users reach this line, so only they lose the hint.
        vipHintText.setVisibility(View.GONE);
    }

    /**
     * 检查登录状态
     */
    public final boolean isLoggedIn() {
        // Reflects the state as of the last refresh, not a fresh query; it is false before any
        // refresh has run.
        return currentUser != null;
    }

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);     //解注册
    }

    // 事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Every LoginEvent refreshes the page, whatever its contents and whether or not the page
        // is visible.
        refreshUserInfo();
    }

    /**
     * Fragment可见时触发
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may mark the page visible before its view exists; the view then loads itself.
        if (isVisibleToUser && rootView != null) {
            refreshUserInfo();
        }
    }
}
