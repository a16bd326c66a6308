/*
 * Shows a paged list of IndustryM entries filtered by region and by a type value, and opens a
 * detail route for a tapped entry. initData creates the adapter and picker and starts the region
 * and first list requests. initEvent uses mAdapter, so initData must come first. Changes made
 * through the picker, the quick region buttons, the type tabs or pull-to-refresh each reset page
 * to 1 before calling getOrder, and a counter discards replies to superseded requests.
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
import com.garvalio.zhaobiao.adapter.IndustryAdapter2;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.IndustryM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.LookUtil;
import com.garvalio.zhaobiao.widget.MyRecyclerView;

import java.util.List;

public class HomeTab6Activity extends BaseActivity implements View.OnClickListener {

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
     * Holds every row loaded so far. mList only ever holds the latest parsed page.
     */
    private IndustryAdapter2 mAdapter;
    /**
     * Replaced by each reply's parsed rows rather than accumulated.
     */
    private List<IndustryM> mList;
    private PickerTool mPickerTool;
    /**
     * province, city and county go out with each list request. They stay empty until a region is
     * chosen, and "0" fills a level without an id.
     */
    private String province = "";
    private String city = "";
    private String county = "";
    private String keyword = "";
    /**
     * The page the next request asks for. Page 1 replaces the list and later pages append to it.
     */
    private int page = 1;
    /**
     * The latest list request. A late reply to an earlier one (another filter or page) is dropped.
     */
    private int request;
    /**
     * Set to "1" or "2" by the two type tabs.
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

        // Refreshing restarts from page 1. The indicator is cleared immediately after sending, not
        // when the reply comes back.
        swf_view.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getOrder();
                swf_view.setRefreshing(false);
            }
        });

        // Load-more keeps the current page, which the last full reply already advanced.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getOrder();
            }
        }, rey_view);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's type and id are read from the adapter's data and passed to the
                // detail route as string extras.
                ARouter.getInstance().build("/ui/JionDetail")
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
                // The selected indexes point into the lists that initAddress filled when getArea's
                // reply arrived.
                mPickerTool.showAddress(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        province = mPickerTool.getProvinces1().get(options1).getProvinceId();
                        // An empty city or area id is replaced by "0". For example, a chosen area
                        // with id "" sends county = "0".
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
                        // The shown label concatenates the province, city and area names directly.
                        tv_tab_1.setText(mPickerTool.getProvinces1().get(options1).getProvince()
                                + mPickerTool.getCitys1().get(options1).get(options2).getCity()
                                + mPickerTool.getArea1().get(options1).get(options2).get(options3).getArea());
                        page = 1;
                        getOrder();
                    }
                });
                break;
            case R.id.tv_tab_2:
                // Only the tapped tab's underline stays visible. The new type restarts paging from
                // page 1.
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
                // Search opens with just an int extra. The current region and type are not passed.
                ARouter.getInstance().build("/ui/Search")
                        .withInt("type", 6)
                        .navigation();
                break;
        }
    }

    @Override
    protected void initData() {
        emptyView = new EmptyView(this);
        mAdapter = new IndustryAdapter2();
        // The adapter is set on the list before data arrives, and the empty view covers the
        // no-rows case.
        rey_view.setAdapter(mAdapter);
        mAdapter.setNewData(mList);
        mAdapter.setEmptyView(emptyView);

        tv_tab_1.setText(R.string.txt_home_13);
        tv_tab_2.setText(R.string.txt_home_20);
        tv_tab_3.setText(R.string.txt_home_21);

        mPickerTool = new PickerTool();

        // The region and list requests go out together. Region data is ready only after its own
        // callback runs.
        getArea();
        getOrder();
        LookUtil.getBanner(this, "5", ivImage);
    }

    private void getArea() {
        MyRequest.addressList(new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                //省市区
                mPickerTool.initAddress(HomeTab6Activity.this, result);
            }
        });
    }

    /**
     * 招商加盟
     */
    private void getOrder() {
        // Each call stores a fresh number. If a load-more sends 3 and a tab click then sends 4,
        // the reply for 3 is dropped because request is 4.
        final int sent = ++request;
        MyRequest.articleJionList(SpHelper.getString(this, "userAccessToken"),
                type, province, city, county, page + "", keyword, new RequestCallBack() {
                    @Override
                    public void response(int code, String result) {
                        if (sent != request) {
                            return;
                        }
                        // The response code is ignored. An exception is printed and ends the
                        // load-more in progress.
                        try {
                            MyLog.i("招商加盟" + result);
                            // A page-1 reply clears and redraws the existing rows before
                            // appending.
                            if (1 == page) {
                                mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mList = JSON.parseArray(result, IndustryM.class);
                            mAdapter.addData(mList);
                            mAdapter.loadMoreComplete();
                            // Ten rows counts as a full page. With 10 rows page moves from 1 to 2,
                            // and with 4 rows load-more ends and page stays where it is.
                            if (mList.size() < 10) {
                                mAdapter.loadMoreEnd();
                            } else {
                                page++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failed reply leaves page unchanged, so load-more retries that same
                            // page. A page-1 failure leaves the already cleared list empty.
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }

    /**
     * Every quick button sets all three ids and the label, with county "0" in each case.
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
        // A single request follows the switch, using the reset page.
        getOrder();
    }
}
