/*
 * Supplies tab pages from a fixed list of fragments, with titles matched by index. getCount
 * follows the fragment list, so titles needs at least as many entries. A shorter array makes
 * getPageTitle throw ArrayIndexOutOfBoundsException.
 */
package tw.pelrolio.android.adapter.examination;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 审批的页签：每页一个 Fragment，标题与之按序对应
 */
public class ExaminationPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public ExaminationPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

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
