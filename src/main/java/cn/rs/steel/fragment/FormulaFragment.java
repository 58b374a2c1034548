/*
 * Shows the formula list returned by CalculatorPrefs.getFormulaList in a vertical RecyclerView, or
 * an empty-state layout when the list has no entries. initData uses the views that initView looks
 * up, so initView must run first. initData also registers the fragment with EventBus until
 * onDestroy. The list is reread from preferences when a FlushRecordEvent with message FLUSH_FX
 * arrives on the main thread, and again each time the page becomes visible to the user.
 */
package cn.rs.steel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.MultiClickListener;

import app.CalculatorPrefs;

import cn.rs.steel.R;
import cn.rs.steel.adapter.FormulaAdapter;
import cn.rs.steel.base.BaseFragment;
import cn.rs.steel.bean.FormulaBean;

import event.FlushRecordEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FormulaFragment extends BaseFragment {

    /**
     * Holds the list last read from preferences; refreshData replaces this reference and hands the
     * same list to the adapter.
     */
    public List<FormulaBean> formulas;
    public FormulaAdapter adapter;
    public RecyclerView formulaList;
    public LinearLayout emptyView;

    @Override
    public final int getLayoutId() {
        return 2131492932;
    }

    @Override
    public final void initData() {
        // Events are delivered only between this call and the unregister in onDestroy, so
        // refreshes from FlushRecordEvent stop once the fragment is destroyed.
        EventBus.getDefault().register(this);
        formulas = CalculatorPrefs.getFormulaList();
        adapter = new FormulaAdapter(getContext(), formulas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        formulaList.setLayoutManager(layoutManager);
        formulaList.setAdapter(adapter);
        formulaList.setNestedScrollingEnabled(false);
        // Exactly one of the list and the empty view ends up visible, chosen by whether any
        // formulas were loaded.
        if (!formulas.isEmpty()){
            formulaList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else {
            formulaList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void initListeners() {
        backButton.setOnClickListener(new MultiClickListener(this, 7));
    }

    public ImageView backButton ;
    @Override
    public final void initView(View view) {
        backButton = (ImageView)view.findViewById(R.id.iv_back);
        formulaList = view.findViewById(R.id.fm_list);
        emptyView = view.findViewById(R.id.ll_empty_view);
    }

    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);     //解注册
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlushRecordEvent event){
        // message must be non-null because equals is called on it; FLUSH_RECORD and FLUSH_HOME
        // travel on the same event type and are handled by the record and home fragments instead.
        if (event.message.equals("FLUSH_FX")){
            refreshData();
        }
    }

    /**
     * Rereads the whole list and calls notifyDataSetChanged instead of per-item updates; when the
     * new list is empty, only visibility changes and the adapter keeps its previous list behind
     * the hidden RecyclerView.
     */
    public final void refreshData() {
        formulas = CalculatorPrefs.getFormulaList();
        if (!formulas.isEmpty()){
            adapter.formulas = formulas;
            adapter.notifyDataSetChanged();
            formulaList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }else {
            formulaList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloading on every show means changes saved elsewhere appear without waiting for an
        // event.
        if (isVisibleToUser) {
            refreshData();
        }
    }

}
