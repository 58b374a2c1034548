package cn.rs.steel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import cn.rs.steel.R;

public class MyHideActivity_ViewBinding implements Unbinder {

    @UiThread
    public MyHideActivity_ViewBinding(MyHideActivity target, View source) {
        // Ids must exist in activity_my_hide, the layout set before bind is called.
        target.backLl = ViewBindingUtils.requireView(source, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        target.titleTv = ViewBindingUtils.requireView(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.recyclerView = ViewBindingUtils.requireView(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.noRecordLl = ViewBindingUtils.requireView(source, R.id.no_record_ll, "field 'noRecordLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
    }
}
