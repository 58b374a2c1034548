/*
 * Lists the hidden home entries read from CalculatorPrefs. onCreate binds views, sets the back
 * listener and title, then shows either an empty-state panel or a one-column grid driven by
 * HideAdapter. The choice between the two is made once, when the screen is created.
 */
package cn.rs.steel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.BackClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rs.steel.R;
import cn.rs.steel.adapter.HideAdapter;
import cn.rs.steel.bean.HomeBean;

import java.util.List;

import app.CalculatorPrefs;

/**
 * 隐藏界面
 */
public class MyHideActivity extends AppCompatActivity {

    @BindView(R.id.back_ll)
    public LinearLayout backLl;
    @BindView(R.id.no_record_ll)
    public LinearLayout noRecordLl;

    @BindView(R.id.title_tv)
    public TextView titleTv;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public static final int DEFAULT_STATE = 0;

    /**
     * 界面初始化
     *
     * @param savedInstanceState 缓存
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_hide);
        ButterKnife.bind(this);

        // 1、设置点击事件
        // （1）返回
        backLl.setOnClickListener(new BackClickListener(this, 4));

        // 2、设置标题栏文字
        titleTv.setText(R.string.my_hide);

        // 3、获取隐藏列表
        List<HomeBean> hideHomeList = CalculatorPrefs.getHideList();

        // 4、如果是空，显示空白数据页
        if (hideHomeList.isEmpty()) {
            // With no entries, only the empty panel shows, and no layout manager or adapter is
            // ever attached to the RecyclerView.
            recyclerView.setVisibility(View.GONE);
            noRecordLl.setVisibility(View.VISIBLE);
        }
        // 5、不是空，显示列表
        else {
            // Each branch sets both visibilities, so what shows never depends on the defaults in
            // the layout file. A span count of 1 below gives one item per row.
            recyclerView.setVisibility(View.VISIBLE);
            noRecordLl.setVisibility(View.GONE);

            // （1）构建LayoutManager
            GridLayoutManager gridLayoutManager = new GridLayoutManager(
                    this,
                    1,
                    GridLayoutManager.VERTICAL,
                    false);

            // （2）创建Adapter
            HideAdapter hideAdapter = new HideAdapter(this, hideHomeList);

            // （3）设置布局
            recyclerView.setLayoutManager(gridLayoutManager);

            // （4）设置适配器
            recyclerView.setAdapter(hideAdapter);
        }
    }
}
