/*
 * Shows history entries of kind "4" as a paged list. getList requests one page with the token
 * stored under userAccessToken, parses the JSON array into MyFootM1 rows, and either replaces or
 * appends them in the adapter. Pull-to-refresh resets page to 1 and reloads, the adapter's
 * load-more hook fetches the next page, and a tap routes to a detail screen with the row's info
 * type and id. The page counter and the adapter's row list are the state these paths share.
 * initEvent uses the adapter that initData builds, so initData has to run first.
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
import com.garvalio.zhaobiao.adapter.MyFootAdapter1;
import com.garvalio.zhaobiao.base.BaseFragment;
import com.garvalio.zhaobiao.bean.MyFootM1;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;

import java.util.List;

public class FootPrints4Fragment extends BaseFragment {

    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.swf_view)
    SwipeRefreshLayout swf_view;

    private MyFootAdapter1 mAdapter;
    private List<MyFootM1> mList;
    private EmptyView emptyView;
    /**
     * Next page number to request. It starts at 1, is reset to 1 by refresh, and only advances
     * after a response of at least 10 rows, so 1 also marks that the coming response replaces the
     * list instead of extending it.
     */
    private int page = 1;

    @Override
    protected int layoutId() {
        return R.layout.fragment_foot_print;
    }

    @Override
    protected void initData() {
        emptyView = new EmptyView(getContext());
        mAdapter = new MyFootAdapter1();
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
                // Back to page 1, so getList clears the rows and the response replaces them
                // instead of being appended.
                page = 1;
                getList();
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No increment here: page was already advanced when the previous full page
                // arrived, so this asks for the next unseen page.
                getList();
            }
        }, rey_view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped row's info type and id. The path must
                // match a registered route. A row without info has nothing to open.
                if (mAdapter.getData().get(position).getInfo() == null) {
                    return;
                }
                ARouter.getInstance().build("/ui/ZtenderDetail").withString("type",mAdapter.getData().get(position).getInfo().getType()).withString("id",mAdapter.getData().get(position).getInfo().getId()).navigation();
            }
        });
    }

    private void getList() {
        // On page 1 the old rows are dropped and the refresh spinner is stopped before the request
        // is sent, not when the response comes back.
        if (1 == page) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            swf_view.setRefreshing(false);
        }
        MyLog.i("我的足迹-----------------");
        // Kind "4" selects which history is returned. The callback never reads code, so any result
        // text goes to the parser.
        MyRequest.mineHistory(SpHelper.getString(getActivity(), "userAccessToken"), "4", page, new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                MyLog.i("我的足迹----------------6666666-");

                try {
                    MyLog.i("我的足迹" + result);
                    // Text that is not a JSON array of MyFootM1 throws here and lands in the catch
                    // block below.
                    mList = JSON.parseArray(result, MyFootM1.class);
                    // A row whose getInfo() is null has no info fields to log.
                    for(int i=0;i<mList.size();i++){
                        MyLog.e("getAddr:"+mList.get(i).getAddr());
                        MyLog.e("getAid:"+mList.get(i).getAid());
                        MyLog.e("getCreateTime:"+mList.get(i).getCreateTime());
                        MyLog.e("getId:"+mList.get(i).getId());
                        MyLog.e("getIssuer_id:"+mList.get(i).getIssuer_id());
                        MyLog.e("getStatus:"+mList.get(i).getStatus());
                        MyLog.e("getType:"+mList.get(i).getType());
                        MyLog.e("getUid:"+mList.get(i).getUid());
                        if (mList.get(i).getInfo() == null) {
                            continue;
                        }
                        MyLog.e("getInfo().getContent():"+mList.get(i).getInfo().getContent());
                        MyLog.e("getInfo().getCreateTime():"+mList.get(i).getInfo().getCreateTime());
                        MyLog.e("getInfo().getProvince():"+mList.get(i).getInfo().getProvince());
                        MyLog.e("getInfo().getId():"+mList.get(i).getInfo().getId());
                        MyLog.e("getInfo().getSeeNum():"+mList.get(i).getInfo().getSeeNum());
                        MyLog.e("getInfo().getPublishTime():"+mList.get(i).getInfo().getPublishTime());
                        MyLog.e("getInfo().getTime():"+mList.get(i).getInfo().getTime());
                        MyLog.e("getInfo().getTitle():"+mList.get(i).getInfo().getTitle());
                        MyLog.e("getInfo().getType():"+mList.get(i).getInfo().getType());
                    }
                    // later pages are appended to the ones already shown
                    if (1 == page) {
                        mAdapter.setNewData(mList);
                    } else {
                        mAdapter.addData(mList);
                    }
                    mAdapter.loadMoreComplete();
                    // Fewer than 10 rows is taken as the last page. Example: page 2 brings 10
                    // rows, so page becomes 3; page 3 brings 4 rows, so loadMoreEnd stops further
                    // load-more and page stays 3.
                    if (mList.size() < 10) {
                        mAdapter.loadMoreEnd();
                    } else {
                        page = page + 1;
                    }
                } catch (Exception e) {
                    // Parse or logging failures are only printed; the shown rows and page stay as
                    // they were, and the same page is asked again at the next load-more.
                    e.printStackTrace();
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }

}
