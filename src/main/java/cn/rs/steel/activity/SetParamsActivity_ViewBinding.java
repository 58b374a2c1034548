/*
 * ButterKnife binding for SetParamsActivity. ButterKnife.bind(this) in the activity's onCreate
 * leads to this constructor. It finds each view id in the root view and assigns the view, cast to
 * its declared type, to the matching public field. All eighteen @BindView fields of the activity
 * are covered here. That includes setTv, which the activity itself never reads.
 */
package cn.rs.steel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SetParamsActivity_ViewBinding implements Unbinder {
    @UiThread
    public SetParamsActivity_ViewBinding(SetParamsActivity target, View view) {
        // findRequiredViewAsType throws when an id is absent or names a view of the wrong class,
        // and the quoted field text identifies the failing field. A layout change that drops any
        // of these ids therefore breaks the screen at bind time rather than at first use.
        target.backLl = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.back_ll, "field 'backLl'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.title_tv, "field 'titleTv'", TextView.class);
        target.setTv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.set_tv, "field 'setTv'", TextView.class);
        target.sectionUnitLL = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.section_unit_ll, "field 'sectionUnitLL'", LinearLayout.class);
        target.inputLengthUnitLL = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.input_length_unit_ll, "field 'inputLengthUnitLL'", LinearLayout.class);
        target.inputWeightUnitLL = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.input_weight_unit_ll, "field 'inputWeightUnitLL'", LinearLayout.class);
        target.currencyLL = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.currency_ll, "field 'currencyLL'", LinearLayout.class);
        target.sectionUnitTv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.section_unit_tv, "field 'sectionUnitTv'", TextView.class);
        target.inputLengthUnitTv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.input_length_unit_tv, "field 'inputLengthUnitTv'", TextView.class);
        target.inputWeightUnitTv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.input_weight_unit_tv, "field 'inputWeightUnitTv'", TextView.class);
        target.currencyTv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.currency_tv, "field 'currencyTv'", TextView.class);
        target.outputLengthUnitLL = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.output_length_unit_ll, "field 'outputLengthUnitLL'", LinearLayout.class);
        target.outputWeightUnitLL = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.output_weight_unit_ll, "field 'outputWeightUnitLL'", LinearLayout.class);
        target.outputLengthUnitTv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.output_length_unit_tv, "field 'outputLengthUnitTv'", TextView.class);
        target.outputWeightUnitTv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.output_weight_unit_tv, "field 'outputWeightUnitTv'", TextView.class);
        target.reduceIv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.reduce_iv, "field 'reduceIv'", ImageView.class);
        target.addIv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.add_iv, "field 'addIv'", ImageView.class);
        target.accuracyTv = Utils.findRequiredViewAsType(view, com.rs.steel.R.id.accuracy_tv, "field 'accuracyTv'", TextView.class);
    }

    /**
     * Empty body, so the activity's fields still refer to their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
