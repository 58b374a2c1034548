/*
 * When the result adapter reports a changed list, that list replaces activity.resultBeans and both
 * output units are reloaded from CalculatorPrefs. Results added afterwards through addResult are
 * labelled with the stored units.
 */
package calc.ui;

import cn.rs.steel.adapter.ResultAdapter;
import cn.rs.steel.calculate.CalculateActivity;

import app.CalculatorPrefs;

import java.util.List;

/**
 * Casts target to the BaseCalculator whose results it follows.
 */
public final class ResultCallbacks implements ResultAdapter.ResultListener {
    public final Object target;

    public ResultCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public final void onResultsChanged(List result) {
        BaseCalculator calculator = (BaseCalculator) target;
        CalculateActivity activity = calculator.activity;
        activity.resultBeans = result;
        activity.outputWeightUnit = CalculatorPrefs.getOutputWeightUnit();
        calculator.activity.outputLengthUnit = CalculatorPrefs.getOutputLengthUnit();
    }
}
