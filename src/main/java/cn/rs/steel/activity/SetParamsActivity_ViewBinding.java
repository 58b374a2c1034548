package cn.rs.steel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

public class SetParamsActivity_ViewBinding implements Unbinder {
    @UiThread
    public SetParamsActivity_ViewBinding(SetParamsActivity target, View view) {
        target.backLl = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.back_ll, "field 'backLl'", LinearLayout.class);
        target.titleTv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.title_tv, "field 'titleTv'", TextView.class);
        target.setTv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.set_tv, "field 'setTv'", TextView.class);
        target.sectionUnitLL = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.section_unit_ll, "field 'sectionUnitLL'", LinearLayout.class);
        target.inputLengthUnitLL = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.input_length_unit_ll, "field 'inputLengthUnitLL'", LinearLayout.class);
        target.inputWeightUnitLL = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.input_weight_unit_ll, "field 'inputWeightUnitLL'", LinearLayout.class);
        target.currencyLL = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.currency_ll, "field 'currencyLL'", LinearLayout.class);
        target.sectionUnitTv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.section_unit_tv, "field 'sectionUnitTv'", TextView.class);
        target.inputLengthUnitTv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.input_length_unit_tv, "field 'inputLengthUnitTv'", TextView.class);
        target.inputWeightUnitTv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.input_weight_unit_tv, "field 'inputWeightUnitTv'", TextView.class);
        target.currencyTv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.currency_tv, "field 'currencyTv'", TextView.class);
        target.outputLengthUnitLL = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.output_length_unit_ll, "field 'outputLengthUnitLL'", LinearLayout.class);
        target.outputWeightUnitLL = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.output_weight_unit_ll, "field 'outputWeightUnitLL'", LinearLayout.class);
        target.outputLengthUnitTv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.output_length_unit_tv, "field 'outputLengthUnitTv'", TextView.class);
        target.outputWeightUnitTv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.output_weight_unit_tv, "field 'outputWeightUnitTv'", TextView.class);
        target.reduceIv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.reduce_iv, "field 'reduceIv'", ImageView.class);
        target.addIv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.add_iv, "field 'addIv'", ImageView.class);
        target.accuracyTv = ViewBindingUtils.findViewAsType(view, com.rs.steel.R.id.accuracy_tv, "field 'accuracyTv'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
