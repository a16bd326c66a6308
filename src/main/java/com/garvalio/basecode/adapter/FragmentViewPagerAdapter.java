/*
 * Feeds a FragmentPagerAdapter from a caller-owned fragment list plus an optional title list kept
 * in step by position. remove drops the entry at one position from both lists and notifies the
 * pager, and getItemPosition and getItemId let the pager re-place or drop existing pages after
 * such a change.
 */
package com.garvalio.basecode.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList;
    private FragmentManager fm;
    private List<CharSequence> mTabs;

    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> mList) {
        super(fm);
        this.fm = fm;
        this.mList = mList;
    }

    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> mList,List<CharSequence> mTabs) {
        super(fm);
        this.fm = fm;
        this.mList = mList;
        this.mTabs = mTabs;
    }

    /**
     * Each list is checked on its own, so a shorter title list is just skipped;
     * notifyDataSetChanged can run twice in one call.
     */
    public void remove(int position){
        if(mList != null && mList.size()>position){
            mList.remove(position);
            notifyDataSetChanged();
        }
        if(mTabs != null && mTabs.size()>position){
            mTabs.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * A removed page is dropped and the pages after it move down one place. Each fragment keeps
     * its own id, so a place is never given the fragment that was shown there before.
     */
    @Override
    public int getItemPosition(Object object) {
        int position = mList != null ? mList.indexOf(object) : -1;
        return position >= 0 ? position : POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds each page's fragment tag from this id; mList must not be
        // null here.
        return mList.get(position).hashCode();
    }

    /**
     * 标题
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions beyond the title list return null, giving that page no title.
        return mTabs != null && mTabs.size()>position? mTabs.get(position) : null;
    }
}
