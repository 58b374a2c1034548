/*
 * Home grid click handler: it opens CalculateActivity for the clicked HomeBean, passing its title,
 * calculator type and cover image resource id as extras.
 */
package listener;

import android.content.Intent;
import android.view.View;

import cn.rs.steel.adapter.MainAdapter;
import cn.rs.steel.bean.HomeBean;
import cn.rs.steel.calculate.CalculateActivity;

/**
 * 首页格子: 打开对应的计算器
 */
public final class MainItemListener implements View.OnClickListener {
    public final MainAdapter adapter;
    public final HomeBean bean;

    public MainItemListener(MainAdapter adapter, HomeBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public final void onClick(View v) {
        // No initType extra is set here, unlike the record path in ItemActionListener.openRecord.
        Intent intent = new Intent(adapter.activity, CalculateActivity.class);
        intent.putExtra("name", bean.getTitle());
        intent.putExtra("type", bean.getType());
        intent.putExtra("coverResourceId", bean.getSrc());
        adapter.activity.startActivity(intent);
    }
}
