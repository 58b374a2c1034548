/*
 * Backs a ViewPager with the caller's fragment list, one page per entry in list order;
 * FragmentStatePagerAdapter handles saving and restoring page state.
 */
package cn.rs.steel.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class VPMainAdapter extends FragmentStatePagerAdapter {
    public final String[] titles = new String[]{

    };
    /**
     * getItem and getCount read this list directly, so its order and size set the pages.
     */
    public final List<Fragment> fragments;

    public VPMainAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
