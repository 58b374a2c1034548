package listener;

import java.util.List;

import app.CalculatorPrefs;
import cn.rs.steel.adapter.ResultAdapter;
import cn.rs.steel.bean.ResultBean;
import cn.rs.steel.calculate.CalculateActivity;
import cn.rs.steel.dialog.SplashDialog;
import cn.rs.steel.wxapi.WXEntryActivity;

/**
 * 持有一个页面: 启动页的隐私链接, 微信登录页, 以及恢复记录后的计算页结果
 */
public final class PageCallbacks implements SplashDialog.PrivacyListener, WXEntryActivity.LoginCallback, ResultAdapter.ResultListener {
    public final Object page;

    public PageCallbacks(Object page) {
        this.page = page;
    }

    /**
     * page must be a CalculateActivity here: the changed results and output units go back to it.
     */
    @Override
    public final void onResultsChanged(List<ResultBean> results) {
        CalculateActivity activity = (CalculateActivity) page;
        activity.resultBeans = results;
        activity.outputWeightUnit = CalculatorPrefs.getOutputWeightUnit();
        activity.outputLengthUnit = CalculatorPrefs.getOutputLengthUnit();
    }
}
