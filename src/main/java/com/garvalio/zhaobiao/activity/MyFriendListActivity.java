/*
 * Paged list of the user's invited friends with pull-to-refresh and load-more. initData wires
 * mList into the adapter with an empty view and requests page 1. Each successful response appends
 * its entries to mList and notifies the adapter. Refresh resets to page 1 after clearing mList.
 * Load-more advances the page number, and initHttp moves it back on failure.
 */
package com.garvalio.zhaobiao.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.view.EmptyView;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.MyFriendListAdapter;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.MyFriendListM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyFriendListActivity extends BaseActivity {
    /**
     * Accumulates entries across pages; it is only emptied by a refresh.
     */
    private List<MyFriendListM.getMyFriend> mList = new ArrayList<>();
    private MyFriendListAdapter adapter;
    private EmptyView emptyView;
    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.swf_view)
    SmartRefreshLayout swfView;
    /**
     * The page number sent with the next request. It starts at 1 and is restored to 1 on refresh.
     */
    private int page=1;
    @Override
    protected void initEvent() {
        swfView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is cleared before the request, so page 1's results are not appended
                // after the old pages.
                mList.clear();
                page=1;
                initHttp();
                // The refresh indicator closes after a fixed 2000 ms delay, not when the response
                // arrives.
                swfView.finishRefresh(2000);
            }
        });
        swfView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so the request asks for the next page;
                // a failure undoes the step below.
                page++;
                initHttp();
                swfView.finishLoadMore(2000);
            }
        });
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_my_friend);
        emptyView =new EmptyView(this);
        adapter = new MyFriendListAdapter();
        rey_view.setAdapter(adapter);
        // The empty view is shown while mList has no entries, including right after a refresh
        // clears it.
        adapter.setEmptyView(emptyView);
        adapter.setNewData(mList);
        initHttp();
    }

    private void initHttp() {
        MyRequest.Yaoqing(SpHelper.getString(getActivity(), "userAccessToken"), page, new RequestCallBack() {
            @Override
            public void response(int status, String result) {
                MyLog.i("邀请好友列表"+result);
                // Only status 900 is parsed. Other statuses and empty pages add nothing; an empty
                // page keeps its incremented value.
                if(status==900){
                    try {
                        MyFriendListM mFriend=JSON.parseObject(result,MyFriendListM.class);
                        // An empty page adds nothing and skips the redraw.
                        if(mFriend.getLists().size()!=0){
                            mList.addAll(mFriend.getLists());
                            adapter.notifyDataSetChanged();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if(page>1){
                    // the next load-more asks for the failed page again
                    page--;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_friend_list;
    }
}
