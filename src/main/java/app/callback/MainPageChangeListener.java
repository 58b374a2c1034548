/*
 * Passes each newly selected ViewPager page index to MainActivity.selectTab. The scroll-progress
 * and scroll-state callbacks are left empty, so swiping only has an effect once a page is
 * selected.
 */
package app.callback;

import androidx.viewpager.widget.ViewPager;

import cn.rs.steel.activity.MainActivity;

/**
 * `MainActivity` 的 `OnPageChangeListener`
 */
public final class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
