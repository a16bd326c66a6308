/*
 * Shows a paged list of IndustryM entries filtered by a region and a type value, and opens a
 * detail route when an entry is tapped. initData creates the adapter and picker, then starts the
 * region-list request and the first list request. initEvent dereferences mAdapter, so it needs
 * initData to have run first. The region picker, the four quick region buttons, the two type tabs
 * and pull-to-refresh each set page back to 1 and call getOrder. The request counter lets only the
 * newest reply fill the adapter.
 */
package com.garvalio.zhaobiao.activity;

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
import com.garvalio.zhaobiao.adapter.IndustryAdapter1;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.IndustryM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.LookUtil;
import com.garvalio.zhaobiao.widget.MyRecyclerView;

import java.util.List;

public class HomeTab5Activity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_tab_1)
    TextView tv_tab_1;
    @BindView(R.id.tv_tab_2)
    TextView tv_tab_2;
    @BindView(R.id.tv_tab_3)
    TextView tv_tab_3;
    @BindView(R.id.rey_view)
    MyRecyclerView rey_view;
    @BindView(R.id.tv_line_1)
    TextView tv_line_1;
    @BindView(R.id.tv_line_2)
    TextView tv_line_2;
    @BindView(R.id.tv_line_3)
    TextView tv_line_3;
    @BindView(R.id.swf_view)
    SwipeRefreshLayout swf_view;
    @BindView(R.id.iv_image)
    ImageView ivImage;

    private EmptyView emptyView;
    /**
     * Owns the accumulated rows across pages. mList below only holds the rows parsed from the
     * latest reply.
     */
    private IndustryAdapter1 mAdapter;
    /**
     * Overwritten with each parsed page, so it never holds more than one reply's rows.
     */
    private List<IndustryM> mList;
    private PickerTool mPickerTool;
    /**
     * province, city and county are sent with every list request. They start empty until a region
     * is chosen, and "0" stands in for a city or county level that has no id.
     */
    private String province = "";
    private String city = "";
    private String county = "";
    private String keyword = "";
    /**
     * The page number the next request asks for. A value of 1 makes the reply replace the list
     * instead of appending to it.
     */
    private int page = 1;
    /**
     * The latest list request. A late reply to an earlier one (another filter or page) is dropped.
     */
    private int request;
    /**
     * Switched between "1" and "2" by the two type tabs and sent as the list request's type.
     */
    private String type = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_tab2;
    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(this);
        tv_tab_1.setOnClickListener(this);
        tv_tab_2.setOnClickListener(this);
        tv_tab_3.setOnClickListener(this);
        tv_search.setOnClickListener(this);

        // The indicator is turned off right after the request is sent, not in its callback, so it
        // does not wait for the reply.
        swf_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getOrder();
                swf_view.setRefreshing(false);
            }
        });

        // Load-more does not reset page, so it asks for whatever page the last full reply advanced
        // it to.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getOrder();
            }
        }, rey_view);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current rows. That row's type and id go to the
                // detail route as string extras.
                ARouter.getInstance().build("/ui/ResourcesDetail")
                        .withString("type", mAdapter.getData().get(position).getType())
                        .withString("id", mAdapter.getData().get(position).getId())
                        .navigation();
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
            case R.id.tv_tab_1:
                // The three indexes address the nested province, city and area lists that
                // initAddress filled in getArea's callback.
                mPickerTool.showAddress(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        province = mPickerTool.getProvinces1().get(options1).getProvinceId();
                        // An empty city id is sent as "0". For example, a selected city entry with
                        // id "" yields city = "0", while its name still goes into the label.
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
                        // The label joins the province, city and area names with no separator.
                        tv_tab_1.setText(mPickerTool.getProvinces1().get(options1).getProvince()
                                + mPickerTool.getCitys1().get(options1).get(options2).getCity()
                                + mPickerTool.getArea1().get(options1).get(options2).get(options3).getArea());
                        page = 1;
                        getOrder();
                    }
                });
                break;
            case R.id.tv_tab_2:
                // Only the underline of the tapped tab is made visible. Changing type restarts
                // paging at page 1.
                tv_line_1.setVisibility(View.INVISIBLE);
                tv_line_2.setVisibility(View.VISIBLE);
                tv_line_3.setVisibility(View.INVISIBLE);
                page = 1;
                type = "1";
                getOrder();
                break;
            case R.id.tv_tab_3:
                tv_line_1.setVisibility(View.INVISIBLE);
                tv_line_2.setVisibility(View.INVISIBLE);
                tv_line_3.setVisibility(View.VISIBLE);
                page = 1;
                type = "2";
                getOrder();
                break;
            case R.id.tv_search:
                // Opens the search route with only an int extra. No region or type filter is
                // passed along.
                ARouter.getInstance().build("/ui/Search")
                        .withInt("type", 5)
                        .navigation();
                break;
        }
    }

    @Override
    protected void initData() {
        emptyView = new EmptyView(this);
        mAdapter = new IndustryAdapter1();
        // The adapter is attached before any rows arrive, and the empty view shows while it holds
        // none.
        rey_view.setAdapter(mAdapter);
        mAdapter.setNewData(mList);
        mAdapter.setEmptyView(emptyView);

        tv_tab_1.setText(R.string.txt_home_13);
        tv_tab_2.setText(R.string.txt_home_18);
        tv_tab_3.setText(R.string.txt_home_19);

        mPickerTool = new PickerTool();

        // The region list and the first page are requested back to back. The picker's lists stay
        // unfilled until the region reply arrives.
        getArea();
        getOrder();
        LookUtil.getBanner(this, "4", ivImage);
    }

    private void getArea() {
        MyRequest.addressList(new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                //省市区
                mPickerTool.initAddress(HomeTab5Activity.this, result);
            }
        });
    }

    /**
     * 工作室资源列表
     */
    private void getOrder() {
        // The pre-increment gives each call a fresh number. For example, a refresh sends 1 and a
        // tab click then sends 2, so a late reply for 1 finds request == 2 and is ignored.
        final int sent = ++request;
        MyRequest.articleStudioList(SpHelper.getString(this, "userAccessToken"),
                type, province, city, county, page + "", keyword, new RequestCallBack() {
                    @Override
                    public void response(int code, String result) {
                        if (sent != request) {
                            return;
                        }
                        // The response code is not checked. Any exception, parse errors included,
                        // is printed and ends the load-more in progress.
                        try {
                            MyLog.i("工作室资源" + result);
                            // On a first-page reply the old rows are cleared and redrawn before
                            // the new ones are appended.
                            if (1 == page) {
                                mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mList = JSON.parseArray(result, IndustryM.class);
                            mAdapter.addData(mList);
                            mAdapter.loadMoreComplete();
                            // Ten rows is treated as a full page. For example, a page-1 reply with
                            // 10 rows moves page to 2, while a reply with 7 rows ends load-more
                            // and leaves page unchanged.
                            if (mList.size() < 10) {
                                mAdapter.loadMoreEnd();
                            } else {
                                page++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // page is not advanced on failure, so the next load-more asks for the
                            // same page again. On page 1 the rows were already cleared, so the
                            // list stays empty.
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Each quick button sets fixed ids and a fixed label, with county "0" in all four cases and
     * city "0" for the first two.
     */
    @OnClick({R.id.ll_beijing, R.id.ll_shanghai, R.id.ll_guangzhou, R.id.ll_shenzhen})
    public void onViewClicked(View view) {
        page = 1;
        switch (view.getId()) {
            case R.id.ll_beijing:
                province = "110000";
                city = "0";
                county = "0";
                tv_tab_1.setText("北京市");
                break;
            case R.id.ll_shanghai:
                province = "310000";
                city = "0";
                county = "0";
                tv_tab_1.setText("上海市");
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
        }
        // One request runs after the switch, with page already reset to 1.
        getOrder();
    }
}
