/*
 * Builds the home screen as a grid of collected items followed by five fixed sections whose
 * entries come from string-array resources paired with icon arrays in SectionIcons. loadData reads
 * the collected and hidden lists from CalculatorPrefs and stores the hidden titles in the shared
 * titles list. It then calls addSection once per section, which drops hidden titles and hides a
 * section's header and grid when nothing remains. The whole screen is rebuilt when a
 * FlushRecordEvent with FLUSH_HOME arrives, and the EventBus registration made in initView is
 * undone in onDestroy. toggleSection collapses or expands one grid while rotating its arrow.
 */
package cn.rs.steel.fragment;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ConfirmClickListener;
import app.callback.BackClickListener;
import app.callback.ActionClickListener;
import app.callback.DispatchClickListener;
import app.callback.ClickRouter;
import app.callback.SubmitClickListener;

import app.CalculatorPrefs;

import cn.rs.steel.R;
import cn.rs.steel.adapter.MainAdapter;
import cn.rs.steel.base.BaseFragment;
import cn.rs.steel.bean.HomeBean;

import constant.SectionIcons;

import event.FlushRecordEvent;

import listener.RotateUpdateListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {

    /**
     * The arrow's rotation serves as the expanded state. Exactly 0 animates to -90, and any other
     * value animates from -90 back to 0, including a mid-animation value such as -45. The list's
     * visibility flips at once rather than after the 300 ms animation.
     */
    public final void toggleSection(RecyclerView list,ImageView arrowIcon){
        ValueAnimator arrowRotate = arrowIcon.getRotation() == 0 ? ValueAnimator.ofFloat(0,-90) : ValueAnimator.ofFloat(-90,0);
        arrowRotate.setDuration(300);
        arrowRotate.addUpdateListener(new RotateUpdateListener(arrowIcon));
        arrowRotate.start();
        list.setVisibility(list.getVisibility() == View.VISIBLE? View.GONE:View.VISIBLE);
    }

    /**
     * mainList with mainContainer and arrowMain show the collected items; listN, sectionNContainer
     * and arrowSectionN belong to section N.
     */
    public RecyclerView mainList,list2,list3,list4,list5,list1;
    public RelativeLayout mainContainer,section2Container,
                        section3Container,section4Container,section5Container,section1Container;
    public ImageView arrowMain,arrowSection2,arrowSection3,arrowSection4,arrowSection5,arrowSection1;
    @Override
    public final void initView(View view) {
        // Registration happens here rather than in initData, so it is tied to view creation, while
        // the unregister happens in onDestroy.
        EventBus.getDefault().register(this);
        mainList = view.findViewById(R.id.rc_list);
        list2 =  view.findViewById(R.id.rv_list2);
        list3 =  view.findViewById(R.id.rv_list3);
        list4 =  view.findViewById(R.id.rv_list4);
        list5 =  view.findViewById(R.id.rv_list5);
        list1 =  view.findViewById(R.id.rv_list1);

        mainContainer = view.findViewById(R.id.fl_go_more_container);
        section2Container = view.findViewById(R.id.fl_go_more_container2);
        section3Container = view.findViewById(R.id.fl_go_more_container3);
        section4Container = view.findViewById(R.id.fl_go_more_container4);
        section5Container = view.findViewById(R.id.fl_go_more_container5);
        // section1Container is bound to the sixth container id, unlike the others, whose id suffix
        // matches their number.
        section1Container = view.findViewById(R.id.fl_go_more_container6);

        //箭头图标 - 用于展开收缩列表
        arrowSection1 = (ImageView)view.findViewById(R.id.iv_arrow_section1);
        arrowSection2 = (ImageView)view.findViewById(R.id.iv_arrow_section2);
        arrowSection3 = (ImageView)view.findViewById(R.id.iv_arrow_section3);
        arrowSection4 = (ImageView)view.findViewById(R.id.iv_arrow_section4);
        arrowSection5 = (ImageView)view.findViewById(R.id.iv_arrow_section5);
        arrowMain = (ImageView)view.findViewById(R.id.iv_arrow_main);
    }

    @Override
    public final void initData() {
        loadData();
    }

    @Override
    public final void initListeners() {
        mainContainer.setOnClickListener(new ConfirmClickListener(this,9));
        section2Container.setOnClickListener(new BackClickListener(this,9));
        section3Container.setOnClickListener(new ActionClickListener(this,11));
        section4Container.setOnClickListener(new DispatchClickListener(this,10));
        section5Container.setOnClickListener(new ClickRouter(this,8));
        section1Container.setOnClickListener(new SubmitClickListener(this,9));
    }

    @Override
    public final int getLayoutId() {
        return 2131492933;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);     //解注册
    }

    //接收通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlushRecordEvent event){
        // message must be non-null because equals is called on it; only FLUSH_HOME triggers a full
        // reload.
        if (event.message.equals("FLUSH_HOME")){
            loadData();
        }
    }

    public final void loadData(){
        // Both lists are read fresh on every load, so a title that is no longer hidden shows up
        // again after the next FLUSH_HOME.
        List<HomeBean> homeBeans = CalculatorPrefs.getCollectList();
        List<HomeBean> hideList = CalculatorPrefs.getHideList();
        // titles is cleared before refilling so that stale hidden titles do not linger, and it
        // must be filled before any addSection call, since addSection reads it.
        titles.clear();
        if (!hideList.isEmpty()){
            for (HomeBean item : hideList){
                titles.add(item.getTitle());
            }
        }
        if (!homeBeans.isEmpty()){
            mainContainer.setVisibility(View.VISIBLE);
            mainList.setVisibility(View.VISIBLE);
            // Three columns per row; for example, 7 collected items lay out as rows of 3, 3 and 1.
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3,LinearLayoutManager.VERTICAL,false);
            // A new adapter is built on each load instead of updating the previous one.
            MainAdapter mainAdapter = new MainAdapter(getActivity(),homeBeans);
            mainList.setLayoutManager(layoutManager);
            mainList.setAdapter(mainAdapter);
            mainList.setNestedScrollingEnabled(false);
        }else {
            mainContainer.setVisibility(View.GONE);
            mainList.setVisibility(View.GONE);
        }
        //加载每个分组下的内容
        String[] section2S = getResources().getStringArray(2130903044);
        // The type number passed with each section (2, 3, 4, 5, 1) is stored on every item it
        // produces, so items keep the section they came from once they reach MainAdapter.
        addSection(section2S, SectionIcons.SECTION2_ICONS,2,section2Container,list2);

        String[] section3S = getResources().getStringArray(2130903042);
        addSection(section3S,SectionIcons.SECTION3_ICONS,3,section3Container,list3);

        String[] section4S = getResources().getStringArray(2130903043);
        addSection(section4S,SectionIcons.SECTION4_ICONS,4,section4Container,list4);

        String[] section5S = getResources().getStringArray(2130903041);
        addSection(section5S,SectionIcons.SECTION5_ICONS,5,section5Container,list5);

        String[] section1S = getResources().getStringArray(2130903040);
        addSection(section1S,SectionIcons.SECTION1_ICONS,1,section1Container,list1);
    }

    /**
     * sectionIcons is indexed in parallel with sectionTitles, so it must be at least as long as
     * sectionTitles or this throws ArrayIndexOutOfBoundsException. For example, with 6 titles and
     * 2 of them hidden, 4 items remain, and each keeps the icon at its original index. When every
     * title is hidden, both the header and the grid are set to GONE; otherwise both are shown.
     */
    public final void addSection(String[] sectionTitles,int[] sectionIcons,int type,
                                      RelativeLayout moreContainer,RecyclerView list){
        // A fresh list on each call keeps sections from sharing items.
        List<HomeBean> items = new ArrayList<>();
        for (int i = 0; i<sectionTitles.length ;i++){
            // The exact string comparison scans every hidden title, so a hidden title also removes
            // an identical title in any other section.
            if (!titles.contains(sectionTitles[i])){
                HomeBean item = new HomeBean();
                item.setSrc(sectionIcons[i]);
                item.setTitle(sectionTitles[i]);
                item.setType(type);
                items.add(item);
            }
        }
        if (items.isEmpty()){
            moreContainer.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
        }else {
            moreContainer.setVisibility(View.VISIBLE);
            list.setVisibility(View.VISIBLE);
            // The layout manager and adapter are replaced on every call, so the previous grid
            // state is discarded.
            MainAdapter mainAdapter = new MainAdapter(getActivity(),items);
            list.setLayoutManager(new GridLayoutManager(getContext(), 3,LinearLayoutManager.VERTICAL,false));
            list.setAdapter(mainAdapter);
            list.setNestedScrollingEnabled(false);
        }
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Filled only by loadData with the titles of hidden items and read by addSection; because the
     * field is final, it is cleared and refilled rather than reassigned.
     */
    public final ArrayList<String> titles = new ArrayList<>();
}
