/*
 * Shows one fragment of a list at a time in a container layout, picked by which RadioButton of a
 * RadioGroup is checked. The adapter registers itself as the group's listener and checks the first
 * button on construction. onCheckedChanged maps the checked button to a fragment index, and
 * switchFragment hides every other fragment and adds the chosen one on first use. mCurrentTab
 * holds the shown index; switchFragment reads it as the previous tab before overwriting it.
 * Buttons match fragments by order, and non-RadioButton children of the group are skipped.
 */
package com.garvalio.basecode.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * RadioButton关联切换Fragment的帮助类
 */

public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {
    private List<Fragment> mFragmentList;
    private RadioGroup mRadioGroup;
    private FragmentManager mFragmentManager;
    private OnTabChangedListener mListener;
    private int mFrameLayoutId;
    /**
     * Index into mFragmentList of the shown fragment; it starts at 0, so getCurrentFragment needs
     * a non-empty list.
     */
    private int mCurrentTab;

    /**
     * @param fragmentManager fragment的管理者
     * @param frameLayoutId   嵌入fragment的的layout id
     */
    public FragmentTabAdapter(FragmentManager fragmentManager, List<Fragment> fragments, int frameLayoutId, RadioGroup rg) {
        mFragmentList = fragments;
        mRadioGroup = rg;
        mFragmentManager = fragmentManager;
        mFrameLayoutId = frameLayoutId;
        init();
    }

    private void init() {
        if (mRadioGroup != null) {
            // The listener is set before the first button is checked, so that check runs
            // onCheckedChanged and shows fragment 0; if the button is already checked,
            // setChecked(true) fires no change.
            mRadioGroup.setOnCheckedChangeListener(this);
            if(mRadioGroup.getChildCount()>0){
                View childAt = mRadioGroup.getChildAt(0);
                if(childAt instanceof RadioButton){
                    ((RadioButton)childAt).setChecked(true);
                }
            }
        }
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int parentChildCount = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View childAt = group.getChildAt(i);
            if (childAt instanceof RadioButton) {
                // realPosition counts only RadioButtons: with children [button, divider, button],
                // the second button at i = 2 gives fragment index 1.
                int realPosition = i - parentChildCount;
                if (((RadioButton) childAt).isChecked()) {
                    switchFragment(realPosition);
                    if (null != mListener) {
                        // The listener gets the raw child index i, not realPosition, so the two
                        // differ when the group holds other views.
                        mListener.onTabChanged(group, checkedId, i);
                    }
                }
            } else {
                parentChildCount++;
            }
        }
    }

    /**
     * 切换fragment显示与否
     *
     * @param index 显示fragment的索引
     */
    public void switchFragment(int index) {
        for (int i = 0; i < mFragmentList.size(); i++) {
            Fragment fragment = mFragmentList.get(i);
            // Each fragment gets its own transaction, committed at the end of its loop turn.
            FragmentTransaction ft = obtainFragmentTransaction(index);
            if (index == i) {
                // mCurrentTab still holds the previous tab here, so the fragment being left is
                // paused; switching from 0 to 2 pauses fragment 0 and resumes fragment 2 if it was
                // added before.
                getCurrentFragment().onPause();
                if (fragment.isAdded()) {
                    fragment.onResume();
                } else {
                    try {
                        ft.add(mFrameLayoutId, fragment);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }
        // Updated only after the loop, which is what lets the pause call above reach the old tab.
        mCurrentTab = index;
    }

    /**
     * index is not used; each call opens a fresh transaction.
     */
    private FragmentTransaction obtainFragmentTransaction(int index) {
        return mFragmentManager.beginTransaction();
    }

    public void showTab(int index) {
        // index counts all children, other views included; an index past the end or a
        // non-RadioButton child does nothing, and a checked button switches through
        // onCheckedChanged.
        if (mRadioGroup.getChildCount() > index) {
            View childAt = mRadioGroup.getChildAt(index);
            if (childAt instanceof RadioButton) {
                ((RadioButton) childAt).setChecked(true);
            }
        }
    }

    /**
     * 显示Fragment
     */
    public void showFragment(Fragment fragment){
        for(int i=0;i<mFragmentList.size();i++){
            Fragment f = mFragmentList.get(i);
            // Matches by class name, so passing a new instance of a class already in the list
            // shows the listed one, not the argument.
            if(f.getClass().getName().equals(fragment.getClass().getName())){
                switchFragment(i);
                return;
            }
        }
        // No RadioButton is checked here, so the group's checked state is left as it was.
        addFragment(fragment);
        switchFragment(mFragmentList.size()-1);
    }

    public void addFragment(Fragment fragment) {
        mFragmentList.add(fragment);
    }

    /**
     * The shown fragment keeps its place in mCurrentTab: removing one before it moves it down one,
     * and removing the shown one makes the one before it current.
     */
    public void removeFragment(Fragment fragment) {
        // indexOf gives -1 for a fragment not in the list; remove then returns false and
        // mCurrentTab stays unchanged.
        int index = mFragmentList.indexOf(fragment);
        if (mFragmentList.remove(fragment) && mCurrentTab >= index && mCurrentTab > 0) {
            mCurrentTab--;
        }
    }

    public void removeFragment(int index) {
        // List.remove throws IndexOutOfBoundsException for an index outside the list; only the
        // list changes and no transaction runs.
        mFragmentList.remove(index);
        if (mCurrentTab >= index && mCurrentTab > 0) {
            mCurrentTab--;
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public Fragment getCurrentFragment() {
        // Throws IndexOutOfBoundsException when the list is empty or mCurrentTab is past its end.
        return mFragmentList.get(mCurrentTab);
    }

    public int getFragmentCount() {
        return mFragmentList != null ? mFragmentList.size() : 0;
    }

    /**
     * 切换Tab的监听器
     */
    public interface OnTabChangedListener {
        /**
         * 切换Tab的时候是调用
         * @param group     RadioGroup对象
         * @param checkedId 选中点ID
         * @param index     选中点索引位置
         */
        void onTabChanged(RadioGroup group, int checkedId, int index);
    }

    public void setOnTabChangedListener(OnTabChangedListener listener) {
        this.mListener = listener;
    }


}
