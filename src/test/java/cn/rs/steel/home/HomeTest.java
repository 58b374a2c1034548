/*
 * Checks the main screen: the bottom tabs and its pager, the tiles and headers of the home grid,
 * and hiding a calculator from home and bringing it back. The hidden list is written to
 * CalculatorPrefs before MainActivity starts, so the grid is built from it. Resource ids of the
 * title arrays are used as raw numbers, each paired with the family type its section opens.
 */
package cn.rs.steel.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import app.CalculatorPrefs;
import cn.rs.steel.AppTestCase;
import cn.rs.steel.R;
import cn.rs.steel.activity.MainActivity;
import cn.rs.steel.activity.MyHideActivity;
import cn.rs.steel.bean.HomeBean;
import cn.rs.steel.calculate.CalculateActivity;

/** J2.1, J3.1, J3.2, J8.3: the main screen, its tabs and the home grid. */
public class HomeTest extends AppTestCase {
    @Test
    public void tabsSelectTheirPages_J8_3() {
        MainActivity a = start(MainActivity.class);
        // Tab i must select page pages[i]; the loop ends on ll_1 and page 0, so the home label is
        // highlighted and Mine is not.
        int[] tabs = {R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_1};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            click(a.getWindow().getDecorView(), tabs[i]);
            assertEquals(pages[i], a.vpMain.getCurrentItem());
        }
        assertEquals(a.getColor(R.color.colorHunter), a.homeTv.getCurrentTextColor());
        assertEquals(a.getColor(R.color.activity_bg), a.mineTv.getCurrentTextColor());
        // the pager may mark a page visible before its view exists
        new cn.rs.steel.fragment.MineFragment().setUserVisibleHint(true);
        new cn.rs.steel.fragment.RecordFragment().setUserVisibleHint(true);
    }

    @Test
    public void tileOpensItsCalculator_J2_1() {
        MainActivity a = start(MainActivity.class);
        RecyclerView sections = a.findViewById(R.id.rv_list2);
        // Position 2 of the second section is the round bar tile.
        View tile = row(sections, 2);
        assertEquals("圆型", ((TextView) tile.findViewById(R.id.title)).getText().toString());
        tile.performClick();
        Intent intent = nextStarted();
        assertEquals(CalculateActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("圆型", intent.getStringExtra("name"));
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals(R.drawable.pic_round, intent.getIntExtra("coverResourceId", 0));
        // every title of the five sections opens a calculator
        String[][] arrays = {{"1", "2130903040"}, {"2", "2130903044"}, {"3", "2130903042"}, {"4", "2130903043"}, {"5", "2130903041"}};
        for (String[] s : arrays) {
            for (String title : a.getResources().getStringArray(Integer.parseInt(s[1]))) {
                intent = new Intent(a, CalculateActivity.class).putExtra("name", title).putExtra("type", Integer.parseInt(s[0]));
                // A non-null calcShape shows that the calculator recognised the title within that
                // family.
                assertTrue(title, start(CalculateActivity.class, intent).calcShape != null);
            }
        }
    }

    @Test
    public void sectionHeadersToggleTheirGrids_J3_1() {
        MainActivity a = start(MainActivity.class);
        int[][] sections = {{R.id.fl_go_more_container6, R.id.rv_list1, R.id.iv_arrow_section1},
                {R.id.fl_go_more_container2, R.id.rv_list2, R.id.iv_arrow_section2},
                {R.id.fl_go_more_container3, R.id.rv_list3, R.id.iv_arrow_section3},
                {R.id.fl_go_more_container4, R.id.rv_list4, R.id.iv_arrow_section4},
                {R.id.fl_go_more_container5, R.id.rv_list5, R.id.iv_arrow_section5}};
        for (int[] s : sections) {
            click(a.getWindow().getDecorView(), s[0]);
            // The header animation runs for one second of looper time before visibility and arrow
            // rotation are read.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            assertEquals(View.GONE, a.findViewById(s[1]).getVisibility());
            // Collapsed means the grid is gone and the arrow turned to −90°.
            assertEquals(-90f, a.findViewById(s[2]).getRotation(), 0.01);
        }
        // the favourites grid shows only with favourites
        assertEquals(View.GONE, a.findViewById(R.id.rc_list).getVisibility());
    }

    @Test
    public void hiddenItemLeavesTheHomeAndComesBack_J3_2() {
        ArrayList<HomeBean> hide = new ArrayList<>();
        // Every title of this array is hidden as type 1, which empties the first section.
        for (String title : org.robolectric.RuntimeEnvironment.getApplication().getResources().getStringArray(2130903040)) {
            HomeBean hidden = new HomeBean();
            hidden.setTitle(title);
            hidden.setType(1);
            hidden.setSrc(R.drawable.pic_round);
            hide.add(hidden);
        }
        CalculatorPrefs.setHideList(hide);
        MainActivity main = start(MainActivity.class);
        // every title of the section hidden: its header and grid leave
        assertEquals(View.GONE, main.findViewById(R.id.fl_go_more_container6).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rv_list1).getVisibility());
        // Mine → 我的隐藏
        click(main.getWindow().getDecorView(), R.id.ll_settings);
        assertEquals(MyHideActivity.class.getName(), nextStarted().getComponent().getClassName());
        MyHideActivity a = start(MyHideActivity.class);
        // Tapping editText on the first hidden row brings it back; the list shrinks to two, so the
        // array has three titles and 螺纹钢 returns to the section.
        row(a.recyclerView, 0).findViewById(R.id.editText).performClick();
        idle();
        assertEquals(2, CalculatorPrefs.getHideList().size());
        // The main screen is still running and refreshes the section without being restarted.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fl_go_more_container6).getVisibility());
        RecyclerView section = main.findViewById(R.id.rv_list1);
        assertEquals(View.VISIBLE, section.getVisibility());
        assertEquals(1, section.getAdapter().getItemCount());
        assertEquals("螺纹钢", text(row(section, 0), R.id.title));
        click(a.getWindow().getDecorView(), R.id.back_ll);
        assertTrue(a.isFinishing());
    }
}
