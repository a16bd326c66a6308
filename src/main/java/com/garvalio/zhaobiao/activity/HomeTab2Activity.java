/*
 * Shows a paged list of tenders filtered by sort order, address, category and four city shortcuts,
 * and opens a tender's detail or the search screen on tap. initData creates the adapter and starts
 * the address, category and first list requests; initEvent dereferences mAdapter, so it must run
 * after initData. Every filter change stores its value in the shared filter fields, resets page to
 * 1 and calls getOrder, which sends all filters together. A counter tags each list request so only
 * the newest reply touches the adapter, and the reply's size decides whether load-more continues.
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
import com.garvalio.basecode.picker.JsonBean;
import com.garvalio.basecode.picker.PickerTool;
import com.garvalio.basecode.tool.JSONTool;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.view.EmptyView;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.TenderAdapter;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.CateM;
import com.garvalio.zhaobiao.bean.TTenderM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.LookUtil;
import com.garvalio.zhaobiao.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 招标信息
 */
public class HomeTab2Activity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.swf_view)
    SwipeRefreshLayout swf_view;
    @BindView(R.id.iv_image)
    ImageView ivImage;

    private EmptyView emptyView;
    private TenderAdapter mAdapter;
    private List<TTenderM> mList;

    private List<String> stringList = new ArrayList<>();
    private PickerTool mPickerTool;
    /**
     * Filter values sent with every list request; each holds an empty string until the user picks
     * a value for it.
     */
    private String cid = "";
    //地址的id
    private String province = "";
    private String city = "";
    private String county = "";
    private String keyword = "";
    /**
     * Sort code for list requests; it defaults to "1", the value that the sort picker's second
     * entry maps to.
     */
    private String order = "1";
    private List<CateM> cateMList;
    private List<String> strOrderList = new ArrayList<>();

    /**
     * Next page to request; page 1 also means the reply replaces the list instead of being
     * appended to it.
     */
    private int page = 1;
    /**
     * The latest list request. A late reply to an earlier one (another filter or page) is dropped.
     */
    private int request;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_tab3;
    }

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
                // Resetting to the first page makes the reply replace the current list; the
                // spinner is hidden right away, before that reply arrives.
                page = 1;
                getOrder();
                swf_view.setRefreshing(false);
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the current page, which getOrder already advanced after the last full
                // page.
                getOrder();
            }
        }, rey_view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the tender id comes from the row
                // that was tapped.
                ARouter.getInstance().build("/ui/TenderDetail").withString("tid", mAdapter.getData().get(position).getId()).navigation();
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
                PickerTool.showItem(HomeTab2Activity.this, strOrderList, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Index 0 is the first sort entry added in initData: choosing it sends
                        // order "2", and choosing index 1 sends "1".
                        if (options1 == 0) {
                            order = "2";
                        } else {
                            order = "1";
                        }
                        tv_tab_1.setText(strOrderList.get(options1));
                        page = 1;
                        getOrder();
                    }
                });
                break;
            case R.id.tv_tab_2:
                if (null != mPickerTool) {
                    mPickerTool.showAddress(this, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            page = 1;
                            // The three picker indices select province, city and area from
                            // PickerTool's nested lists, which initAddress filled from the address
                            // reply; the label joins the three names.
                            province = mPickerTool.getProvinces1().get(options1).getProvinceId();
                            city = mPickerTool.getCitys1().get(options1).get(option2).getCityId();
                            county = mPickerTool.getArea1().get(options1).get(option2).get(options3).getAreaId();
                            tv_tab_2.setText(mPickerTool.getProvinces1().get(options1).getProvince() + mPickerTool.getCitys1().get(options1).get(option2).getCity() + mPickerTool.getArea1().get(options1).get(option2).get(options3).getArea());
                            getOrder();
                        }
                    });
                }
                break;
            case R.id.tv_tab_3:
                PickerTool.showItem(HomeTab2Activity.this, stringList, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        page = 1;
                        // options1 can index cateMList directly because getCate filled stringList
                        // from cateMList in the same order.
                        cid = cateMList.get(options1).getId();
                        tv_tab_3.setText(cateMList.get(options1).getName());
                        getOrder();
                    }
                });
                break;
            case R.id.tv_search:
                ARouter.getInstance().build("/ui/Search").withInt("type", 2).navigation();
                break;
        }
    }

    @Override
    protected void initData() {
        emptyView = new EmptyView(this);
        mAdapter = new TenderAdapter();
        rey_view.setAdapter(mAdapter);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setNewData(mList);

        tv_tab_1.setText("排序");
        tv_tab_2.setText(R.string.txt_home_13);
        tv_tab_3.setText(R.string.txt_home_14);

        mPickerTool = new PickerTool();

        strOrderList.add("最多浏览");
        strOrderList.add("最近发布");
        // Address data, categories and the first list page are requested together, and their
        // replies may arrive in any order; the category picker shows whatever stringList holds
        // when it opens.
        getList();
        getCate();
        getOrder();
        LookUtil.getBanner(this, "2", ivImage);
    }

    private void getOrder() {
        // Example: the user picks a category (request 3) and then taps Beijing (request 4); when
        // the reply to 3 arrives, it fails the check below and is ignored without ending a
        // load-more.
        final int sent = ++request;
        MyRequest.tTenderList(SpHelper.getString(this, "userAccessToken"), keyword, province, city, county, order, cid, page + "", new RequestCallBack() {
            @Override
            public void response(int code, String value) {
                try {
                    if (sent != request) {
                        return;
                    }
                    MyLog.i("发布列表" + value);
                    // Only code 900 updates the list. Other codes, and any parse failure caught
                    // below, leave the list and page unchanged and end the load-more in progress.
                    if (code == 900) {
                        // Clearing here, rather than when the filter changed, keeps the old rows
                        // visible until the new first page arrives.
                        if (1 == page) {
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        JSONObject data = JSONTool.parseJSON(value);
                        mList = JSON.parseArray(data.getString("data"), TTenderM.class);
                        mAdapter.addData(mList);
                        mAdapter.loadMoreComplete();
                        // Ten items count as a full page. For example, page 1 returns 10 rows, so
                        // page becomes 2; if page 2 then returns 4, load-more ends and page stays
                        // 2 until a filter change or refresh resets it.
                        if (mList.size() < 10) {
                            mAdapter.loadMoreEnd();
                        } else {
                            page++;
                        }
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }

    private void getCate() {
        MyRequest.cateTender(SpHelper.getString(this, "userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int code, String value) {
                // Only code 900 fills the categories; on any other code, or on a parse failure,
                // cateMList stays as it was and the picker list gains nothing.
                if (code == 900) {
                    try {
                        JSONObject data = JSONTool.parseJSON(value);
                        cateMList = JSON.parseArray(data.getString("data"), CateM.class);
                        for (int i = 0; i < cateMList.size(); i++) {
                            stringList.add(cateMList.get(i).getName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void getList() {
        MyRequest.addressList(new RequestCallBack() {
            @Override
            public void response(int code, String value) {
                // The raw reply is handed to initAddress whatever the code is.
                mPickerTool.initAddress(HomeTab2Activity.this, value);
            }
        });
    }

    @OnClick({R.id.ll_beijing, R.id.ll_shanghai, R.id.ll_guangzhou, R.id.ll_shenzhen})
    public void onViewClicked(View view) {
        // Each shortcut replaces the whole address filter. county is always cleared, Beijing and
        // Shanghai also clear city, and Guangzhou and Shenzhen share a province and differ only by
        // city.
        page = 1;
        switch (view.getId()) {
            case R.id.ll_beijing:
                //北京
                province = "110000";
                city = "";
                county = "";
                tv_tab_2.setText("北京市");
                break;
            case R.id.ll_shanghai:
                //上海
                province = "310000";
                city = "";
                county = "";
                tv_tab_2.setText("上海市");
                break;
            case R.id.ll_guangzhou:
                //广州
                province = "440000";
                city = "440100";
                county = "";
                tv_tab_2.setText("广东省广州市");
                break;
            case R.id.ll_shenzhen:
                //深圳
                province = "440000";
                city = "440300";
                county = "";
                tv_tab_2.setText("广东省深圳市");
                break;
        }
        // Runs after the switch, so the new address filter is sent with page 1.
        getOrder();
    }
}
