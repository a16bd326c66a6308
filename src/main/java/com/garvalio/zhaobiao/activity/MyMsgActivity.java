/*
 * Shows the user's messages as a paged list loaded with the access token stored under
 * "userAccessToken". Each time the screen resumes, and on each pull-to-refresh, it reloads from
 * page 1. Scrolling to the end asks for the next page, and tapping a row opens the message detail
 * route. The shared page counter moves forward only when a full page of 10 rows arrives. initEvent
 * attaches its listeners to the adapter that initData creates, so initData has to run first.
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
 * 我的消息
 */
public class MyMsgActivity extends BaseActivity {

    private MyMsgAdapter mAdapter;
    private EmptyView emptyView;
    private List<MyMsgM> mList;

    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.swf_view)
    SwipeRefreshLayout swf_view;

    /**
     * One-based page number, sent as a string. Refresh and onResume set it to 1, and a successful
     * full page increments it.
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
                // Sends the flag "type" as true together with the id of the row at the tapped
                // position.
                ARouter.getInstance().build("/ui/MsgDetail")
                        .withBoolean("type",true)
                        .withString("msgId", mAdapter.getData().get(position).getId())
                        .navigation();

            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMsgList();
            }
        },rey_view);
        // 刷新监听
        swf_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getMsgList();
                // The spinner is stopped as soon as the request is sent, without waiting for the
                // response.
                swf_view.setRefreshing(false);
            }
        });
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_msg_2);
        emptyView = new EmptyView(this);
        mAdapter = new MyMsgAdapter();
        rey_view.setAdapter(mAdapter);
        mAdapter.setEmptyView(emptyView);
        // mList has not been assigned yet at this point, so the adapter starts with no rows.
        mAdapter.setNewData(mList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 here means the list reloads from the top each time this screen comes
        // back into view, for example after returning from the detail screen.
        page = 1;
        getMsgList();
    }

    private void getMsgList() {
        MyRequest.messageListStstem(SpHelper.getString(this, "userAccessToken"), page + "", new RequestCallBack() {
            @Override
            public void response(int status, String message) {
                // Only status 900 touches the list. Any other status leaves both the rows and the
                // load-more state as they were.
                if (status == 900) {
                    try {
                        // For page 1 the old rows are cleared before the new ones are added, so a
                        // refresh replaces the list instead of duplicating it.
                        if (1 == page) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        mList = JSON.parseArray(message, MyMsgM.class);
                        mAdapter.addData(mList);
                        mAdapter.loadMoreComplete();
                        // Ten rows is treated as a full page. If page 1 returns 10 rows, page
                        // becomes 2 and more loading stays on. If it returns 7 rows, loadMoreEnd
                        // is called and page stays at 1.
                        if (mList.size() < 10) {
                            mAdapter.loadMoreEnd();
                        } else {
                            page++;
                        }
                    } catch (Exception e) {
                        // A parse failure is only logged. Rows already cleared for page 1 stay
                        // cleared.
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
