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

/**
 * The user's talent (行业人才速递) footprints, history type "1"; same paging as FootPrints4Fragment. A
 * row opens /ui/IndustryDetail with the post's type and id. The studio and franchise footprints
 * (FootPrints2Fragment, FootPrints3Fragment) are the same list with another type and detail route.
 */
public class FootPrints1Fragment extends BaseFragment {

    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.swf_view)
    SwipeRefreshLayout swf_view;

    private MyFootAdapter mAdapter;
    private List<MyFootM> mList;
    private EmptyView emptyView;
    private int page = 1;

    @Override
    protected int layoutId() {
        return R.layout.fragment_foot_print;
    }

    @Override
    protected void initData() {
        emptyView = new EmptyView(getContext());
        mAdapter = new MyFootAdapter();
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
                page = 1;
                getList();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList();
            }
        }, rey_view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build(detailPath()).withString("type", mAdapter.getData().get(position).getInfo().getType()).withString("id", mAdapter.getData().get(position).getInfo().getId()).navigation();
            }
        });
    }

    /**
     * mine/history 的类型
     */
    protected String historyType() {
        return "1";
    }

    /**
     * 点击条目打开的详情页
     */
    protected String detailPath() {
        return "/ui/IndustryDetail";
    }

    private void getList() {
        if (1 == page) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            swf_view.setRefreshing(false);
        }
        MyRequest.mineHistory(SpHelper.getString(getActivity(), "userAccessToken"), historyType(), page, new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                try {
                    MyLog.i("我的足迹" + result);
                    mList = JSON.parseArray(result, MyFootM.class);
                    if (1 == page) {
                        mAdapter.setNewData(mList);
                    } else {
                        mAdapter.addData(mList);
                    }
                    mAdapter.loadMoreComplete();
                    if (mList.size() < 10) {
                        mAdapter.loadMoreEnd();
                    } else {
                        page = page + 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
