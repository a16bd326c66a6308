/*
 * Shows history entries of kind "5" as a paged list, with the same flow as the kind 4 fragment.
 * getList fetches one page with the token stored under userAccessToken, parses it into MyFootM
 * rows, and replaces or appends them. Refresh resets page to 1, and load-more asks for the next
 * page. A tap opens the "/ui/TenderDetail" route with the row's info id as tid. page and the
 * adapter's rows are shared between these paths, and initEvent needs the adapter created in
 * initData.
 */
package com.garvalio.zhaobiao.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.view.EmptyView;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.MyFootAdapter;
import com.garvalio.zhaobiao.base.BaseFragment;
import com.garvalio.zhaobiao.bean.MyFootM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;

import java.util.List;

public class FootPrints5Fragment extends BaseFragment {

    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.swf_view)
    SwipeRefreshLayout swf_view;

    private MyFootAdapter mAdapter;
    private List<MyFootM> mList;
    private EmptyView emptyView;
    /**
     * Next page to request; 1 also means the response replaces the rows. It rises only when a
     * response holds at least 10 rows.
     */
    private int page = 1;

    @Override
    protected int layoutId() {
        return R.layout.fragment_foot_print;
    }

    @Override
    protected void initData() {
        emptyView = new EmptyView(getContext());
        mAdapter = new MyFootAdapter();
        mAdapter.setDatanumber(true, true);
        rey_view.setAdapter(mAdapter);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setNewData(mList);
        getList();
    }

    @Override
    protected void initEvent() {
        swf_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes getList clear the list and the reply replace it.
                page = 1;
                getList();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page already points past the last full page, so no increment is needed here.
                getList();
            }
        }, rey_view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/ui/TenderDetail").withString("tid", mAdapter.getData().get(position).getInfo().getId()).navigation();
            }
        });
    }

    private void getList() {
        // Page 1 empties the list and stops the refresh spinner at once, before the request goes
        // out.
        if (1 == page) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            swf_view.setRefreshing(false);
        }
        MyLog.i("我的足迹-----------------");
        // Kind "5" picks this history. code is not read, so every reply goes straight to parsing,
        // and text that is not a MyFootM array throws into the catch.
        MyRequest.mineHistory(SpHelper.getString(getActivity(), "userAccessToken"), "5", page, new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                MyLog.i("我的足迹----------------6666666-");

                try {
                    MyLog.i("我的足迹" + result);
                    mList = JSON.parseArray(result, MyFootM.class);
                    // later pages are appended to the ones already shown
                    if (1 == page) {
                        mAdapter.setNewData(mList);
                    } else {
                        mAdapter.addData(mList);
                    }
                    mAdapter.loadMoreComplete();
                    // Example: a page of 10 rows moves page from 1 to 2; a page of 6 calls
                    // loadMoreEnd and leaves page as it is, ending load-more.
                    if (mList.size() < 10) {
                        mAdapter.loadMoreEnd();
                    } else {
                        page = page + 1;
                    }
                } catch (Exception e) {
                    // A parse failure is only printed, leaving the rows and page unchanged; the
                    // same page is asked again at the next load-more.
                    e.printStackTrace();
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }
}
