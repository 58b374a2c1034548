/*
 * Shows the records returned by CalculatorPrefs.getRecordList in a vertical RecyclerView, or an
 * empty-state layout when there are none. initData builds the adapter, gives it a
 * RecordFragmentHolder that holds this fragment as its listener, and registers with EventBus until
 * onDestroy. It uses the views found in initView, so initView must run first. refreshData rereads
 * the records on a FLUSH_RECORD event and whenever the page becomes visible after its root view
 * exists.
 */
package cn.rs.steel.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.rs.steel.R;
import cn.rs.steel.adapter.RecordAdapter;
import cn.rs.steel.base.BaseFragment;
import cn.rs.steel.bean.RecordBean;

import handler.RecordFragmentHolder;

import event.FlushRecordEvent;

import java.util.List;

import app.CalculatorPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecordFragment extends BaseFragment {

    /**
     * The list last read from preferences; refreshData replaces it and passes the same reference
     * to the adapter.
     */
    public List<RecordBean> records;
    public RecordAdapter adapter;
    public RecyclerView recordList;
    public LinearLayout emptyView;

    @Override
    public final int getLayoutId() {
        return 2131492935;
    }

    @Override
    public final void initData() {
        EventBus.getDefault().register(this);
        records = CalculatorPrefs.getRecordList();
        adapter = new RecordAdapter(getContext(), records);
        // The listener is set before the adapter is attached, so it is in place before any row is
        // bound.
        adapter.listener = new RecordFragmentHolder(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recordList.setLayoutManager(layoutManager);
        recordList.setAdapter(adapter);
        recordList.setNestedScrollingEnabled(false);
        // Exactly one of the list and the empty view ends up visible, chosen by whether any
        // records were loaded.
        if (!records.isEmpty()){
            recordList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else {
            recordList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public final void initListeners() {
    }

    @Override
    public final void initView(View view) {
        recordList = view.findViewById(R.id.rd_list);
        emptyView = view.findViewById(R.id.ll_record_empty);
    }


    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);     //解注册
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlushRecordEvent event){
        // message must be non-null because equals is called on it; only FLUSH_RECORD triggers a
        // reload here.
        if (event.message.equals("FLUSH_RECORD")){
            refreshData();
        }
    }

    /**
     * Rereads all records and calls notifyDataSetChanged rather than per-item updates; when the
     * result is empty, only visibility changes and the adapter keeps its earlier list behind the
     * hidden RecyclerView.
     */
    public final void refreshData() {
        records = CalculatorPrefs.getRecordList();
        if (!records.isEmpty()){
            adapter.records = records;
            adapter.notifyDataSetChanged();
            recordList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else {
            recordList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager may mark the page visible before its view exists; the view then loads itself.
        if (isVisibleToUser && rootView != null) {
            refreshData();
        }
    }

}
