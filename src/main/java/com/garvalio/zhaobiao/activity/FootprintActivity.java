/*
 * A tabbed screen with five pages, each backed by a FootPrints fragment. initData fills parallel
 * title and fragment lists, sets them on the view pager through SearchResultAdapter and links the
 * tab strip to that pager.
 */
package com.garvalio.zhaobiao.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.SearchResultAdapter;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.fragment.FootPrints1Fragment;
import com.garvalio.zhaobiao.fragment.FootPrints2Fragment;
import com.garvalio.zhaobiao.fragment.FootPrints3Fragment;
import com.garvalio.zhaobiao.fragment.FootPrints4Fragment;
import com.garvalio.zhaobiao.fragment.FootPrints5Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的足迹
 */
public class FootprintActivity extends BaseActivity {


    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.vp_view_page)
    ViewPager mViewPage;

    /**
     * Index-matched with listFragment, so both lists must be added to in the same order.
     */
    private List<String> listTitle = new ArrayList<>();
    private List<Fragment> listFragment = new ArrayList<>();

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_my_foot);

        listTitle.add("行业人才速递");
        listTitle.add("工作室资源合作");
        listTitle.add("招商加盟资源库");
        listTitle.add("招标资源共享");
        listTitle.add("资源共享库");

        listFragment.add(new FootPrints1Fragment());
        listFragment.add(new FootPrints2Fragment());
        listFragment.add(new FootPrints3Fragment());
        listFragment.add(new FootPrints4Fragment());
        listFragment.add(new FootPrints5Fragment());

        // Fragments are managed by the activity's support fragment manager.
        mViewPage.setAdapter(new SearchResultAdapter(getSupportFragmentManager(), listTitle, listFragment));
        // Called after the adapter is set so the tabs are created from the pager's pages.
        mTab.setupWithViewPager(mViewPage);
    }


    @Override
    protected int getLayoutId() {
        // Shares the search-result layout, which provides the tab and vp_view_page views.
        return R.layout.activity_search_result;
    }

    @Override
    protected void initEvent() {

    }


}
