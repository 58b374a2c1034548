/*
 * Binds eight views of the formula calculation screen onto FormulaCalActivity's public fields. It
 * looks up each id in the given source view and casts the view to the field's widget type, all in
 * one pass inside the constructor.
 */
package cn.rs.steel.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rs.steel.R;

public class FormulaCalActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup uses Butter Knife's required-view helper, which throws if the id is absent or
     * the view is another class, naming the field in the message. A layout edit that drops or
     * retypes one of these ids therefore fails here, when the activity binds, not later as a null
     * field.
     */
    @UiThread
    public FormulaCalActivity_ViewBinding(FormulaCalActivity target, View source) {
        target.backLl = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.setTv = Utils.findRequiredViewAsType(source, R.id.set_tv, "field 'setTv'", TextView.class);
        target.formulaTv = Utils.findRequiredViewAsType(source, R.id.formula_tv, "field 'formulaTv'", TextView.class);
        target.dataRv = Utils.findRequiredViewAsType(source, R.id.data_rv, "field 'dataRv'", RecyclerView.class);
        target.resultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'resultTv'", TextView.class);
        target.calculateBtn = Utils.findRequiredViewAsType(source, R.id.calculate_btn, "field 'calculateBtn'", Button.class);
        target.resetBtn = Utils.findRequiredViewAsType(source, R.id.reset_btn, "field 'resetBtn'", Button.class);
    }

    /**
     * Does nothing, so the target's fields still point at their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
