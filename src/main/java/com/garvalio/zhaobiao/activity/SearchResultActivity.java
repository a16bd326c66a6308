/*
 * Shows search results as five tabs, each backed by its own fragment, in a ViewPager linked to a
 * TabLayout. initData reads a tab code ("key") and the query text ("search") from the launching
 * intent, builds the pager and opens the tab the code maps to. toValue hands the stored query to
 * whoever asks for it. When the screen is destroyed, the picture library's cache directory is
 * deleted.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.SearchResultAdapter;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.fragment.SearchResult1Fragment;
import com.garvalio.zhaobiao.fragment.SearchResult2Fragment;
import com.garvalio.zhaobiao.fragment.SearchResult3Fragment;
import com.garvalio.zhaobiao.fragment.SearchResult4Fragment;
import com.garvalio.zhaobiao.fragment.SearchResult5Fragment;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.tab)
    TabLayout mTab;
    @BindView(R.id.vp_view_page)
    ViewPager mViewPage;
    /**
     * Query text from the intent; null if the intent carried no "search" extra.
     */
    private String search;
    private int type=0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_search_9);
        // A missing "key" extra gives 0, which opens the first tab.
        type = getIntent().getIntExtra("key",0);
        search = getIntent().getStringExtra("search");
        // Titles are listed in the same order as the fragments below, and both lists go to
        // SearchResultAdapter together, so adding or moving a tab means changing both lists.
        List<String> mTabList = new ArrayList<>();
        mTabList.add("资源共享库");
        mTabList.add("招标资源共享");
        mTabList.add("行业人才速递");
        mTabList.add("工作室资源合作");
        mTabList.add("招商加盟资源库");

        List<Fragment> mList = new ArrayList<>();
        mList.add(new SearchResult1Fragment());
        mList.add(new SearchResult2Fragment());
        mList.add(new SearchResult3Fragment());
        mList.add(new SearchResult4Fragment());
        mList.add(new SearchResult5Fragment());
        mViewPage.setAdapter(new SearchResultAdapter(getSupportFragmentManager(), mTabList, mList));
        // Must follow setAdapter, because the TabLayout builds its tabs from the pager's adapter
        // at this call.
        mTab.setupWithViewPager(mViewPage);
        // Maps the caller's type code to a tab index: 1→1, 4→2, 5→3, 6→4. Any other code, such as
        // 0, 2 or 3, stays on tab 0, so tabIndex always falls within the five tabs.
        int tabIndex = 0;
        switch (type){
            case 1:
                tabIndex = 1;
                break;
            case 4:
                tabIndex = 2;
                break;
            case 5:
                tabIndex = 3;
                break;
            case 6:
                tabIndex = 4;
                break;
        }

        mViewPage.setCurrentItem(tabIndex);
        // Selecting the tab as well as the page keeps the tab strip's highlight in step with the
        // shown page.
        mTab.getTabAt(tabIndex).select();
    }

    /**
     * Returns the query read in initData, so it gives null if called before initData has run.
     */
    public String toValue(){
        return search;
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the picture library's cached files each time this screen is destroyed.
        PictureFileUtils.deleteCacheDirFile(this);
    }
}
