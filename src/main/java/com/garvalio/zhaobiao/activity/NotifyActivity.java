/*
 * Shows the signed-in user's interaction notices as a paged list with pull-to-refresh and
 * load-more. initData builds the adapter and fetches the first page. initEvent then hooks
 * load-more and refresh to the same getList call, so initData must run before initEvent or
 * mAdapter is still null. getList requests the current page with the stored access token. It
 * replaces the rows when page is 1, appends them otherwise, and advances page only after a full
 * page.
 */
package com.garvalio.zhaobiao.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.view.EmptyView;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.MyMsgsAdapter;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.InteractData;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;

import java.util.List;

public class NotifyActivity extends BaseActivity {

    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.swf_view)
    SwipeRefreshLayout swf_view;

    /**
     * Shown by the adapter whenever it holds no rows.
     */
    private EmptyView emptyView;
    private MyMsgsAdapter mAdapter;
    private List<InteractData> mList;
    /**
     * Next page to request, counting from 1; refresh resets it to 1 and getList advances it only
     * after a full page arrives.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_msg;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate so the annotated view fields are filled from the activity's
        // views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList();
            }
        }, rey_view);
        swf_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1; the spinner is stopped as soon as the request is
                // sent, not when the reply arrives.
                page = 1;
                getList();
                swf_view.setRefreshing(false);
            }
        });
    }

    private void getList() {
        // page is sent as a decimal string, for example "2".
        MyRequest.msgListHd(SpHelper.getString(NotifyActivity.this, "userAccessToken"), page + "", new RequestCallBack() {

            @Override
            public void response(int code, String msg) {
                // Only code 900 is handled. Any other code, or a reply that fails to parse, leaves
                // the rows and the page number unchanged and ends the load-more in progress.
                if (code == 900) {
                    try {
                        MyLog.i("互动通知" + msg);
                        // A first-page reply replaces the list instead of appending, so a refresh
                        // does not duplicate rows.
                        if (1 == page) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        mList = JSON.parseArray(msg, InteractData.class);
                        mAdapter.addData(mList);
                        mAdapter.loadMoreComplete();
                        // fewer than a full page means there is nothing more to load
                        if (mList.size() < 10) {
                            mAdapter.loadMoreEnd();
                        } else {
                            // Example: a 10-row reply on page 1 sets page to 2, so the next
                            // load-more asks for page 2; a 7-row reply ends load-more and leaves
                            // page at 1.
                            page++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_msg_4);
        emptyView = new EmptyView(this);
        mAdapter = new MyMsgsAdapter();
        rey_view.setAdapter(mAdapter);
        mAdapter.setEmptyView(emptyView);
        // mList has not been assigned yet here, so rows appear only from the first getList reply.
        mAdapter.setNewData(mList);
        getList();
    }
}
