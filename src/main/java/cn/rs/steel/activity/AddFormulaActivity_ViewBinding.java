/*
 * Fills all 24 view fields of AddFormulaActivity from a root view, each by id with a check on the
 * expected class; it holds no state.
 */
package cn.rs.steel.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.rs.steel.R;

public class AddFormulaActivity_ViewBinding implements Unbinder {

    @UiThread
    public AddFormulaActivity_ViewBinding(AddFormulaActivity target, View source) {
        target.backLl = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'backLl'", LinearLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTv'", TextView.class);
        target.setTv = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'setTv'", TextView.class);
        // nameEt and formulaEt are requested as EditText, so a layout that uses a plain TextView
        // for either id fails here rather than later, when the activity sets their text.
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'nameEt'", EditText.class);
        target.formulaEt = Utils.findRequiredViewAsType(source, R.id.et_formula, "field 'formulaEt'", EditText.class);
        // The operator and function keys are all requested as TextView, so any subclass such as
        // Button also passes the check.
        target.addTv = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'addTv'", TextView.class);
        target.reduceTv = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'reduceTv'", TextView.class);
        target.multiplyTv = Utils.findRequiredViewAsType(source, R.id.tv_multiply, "field 'multiplyTv'", TextView.class);
        target.divideTv = Utils.findRequiredViewAsType(source, R.id.tv_divide, "field 'divideTv'", TextView.class);
        target.leftTv = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'leftTv'", TextView.class);
        target.rightTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightTv'", TextView.class);
        target.powerTv = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'powerTv'", TextView.class);
        target.radicalTv = Utils.findRequiredViewAsType(source, R.id.tv_radical, "field 'radicalTv'", TextView.class);
        target.sinTv = Utils.findRequiredViewAsType(source, R.id.tv_sin, "field 'sinTv'", TextView.class);
        target.cosTv = Utils.findRequiredViewAsType(source, R.id.tv_cos, "field 'cosTv'", TextView.class);
        target.tanTv = Utils.findRequiredViewAsType(source, R.id.tv_tan, "field 'tanTv'", TextView.class);
        target.arcsinTv = Utils.findRequiredViewAsType(source, R.id.tv_arcsin, "field 'arcsinTv'", TextView.class);
        target.arccosTv = Utils.findRequiredViewAsType(source, R.id.tv_arccos, "field 'arccosTv'", TextView.class);
        target.arctanTv = Utils.findRequiredViewAsType(source, R.id.tv_arctan, "field 'arctanTv'", TextView.class);
        target.lnTv = Utils.findRequiredViewAsType(source, R.id.tv_ln, "field 'lnTv'", TextView.class);
        target.lgTv = Utils.findRequiredViewAsType(source, R.id.tv_lg, "field 'lgTv'", TextView.class);
        target.piTv = Utils.findRequiredViewAsType(source, R.id.tv_pi, "field 'piTv'", TextView.class);
        target.pingfangTv = Utils.findRequiredViewAsType(source, R.id.tv_pingfang, "field 'pingfangTv'", TextView.class);
        target.sanfangTv = Utils.findRequiredViewAsType(source, R.id.tv_sanfang, "field 'sanfangTv'", TextView.class);
    }

    /**
     * Empty, so every field keeps its view reference after unbinding.
     */
    @Override
    public void unbind() {
    }
}
