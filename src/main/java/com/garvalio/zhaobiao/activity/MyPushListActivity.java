/*
 * Lists the user's own posts under four tabs, each tab with its own underline, and loads them page
 * by page using the stored access token. Two shared fields drive every request: type, the selected
 * tab as "1" to "4", and page. Tab clicks, pull-to-refresh and the pin action all reset page to 1
 * and then reload. Scrolling to the end loads the next page. Tapping a row opens the detail route
 * that matches the current tab, and a row's pin button sends a pin request for that post.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvalio.basecode.tool.JSONTool;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.view.EmptyView;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.MyPushAdapter;
import com.garvalio.zhaobiao.base.AppManager;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.MyPushM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.siberiadante.customdialoglib.CustomDialog;

import java.util.List;

import org.json.JSONObject;

public class MyPushListActivity extends BaseActivity implements View.OnClickListener {

    private MyPushAdapter myPushAdapter;
    private EmptyView emptyView;
    private List<MyPushM> mList;
    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.swf_view)
    SwipeRefreshLayout swf_view;
    @BindView(R.id.tv_tab_1)
    TextView tv_tab_1;
    @BindView(R.id.tv_tab_2)
    TextView tv_tab_2;
    @BindView(R.id.tv_tab_3)
    TextView tv_tab_3;
    @BindView(R.id.tv_tab_4)
    TextView tv_tab_4;
    @BindView(R.id.tv_line_1)
    TextView tv_line_1;
    @BindView(R.id.tv_line_2)
    TextView tv_line_2;
    @BindView(R.id.tv_line_3)
    TextView tv_line_3;
    @BindView(R.id.tv_line_4)
    TextView tv_line_4;

    /**
     * Selected tab code, "1" to "4". It is sent with every list and pin request and also picks the
     * detail route when a row is tapped.
     */
    private String type = "1";
    /**
     * One-based page number. It is reset to 1 before any reload from the top and incremented only
     * after a full page of 10.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_push_list;
    }

    @Override
    protected void initEvent() {
        tv_tab_1.setOnClickListener(this);
        tv_tab_2.setOnClickListener(this);
        tv_tab_3.setOnClickListener(this);
        tv_tab_4.setOnClickListener(this);
        // 刷新监听
        swf_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList();
                // The spinner is stopped right after the request is sent, not when the response
                // arrives.
                swf_view.setRefreshing(false);
            }
        });

        // 加载更多监听
        myPushAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getList();
            }
        }, rey_view);
        myPushAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the pin button inside a row is handled. Other child views fall through with
                // no effect.
                if (view.getId() == R.id.btn_zd) {
                    // A topStatus of "2" means the post is already pinned, so a toast is shown
                    // instead of sending a request.
                    if (myPushAdapter.getData().get(position).getTopStatus().equals("2")) {
                        Toast.makeText(MyPushListActivity.this, "已置顶", Toast.LENGTH_SHORT).show();
                    } else {
                        // The pin request carries the post id and the current tab type.
                        MyRequest.issueTop(SpHelper.getString(MyPushListActivity.this, "userAccessToken"),
                                myPushAdapter.getData().get(position).getId(), type, new RequestCallBack() {
                                    @Override
                                    public void response(int status, String message) {
                                        // After a successful pin the list reloads from page 1, so
                                        // the pinned state shows.
                                        if (status == 900) {
                                            page = 1;
                                            getList();
                                        }
                                        // The server's message is shown as a toast whatever the
                                        // status was.
                                        Toast.makeText(MyPushListActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }

                }
            }
        });
        myPushAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((Integer) MySharedPreferences.get(MyPushListActivity.this, "type", 0)).intValue();
                // 按当前选中的标签跳转详情
                switch (type) {
                    case "1":
                        // Tender rows pass only "tid". The other three tabs pass the row's own
                        // type and its id.
                        ARouter.getInstance().build("/ui/TenderDetail")
                                .withString("tid", myPushAdapter.getData().get(position).getId())
                                .navigation();
                        break;
                    case "2":
                        ARouter.getInstance().build("/ui/IndustryDetail")
                                .withString("type", myPushAdapter.getData().get(position).getType())
                                .withString("id", myPushAdapter.getData().get(position).getId())
                                .navigation();
                        break;
                    case "3":
                        ARouter.getInstance().build("/ui/ResourcesDetail")
                                .withString("type", myPushAdapter.getData().get(position).getType())
                                .withString("id", myPushAdapter.getData().get(position).getId())
                                .navigation();
                        break;
                    case "4":
                        ARouter.getInstance().build("/ui/JionDetail")
                                .withString("type", myPushAdapter.getData().get(position).getType())
                                .withString("id", myPushAdapter.getData().get(position).getId())
                                .navigation();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_tab_1:
                // In each tab case, page is set to 1 before setTabBg, because setTabBg calls
                // getList. That call then clears the old tab's rows before adding the new tab's
                // rows.
                type = "1";
                page = 1;
                setTabBg(1);
                break;
            case R.id.tv_tab_2:
                type = "2";
                page = 1;
                setTabBg(2);
                break;
            case R.id.tv_tab_3:
                type = "3";
                page = 1;
                setTabBg(3);
                break;
            case R.id.tv_tab_4:
                type = "4";
                page = 1;
                setTabBg(4);
                break;
        }
    }

    /**
     * 设置选中状态
     * @param type 1投标 2行业 3资源 4加盟
     */
    private void setTabBg(int type) {
        // All four underlines are hidden first, so exactly one is visible after a valid tab number
        // and none after any other value.
        tv_line_1.setVisibility(View.INVISIBLE);
        tv_line_2.setVisibility(View.INVISIBLE);
        tv_line_3.setVisibility(View.INVISIBLE);
        tv_line_4.setVisibility(View.INVISIBLE);
        switch (type) {
            case 1:
                tv_line_1.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_line_2.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_line_3.setVisibility(View.VISIBLE);
                break;
            case 4:
                tv_line_4.setVisibility(View.VISIBLE);
                break;
        }
        // Every tab selection reloads the list, including a tap on the tab that is already
        // selected.
        getList();
    }

    @Override
    protected void initData() {
        // mList is still unassigned here, so the adapter starts with no rows until the first
        // getList response arrives.
        mBaseTitle.setTitle(R.string.txt_mine_fragment_3);
        emptyView = new EmptyView(this);
        myPushAdapter = new MyPushAdapter();
        rey_view.setAdapter(myPushAdapter);
        myPushAdapter.setEmptyView(emptyView);
        myPushAdapter.setNewData(mList);
        // The first load uses the field defaults: tab "1" and page 1.
        getList();
    }

    private void getList() {
        MyRequest.myPubsh(SpHelper.getString(this, "userAccessToken"),
                type, page + "", new RequestCallBack() {
            @Override
            public void response(int status, String message) {
                // There is no status check here. Every response is parsed, and a body that doesn't
                // parse is only logged, after page 1 has already been cleared.
                try {
                    if (1 == page) {
                        myPushAdapter.getData().clear();
                        myPushAdapter.notifyDataSetChanged();
                    }
                    MyLog.i("我的发布" + message);
                    JSONObject jsonObjects = JSONTool.parseJSON(message);
                    // The response body is a JSON object whose "message" field holds the array of
                    // posts.
                    mList = JSON.parseArray(jsonObjects.getString("message"), MyPushM.class);
                    myPushAdapter.addData(mList);
                    myPushAdapter.loadMoreComplete();
                    // Ten rows counts as a full page. For example, 10 rows on page 1 move page to
                    // 2. 4 rows call loadMoreEnd and leave page unchanged.
                    if (mList.size() < 10) {
                        myPushAdapter.loadMoreEnd();
                    } else {
                        page++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows a centred custom dialog that can't be cancelled by touching outside it or by Back. Its
     * cancel item just dismisses it.
     */
    private void showMysDialog() {
        CustomDialog redDialog = new CustomDialog(this, R.layout.item_vip_open, new int[]{R.id.tv_title,
                R.id.tv_cancle, R.id.tv_vip_open}, 0, false, false, Gravity.CENTER);
        redDialog.show();
        redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(final CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancle:
                        redDialog.dismiss();
                        break;
                    case R.id.tv_vip_open:
                        redDialog.dismiss();
                        // The open item closes every other activity, starts MainActivity with the
                        // extra "type" set to true, and then finishes this screen, so MainActivity
                        // is left alone in the stack.
                        AppManager.finishElseAllActivity(MyPushListActivity.this);
                        Intent intent = new Intent(MyPushListActivity.this, MainActivity.class);
                        intent.putExtra("type", true);
                        startActivity(intent);
                        finish();
                        break;
                }
            }
        });
    }
}
