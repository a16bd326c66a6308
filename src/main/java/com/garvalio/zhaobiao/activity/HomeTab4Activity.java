/*
 * Shows a paged list of items fetched with MyRequest.articleList, filtered by a region (province,
 * city, county codes) and a type chosen by the second and third tabs. initData builds the adapter,
 * loads the region data into the picker, fetches the first page and loads the banner, while
 * initEvent wires the listeners and relies on initData having created the adapter first. Every
 * filter change, refresh or load-more goes through getOrder, which reads the shared fields page,
 * type, province, city, county and keyword. A request counter makes sure only the newest reply
 * updates the list.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvalio.basecode.picker.PickerTool;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.view.EmptyView;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.IndustryAdapter;
import com.garvalio.zhaobiao.base.AppManager;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.IndustryM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.LookUtil;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.garvalio.zhaobiao.widget.MyRecyclerView;
import com.siberiadante.customdialoglib.CustomDialog;

import java.util.List;

public class HomeTab4Activity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Holds the region tree loaded by getArea; the first tab's picker reads provinces, cities and
     * areas from it by index.
     */
    private PickerTool mPickerTool;
    @BindView(R.id.rey_view)
    MyRecyclerView rey_view;
    private IndustryAdapter mAdapter;
    private List<IndustryM> mList;
    private EmptyView emptyView;
    private CustomDialog redDialog;

    /**
     * An empty city or county id is sent as "0", both from the picker and from the fixed shortcuts
     * in onViewClicked.
     */
    private String province = "", city = "", county = "", keyword = "";
    /**
     * The next page to request. It is reset to 1 on every filter change or refresh, and raised
     * only after a full page arrives.
     */
    private int page = 1;
    /**
     * The latest list request. A late reply to an earlier one (another filter or page) is dropped.
     */
    private int request;
    @BindView(R.id.tv_tab_1)
    TextView tv_tab_1;
    @BindView(R.id.tv_tab_2)
    TextView tv_tab_2;
    @BindView(R.id.tv_tab_3)
    TextView tv_tab_3;
    @BindView(R.id.tv_line_1)
    TextView tv_line_1;
    @BindView(R.id.tv_line_2)
    TextView tv_line_2;
    @BindView(R.id.tv_line_3)
    TextView tv_line_3;
    @BindView(R.id.swf_view)
    SwipeRefreshLayout swf_view;
    /**
     * Type sent to articleList: "1" for the second tab (the default) and "2" for the third.
     */
    private String type="1";
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.iv_image)
    ImageView ivImage;


    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(this);
        tv_tab_1.setOnClickListener(this);
        tv_tab_2.setOnClickListener(this);
        tv_tab_3.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        swf_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getOrder();
                // The spinner is hidden right away, not when the reply arrives; the list is
                // cleared only once the page-1 reply comes in.
                swf_view.setRefreshing(false);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getOrder();
            }
        }, rey_view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, int position) {
                // Each item opens the detail route with that item's own type and id, read from the
                // adapter's current data at the clicked position.
                int user_level = (int) MySharedPreferences.get(HomeTab4Activity.this, "type", 0);
                ARouter.getInstance().build("/ui/IndustryDetail").withString("type", mAdapter.getData().get(position).getType())
                        .withString("id", mAdapter.getData().get(position).getId()).navigation();

            }

        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:

                ARouter.getInstance().build("/ui/Search").withInt("type", 4).navigation();
                break;
            case R.id.tv_tab_1:
                mPickerTool.showAddress(HomeTab4Activity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Looks up the chosen entries by the three picker indices. An empty city
                        // or area id becomes "0", so picking a province with no city sends
                        // province, "0", "0".
                        province = mPickerTool.getProvinces1().get(options1).getProvinceId();
                        if (mPickerTool.getCitys1().get(options1).get(options2).getCityId().equals("")) {
                            city = "0";
                        } else {
                            city = mPickerTool.getCitys1().get(options1).get(options2).getCityId();
                        }
                        if (mPickerTool.getArea1().get(options1).get(options2).get(options3).getAreaId().equals("")) {
                            county = "0";
                        } else {
                            county = mPickerTool.getArea1().get(options1).get(options2).get(options3).getAreaId();
                        }
                        // The label is the province, city and area names joined without a
                        // separator.
                        tv_tab_1.setText(mPickerTool.getProvinces1().get(options1).getProvince() +
                                mPickerTool.getCitys1().get(options1).get(options2).getCity() +
                                mPickerTool.getArea1().get(options1).get(options2).get(options3).getArea());
                        page = 1;
                        getOrder();

                    }

                });
                break;
            case R.id.tv_tab_2:
                // Only the underline of the chosen tab stays visible; switching type starts again
                // at page 1.
                tv_line_1.setVisibility(View.INVISIBLE);
                tv_line_2.setVisibility(View.VISIBLE);
                tv_line_3.setVisibility(View.INVISIBLE);
                page = 1;
                type="1";
                getOrder();
                break;
            case R.id.tv_tab_3:
                tv_line_1.setVisibility(View.INVISIBLE);
                tv_line_2.setVisibility(View.INVISIBLE);
                tv_line_3.setVisibility(View.VISIBLE);
                page = 1;
                type="2";
                getOrder();
                break;
        }
    }

    private void getOrder() {
        // Tags this request with a new number, so any reply to an earlier request (another filter
        // or page) is ignored in the callback.
        final int sent = ++request;
        MyRequest.articleList(SpHelper.getString(this, "userAccessToken"), type, province, city, county, page + "", keyword, new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                if (sent != request) {
                    return;
                }

                try {
                    MyLog.i("行业人才"+result);
                    // Because stale replies are dropped, page still holds the page that was sent.
                    // A page-1 reply therefore replaces the list instead of appending to it.
                    if (1 == page) {
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    mList = JSON.parseArray(result, IndustryM.class);
                    mAdapter.addData(mList);
                    mAdapter.loadMoreComplete();
                    // Ten rows are taken as a full page. For example, page 1 returning 10 rows
                    // moves page to 2, and a later reply with 4 rows calls loadMoreEnd and leaves
                    // page at 2.
                    if (mList.size() < 10) {
                        mAdapter.loadMoreEnd();
                    } else {
                        page++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a failed parse the load-more state is still closed and page is not
                    // advanced, so the next load-more asks for the same page again.
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout has to contain every view id bound in HomeTab4Activity_ViewBinding.
        return R.layout.activity_home_tab2;

    }

    @Override
    protected void initData() {
        // The empty view is shown by the adapter while it has no rows.
        emptyView = new EmptyView(this);
        mAdapter = new IndustryAdapter();
        rey_view.setAdapter(mAdapter);
        mAdapter.setNewData(mList);
        mAdapter.setEmptyView(emptyView);
        tv_tab_1.setText(R.string.txt_home_13);
        tv_tab_2.setText(R.string.txt_home_16);
        tv_tab_3.setText(R.string.txt_home_17);

        mPickerTool = new PickerTool();
        // The region list and the first page are requested at the same time. The picker only has
        // data once the getArea reply has arrived.
        getArea();
        getOrder();
        LookUtil.getBanner(this,"3",ivImage);
        // The dialog uses the item_vip_open layout, and its clicks are reported for the title,
        // cancel and open views.
        redDialog = new CustomDialog(this, R.layout.item_vip_open, new int[]{R.id.tv_title, R.id.tv_cancle, R.id.tv_vip_open}, 0, false, false, Gravity.CENTER);

    }

    /**
     * 获取地区
     */
    private void getArea() {
        MyRequest.addressList(new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                mPickerTool.initAddress(HomeTab4Activity.this, result);

            }
        });
    }

    private void showMyDialog() {
        // The dialog is only shown if it exists and is not already open. The listener below is set
        // again on every call.
        if (redDialog != null && !redDialog.isShowing()) {
            redDialog.show();
        }

        redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View v) {

                switch (v.getId()) {
                    case R.id.tv_cancle: {
                        redDialog.dismiss();
                        break;
                    }
                    case R.id.tv_vip_open: {

                        redDialog.dismiss();
                        // Calls AppManager.finishElseAllActivity, then starts MainActivity with
                        // the boolean extra "type" set to true and closes this screen.
                        AppManager.finishElseAllActivity(HomeTab4Activity.this);
                        Intent intent = new Intent(HomeTab4Activity.this, MainActivity.class);
                        intent.putExtra("type", true);
                        startActivity(intent);
                        finish();
                        break;
                    }

                }
            }
        });

    }

    /**
     * Shortcut buttons set fixed region codes directly, bypassing the picker. They use "0" for an
     * unset city or county, like the picker does, and reload from page 1.
     */
    @OnClick({R.id.ll_beijing, R.id.ll_guangzhou, R.id.ll_shenzhen, R.id.ll_shanghai})
    public void onViewClicked(View view) {
        page = 1;
        switch (view.getId()) {
            case R.id.ll_beijing:
                province = "110000";
                city = "0";
                county = "0";
                tv_tab_1.setText("北京市");

                break;
            case R.id.ll_guangzhou:
                province = "440000";
                city = "440100";
                county = "0";
                tv_tab_1.setText("广东省广州市");
                break;
            case R.id.ll_shenzhen:
                province = "440000";
                city = "440300";
                county = "0";
                tv_tab_1.setText("广东省深圳市");
                break;
            case R.id.ll_shanghai:
                province = "310000";
                city = "0";
                county = "0";
                tv_tab_1.setText("上海市");
                break;
        }
        getOrder();
    }
}
