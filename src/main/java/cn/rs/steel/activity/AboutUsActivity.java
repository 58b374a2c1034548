/*
 * Shows the about page: after binding views it fills in the title, the running app's version name
 * and the current calendar year, then attaches click listeners to the back, check-update and
 * logoff rows. As the last step of onCreate it posts a request with no body or content type to the
 * version endpoint through AsyncHttpClient. The response goes to an AboutUsVersionHandler holding
 * this activity, and because the post comes last, that response cannot arrive before the views are
 * bound.
 */
package cn.rs.steel.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.callback.ActionClickListener;
import app.callback.AboutUsVersionHandler;
import app.callback.BackClickListener;
import app.callback.DispatchClickListener;

import cn.rs.steel.R;

import com.blankj.utilcode.util.AppUtils;
import com.loopj.android.http.AsyncHttpClient;

import java.util.Calendar;

public class AboutUsActivity extends AppCompatActivity {

    /**
     * 标志值
     */
    public static final int NONE_FLAG = 0;

    @BindView(R.id.ll_back)
    public LinearLayout backLl;

    @BindView(R.id.tv_set)
    public TextView setTv;

    @BindView(R.id.tv_title)
    public TextView titleTv;

    @BindView(R.id.tv_version)
    public TextView versionTv;

    @BindView(R.id.tv_version_status)
    public TextView versionStatus;

    @BindView(R.id.ll_check_update)
    public LinearLayout checkUpdateLl;

    @BindView(R.id.ll_logoff)
    public LinearLayout logoffLl;

    @BindView(R.id.tv_copyright_year)
    public TextView copyrightYearTv;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before ButterKnife.bind, which looks the annotated views up in the content view
        // set here.
        this.setContentView(2131492864);
        ButterKnife.bind(this);
        // 显示页面标题
        this.titleTv.setText("关于我们");
        // 显示当前版本
        this.versionTv.setText(String.format("%s版本", AppUtils.getAppVersionName()));
        // 显示版权所有年份
        int copyrightYear = Calendar.getInstance().get(Calendar.YEAR);
        // Read once per onCreate, so the text does not change while the screen stays open.
        this.copyrightYearTv.setText(String.valueOf(copyrightYear));
        // Each of the three listeners gets this activity and flag 0; FormulaCalActivity builds the
        // same three listener classes with flag 1.
        this.backLl.setOnClickListener(new BackClickListener(this, 0));
        this.checkUpdateLl.setOnClickListener(new ActionClickListener(this, 0));
        this.logoffLl.setOnClickListener(new DispatchClickListener(this, 0));
        // 检查有无更新版本
        new AsyncHttpClient().post(this, "http://api.example/api/app/version/getLastVersion", null, null, new AboutUsVersionHandler(this));
    }
}
