/*
 * ButterKnife view binding for OpenVipActivity. ButterKnife.bind(this) in the activity's onCreate
 * leads to this constructor. It looks up each @BindView id in the given root view and assigns the
 * view, cast to its declared type, to the matching public field. The lookups therefore run against
 * the layout set just before the bind call.
 */
package cn.rs.steel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class OpenVipActivity_ViewBinding implements Unbinder {
    @UiThread
    public OpenVipActivity_ViewBinding(OpenVipActivity target, View view) {
        // findRequiredViewAsType throws when an id is absent from the layout or names a view of
        // another class. The quoted field description says which field failed in that error.
        target.backIv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.back_iv, "field 'backIv'", ImageView.class);
        target.userHeadIv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.user_head_iv, "field 'userHeadIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.name_tv, "field 'nameTv'", TextView.class);
        target.vipTimeTv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.vip_time_tv, "field 'vipTimeTv'", TextView.class);
        target.monthVipLl = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.month_vip_ll, "field 'monthVipLl'", LinearLayout.class);
        target.yearVipLl = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.year_vip_ll, "field 'yearVipLl'", LinearLayout.class);
        target.permanentVipLl = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.permanent_vip_ll, "field 'permanentVipLl'", LinearLayout.class);
        target.monthPriceTv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.month_price_tv, "field 'monthPriceTv'", TextView.class);
        target.yearPriceTv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.year_price_tv, "field 'yearPriceTv'", TextView.class);
        target.permanentPriceTv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.permanent_price_tv, "field 'permanentPriceTv'", TextView.class);
        target.zfbLl = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.zfb_ll, "field 'zfbLl'", LinearLayout.class);
        target.wxLl = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.wx_ll, "field 'wxLl'", LinearLayout.class);
        target.zfbIv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.zfb_iv, "field 'zfbIv'", ImageView.class);
        target.wxIv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.wx_iv, "field 'wxIv'", ImageView.class);
        target.vipAgreementTv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.vip_agreement_tv, "field 'vipAgreementTv'", TextView.class);
        target.formulaLl = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.formula_ll, "field 'formulaLl'", LinearLayout.class);
        // buyTv is assigned last here although it is declared earlier in the activity. The order
        // has no effect, because each lookup is independent.
        target.buyTv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.buy_tv, "field 'buyTv'", TextView.class);
    }

    /**
     * Empty body, so the activity's fields keep their views after unbind is called.
     */
    @Override
    public void unbind() {
    }
}
