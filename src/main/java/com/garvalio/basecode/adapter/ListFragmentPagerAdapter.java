/*
 * Serves pages from a caller-owned fragment list through FragmentPagerAdapter, returning null and
 * a count of zero when the list is null.
 */
package com.garvalio.basecode.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ListFragmentPagerAdapter extends FragmentPagerAdapter {
    private FragmentManager fm;
    private List<Fragment> mList;
    private int position;

    public ListFragmentPagerAdapter(FragmentManager fm, List<Fragment> mList) {
        super(fm);
        this.fm = fm;
        this.mList = mList;
    }

    public Fragment getItem(int position) {
        this.position = position;
        return mList != null ? mList.get(position) : null;
    }

    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * The base PagerAdapter answer is POSITION_UNCHANGED, so changing the list does not rebuild
     * pages already shown.
     */
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }
}
