/*
 * Shows notices as a paged list loaded with the stored access token, reusing the message layout
 * and MyMsgAdapter. The list loads as soon as data is set up and reloads from page 1 on
 * pull-to-refresh. Scrolling to the end fetches the next page, and tapping a row opens the message
 * detail route with that row's id. Unlike the my-messages list, every response path ends the
 * load-more in progress.
 */
package com.garvalio.zhaobiao.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.view.EmptyView;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.MyMsgAdapter;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.MyMsgM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;

import java.util.List;

/**
 * 通知
 */
public class NoticeActivity extends BaseActivity {

    private MyMsgAdapter mAdapter;
    private EmptyView emptyView;
    private List<MyMsgM> mList;

    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.swf_view)
    SwipeRefreshLayout swf_view;

    /**
     * One-based page number. Refresh resets it to 1 and a full page of 10 increments it. There is
     * no onResume reload here, so it only changes through these paths.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
             // Only "msgId" is passed, with no "type" flag.
             ARouter.getInstance().build("/ui/MsgDetail")
                        .withString("msgId",mAdapter.getData().get(position).getId())
                .navigation();

            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList();
            }
        },rey_view);
        // 刷新监听
        swf_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page= 1;
                getList();
                // The spinner stops as soon as the request is sent, not when it completes.
                swf_view.setRefreshing(false);
            }
        });
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_msg_3);
        emptyView = new EmptyView(this);
        mAdapter = new MyMsgAdapter();
        rey_view.setAdapter(mAdapter);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setNewData(mList);
        // The first fetch is page 1, started directly from initData.
        getList();
    }

    private void getList() {
        MyRequest.msgListPt(SpHelper.getString(this, "userAccessToken"), page + "", new RequestCallBack() {
            @Override
            public void response(int status, String message) {
                // Only status 900 changes the list; any other status leaves it as it is and ends
                // the load-more in progress.
                if (status == 900) {
                    try {
                        // Clearing on page 1 lets a refresh replace the rows instead of appending
                        // to them.
                        if (1 == page) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        mList = JSON.parseArray(message, MyMsgM.class);
                        mAdapter.addData(mList);
                        mAdapter.loadMoreComplete();
                        // A page with fewer than 10 rows is the last one. For example, 10 rows on
                        // page 2 move page to 3, and 3 rows call loadMoreEnd and keep page at 2.
                        if (mList.size() < 10) {
                            mAdapter.loadMoreEnd();
                        } else {
                            page++;
                        }
                    } catch (Exception e) {
                        // A parse failure is logged and ends the load-more. On page 1 the old rows
                        // have already been cleared by then.
                        e.printStackTrace();
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }

}
