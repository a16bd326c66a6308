/*
 * Shows the user's saved items in five categories chosen by tabs, loading them page by page into a
 * RecyclerView. Selecting a tab sets the category code in type and resets page. getList then sends
 * the page, the type and the stored access token through MyRequest and appends the parsed results
 * to the adapter. Swipe-to-refresh restarts from page 1, and the adapter's load-more callback
 * fetches the next page. Tapping an item routes through ARouter to a detail screen chosen by the
 * current category.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.view.EmptyView;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.MyCollectAdapter;
import com.garvalio.zhaobiao.base.AppManager;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.MyCllectM;
import com.garvalio.zhaobiao.bean.UserInfoDataM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.siberiadante.customdialoglib.CustomDialog;

import java.util.List;

public class MyCollectActivity extends BaseActivity {
    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.swf_view)
    SwipeRefreshLayout swf_view;
    @BindView(R.id.tab)
    TabLayout tab;
    private MyCollectAdapter mAdapter;
    /**
     * Next page to request, starting at 1. It advances only after a full reply, and when it is 1,
     * getList first clears the list.
     */
    private int page = 1;
    /**
     * The latest list request. A late reply to an earlier one (another filter or page) is dropped.
     */
    private int request;
    private EmptyView emptyView;
    /**
     * Category code sent to the server and used to pick the detail route. It is one of "1" to "5",
     * matching tab positions 0 to 4.
     */
    private String type = "1";
    /**
     * Holds only the most recently parsed page; the adapter keeps the accumulated entries.
     */
    private List<MyCllectM> mList;
    private UserInfoDataM userInfoM;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initEvent() {
        // Pull-to-refresh restarts from the first page. getList then clears the current entries
        // and stops the spinner at once, before the reply arrives.
        swf_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList();
            }
        });
        // Load-more keeps the current page, which the last full reply already advanced, so it
        // fetches the following page.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList();
            }
        }, rey_view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int userType = (int) MySharedPreferences.get(MyCollectActivity.this, "type", 0);
                // The route depends on the selected category, not on the item. For example, on the
                // fourth tab type is "4", so a tap opens /ui/ZtenderDetail with the item's info
                // type and id. Category "5" passes only the id, under the key tid.
                switch (type) {
                    case "1":
                        ARouter.getInstance().build("/ui/IndustryDetail").withString("type", mAdapter.getData().get(position).getInfo().getType()).withString("id", mAdapter.getData().get(position).getInfo().getId()).navigation();
                        break;
                    case "2":
                        ARouter.getInstance().build("/ui/ResourcesDetail").withString("type", mAdapter.getData().get(position).getInfo().getType()).withString("id", mAdapter.getData().get(position).getInfo().getId()).navigation();
                        break;
                    case "3":
                        ARouter.getInstance().build("/ui/JionDetail").withString("type", mAdapter.getData().get(position).getInfo().getType()).withString("id", mAdapter.getData().get(position).getInfo().getId()).navigation();
                        break;
                    case "4":
                        ARouter.getInstance().build("/ui/ZtenderDetail").withString("type", mAdapter.getData().get(position).getInfo().getType()).withString("id", mAdapter.getData().get(position).getInfo().getId()).navigation();
                        break;
                    case "5":
                        ARouter.getInstance().build("/ui/TenderDetail").withString("tid", mAdapter.getData().get(position).getInfo().getId()).navigation();
                        break;
                }

            }
        });
    }

    @Override
    protected void initData() {
        // The five tab positions 0 to 4 map in order to category codes "1" to "5".
        tab.addTab(tab.newTab().setText("行业人才速递"));
        tab.addTab(tab.newTab().setText("工作室资源合作"));
        tab.addTab(tab.newTab().setText("招商加盟资源库"));
        tab.addTab(tab.newTab().setText("招标资源共享"));
        tab.addTab(tab.newTab().setText("资源共享库"));
        // The listener is attached after the tabs are added, so the first tab's automatic
        // selection triggers no load. The initial request is made at the end of this method.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case resets page so that getList clears the previous category's entries. It
                // also passes the same category number to the adapter's setDataNumber.
                switch (tab.getPosition()) {
                    case 0:
                        page = 1;
                        type = "1";
                        mAdapter.setDataNumber(1);
                        getList();
                        break;
                    case 1:
                        page = 1;
                        type = "2";
                        mAdapter.setDataNumber(2);
                        getList();
                        break;
                    case 2:
                        page = 1;
                        type = "3";
                        mAdapter.setDataNumber(3);
                        getList();
                        break;
                    case 3:
                        page = 1;
                        type = "4";
                        mAdapter.setDataNumber(4);
                        getList();
                        break;
                    case 4:
                        page = 1;
                        type = "5";
                        mAdapter.setDataNumber(5);
                        getList();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        userInfoM = (UserInfoDataM) getIntent().getSerializableExtra("bean");
        mBaseTitle.setTitle(R.string.txt_my_collect);
        emptyView = new EmptyView(this);
        mAdapter = new MyCollectAdapter();
        // Starts on category 1 to match the default value of type.
        mAdapter.setDataNumber(1);
        rey_view.setAdapter(mAdapter);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setNewData(mList);
        getList();
    }

    /**
     * Requests the current page for the current category. On page 1 it empties the adapter first,
     * so a refresh or tab switch never mixes old and new entries.
     */
    private void getList() {
        if (1 == page) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            swf_view.setRefreshing(false);
        }
        // Example: page 2 of category 1 is in flight as request 4. Switching tabs sends request 5,
        // so the late reply to request 4 fails the check below and is ignored.
        final int sent = ++request;
        MyRequest.myCollect(SpHelper.getString(this, "userAccessToken"), page + "", type, new RequestCallBack() {
            @Override
            public void response(int status, String responseString) {
                if (sent != request) {
                    return;
                }
                // Only status 900 fills the list. Any other status, or a reply that fails to
                // parse, leaves the list as it was and ends the load-more in progress.
                if (status == 900) {
                    try {
                        MyLog.i("我的收藏"+responseString);
                        mList = JSON.parseArray(responseString, MyCllectM.class);
                        mAdapter.addData(mList);
                        mAdapter.loadMoreComplete();
                        // A page shorter than 10 entries is taken as the last one. With 7 entries,
                        // loading ends and page stays; with 10 entries, page moves from 1 to 2 for
                        // the next load-more.
                        if (mList.size() < 10) {
                            mAdapter.loadMoreEnd();
                        } else {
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

    /**
     * 显示弹窗
     */
    private void showMysDialog() {
        // Builds a centred dialog from item_vip_open, with clicks wired for the title, cancel and
        // open views.
        CustomDialog redDialog = new CustomDialog(this,
                R.layout.item_vip_open,
                new int[]{R.id.tv_title, R.id.tv_cancle, R.id.tv_vip_open}, 0, false, false, Gravity.CENTER);
        redDialog.show();
        redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancle://点击取消按钮
                        redDialog.dismiss();
                        break;
                    // Opening closes the other activities through AppManager. It then starts
                    // MainActivity with the extra type set to true and finishes this screen.
                    case R.id.tv_vip_open:
                        redDialog.dismiss();
                        AppManager.finishElseAllActivity(MyCollectActivity.this);
                        Intent intent = new Intent(MyCollectActivity.this, MainActivity.class);
                        intent.putExtra("type", true);
                        startActivity(intent);
                        finish();
                        break;
                }
            }
        });
    }
}
