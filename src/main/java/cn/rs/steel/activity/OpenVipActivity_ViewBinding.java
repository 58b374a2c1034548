package cn.rs.steel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

public class OpenVipActivity_ViewBinding implements Unbinder {
    @UiThread
    public OpenVipActivity_ViewBinding(OpenVipActivity target, View view) {
        target.backIv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.back_iv, "field 'backIv'", ImageView.class);
        target.userHeadIv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.user_head_iv, "field 'userHeadIv'", ImageView.class);
        target.nameTv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.name_tv, "field 'nameTv'", TextView.class);
        target.vipTimeTv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.vip_time_tv, "field 'vipTimeTv'", TextView.class);
        target.monthVipLl = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.month_vip_ll, "field 'monthVipLl'", LinearLayout.class);
        target.yearVipLl = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.year_vip_ll, "field 'yearVipLl'", LinearLayout.class);
        target.permanentVipLl = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.permanent_vip_ll, "field 'permanentVipLl'", LinearLayout.class);
        target.monthPriceTv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.month_price_tv, "field 'monthPriceTv'", TextView.class);
        target.yearPriceTv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.year_price_tv, "field 'yearPriceTv'", TextView.class);
        target.permanentPriceTv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.permanent_price_tv, "field 'permanentPriceTv'", TextView.class);
        target.zfbLl = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.zfb_ll, "field 'zfbLl'", LinearLayout.class);
        target.wxLl = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.wx_ll, "field 'wxLl'", LinearLayout.class);
        target.zfbIv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.zfb_iv, "field 'zfbIv'", ImageView.class);
        target.wxIv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.wx_iv, "field 'wxIv'", ImageView.class);
        target.vipAgreementTv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.vip_agreement_tv, "field 'vipAgreementTv'", TextView.class);
        target.formulaLl = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.formula_ll, "field 'formulaLl'", LinearLayout.class);
        target.buyTv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.buy_tv, "field 'buyTv'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
