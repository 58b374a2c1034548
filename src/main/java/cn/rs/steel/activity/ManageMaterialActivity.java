/*
 * Shows the stored material list in a vertical RecyclerView. onCreate binds views, loads the list
 * from CalculatorPrefs, hands it to a MaterialAdapter, and attaches back and add click listeners.
 * The list and adapter are kept in public fields once onCreate has run.
 */
package cn.rs.steel.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ButtonClickListener;
import app.callback.MainClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.rs.steel.R;
import cn.rs.steel.adapter.MaterialAdapter;
import cn.rs.steel.bean.MaterialBean;

import java.util.List;

import app.CalculatorPrefs;

/**
 * 原料界面
 */
public class ManageMaterialActivity extends AppCompatActivity {

    // 添加
    @BindView(R.id.add_iv)
    public ImageView addIv;

    // 返回
    @BindView(R.id.back_ll)
    public LinearLayout backLl;

    // 列表
    @BindView(R.id.material_rv)
    public RecyclerView materialRv;

    // 标题
    @BindView(R.id.title_tv)
    public TextView titleTv;

    public static final int INITIAL_MODE = 0;

    // 原料列表
    public List<MaterialBean> materials;

    // 适配器
    public MaterialAdapter materialAdapter;

    /**
     * 界面初始化
     *
     * @param savedInstanceState 缓存
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_material);
        // Must come before any use of the @BindView fields, which are null until this call; the
        // title and RecyclerView setup below depend on it.
        ButterKnife.bind(this);

        // 设置标题栏
        titleTv.setText(R.string.material);

        // 1、获取原料列表
        materials = CalculatorPrefs.getMaterialList();

        // 2、设置Adapter
        materialAdapter = new MaterialAdapter(this, materials);

        // 3、设置线性布局管理
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL,
                false);
        // The layout is vertical and not reversed, so rows appear top to bottom in the order of
        // the loaded list.
        materialRv.setLayoutManager(linearLayoutManager);

        // 3、设置Adapter
        materialRv.setAdapter(materialAdapter);

        // 关闭嵌套滚动
        materialRv.setNestedScrollingEnabled(false);

        // 4、设置点击事件
        // （1）返回
        backLl.setOnClickListener(new ButtonClickListener(this, 1));

        // （2）添加
        addIv.setOnClickListener(new MainClickListener(this, 2));
    }

}
