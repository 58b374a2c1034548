package app.callback;

import cn.rs.steel.activity.AddFormulaActivity;
import cn.rs.steel.bean.FormulaBean;

import java.util.function.Predicate;

/**
 * 匹配公式 ID
 */
public final class FormulaIdPredicate implements Predicate<FormulaBean> {

    public final AddFormulaActivity activity;

    public FormulaIdPredicate(AddFormulaActivity activity) {
        this.activity = activity;
    }

    /**
     * Matches the stored formula whose id equals the one open in the activity; activity.formulaBean
     * must not be null.
     */
    @Override
    public boolean test(FormulaBean formulaBean) {
        return formulaBean.getId().equals(activity.formulaBean.getId());
    }
}
