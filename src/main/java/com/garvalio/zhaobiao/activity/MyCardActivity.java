/*
 * Shows a person's cooperation card, made of a header with name, company, avatar and membership
 * badge, and a paged list of cooperation posts split by four category tabs. The person is chosen
 * by the "myId" intent extra. The header request fills the fields that the chat button and the
 * company row later read. Tab changes, pull-to-refresh and load-more all go through initHttp,
 * which shares the page and myType state. Page 1 clears the adapter, and each full page of 10
 * items advances page by one.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.came.viewbguilib.ButtonBgUi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.view.EmptyView;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.MyCardAdapter;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.HeZuoM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.MySharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Describe:我的名片页面
 */
public class MyCardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.img_my_head)
    ImageView img_my_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_my_company)
    TextView tv_my_company;
    @BindView(R.id.tv_my_company_2)
    TextView tv_my_company_2;
    @BindView(R.id.img_cpmpany)
    ImageView img_cpmpany;
    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.btn_sure)
    ButtonBgUi btn_sure;
    @BindView(R.id.ll_palce)
    LinearLayout ll_palce;


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.swf_view)
    SwipeRefreshLayout swfView;
    @BindView(R.id.iv_name)
    ImageView ivName;

    /**
     * Holds the last page returned by the server, not the whole list; the adapter holds the
     * accumulated items.
     */
    private List<HeZuoM.getHeZuoM> mList;
    private MyCardAdapter myAdapter;
    private EmptyView emptyView;
    /**
     * Category sent to the list request, as a string from "1" to "4" matching the tab order.
     */
    private String myType = "1";
    /**
     * Next page to request. It is reset to 1 on tab change and refresh, and increased only after a
     * full page.
     */
    private int page = 1;
    private String myId = "";
    /**
     * Empty until the header response arrives; onViewClicked treats empty as not loaded yet and
     * "0" as no company.
     */
    private String vocation_id = "";
    /**
     * Set only when the "show" extra is true, so it stays null otherwise.
     */
    private String my_ids;
    private String uid, name, headImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_card;
    }

    @Override
    protected void initEvent() {
        btn_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_sure:
                // uid, name and headImg come from the header response, so before it arrives the
                // chat screen receives null extras. uid is sent under both user-id keys.
                Intent intent = new Intent(getActivity(), ChatActivity.class);
                intent.putExtra("to_headportrait", headImg);
                intent.putExtra("to_username", name);
                intent.putExtra("to_user_id", uid);
                intent.putExtra("userId", uid);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void initData() {
        myId = getIntent().getStringExtra("myId");

        // The contact area is shown only when "show" is true and the card belongs to someone other
        // than the stored user_id. Stored id 0 becomes "0", which differs from any real id.
        if (getIntent().getBooleanExtra("show", false)) {
            my_ids = String.valueOf(MySharedPreferences.get(getActivity(), "user_id", 0));
            if (myId.equals(my_ids)) {
                ll_palce.setVisibility(View.GONE);
            } else {
                ll_palce.setVisibility(View.VISIBLE);
            }
        } else {
            ll_palce.setVisibility(View.GONE);
        }
        mBaseTitle.setTitle(R.string.txt_my_card_1);
        mBaseTitle.setBgColor(R.color.transparent);
        mBaseTitle.setTitleColor(R.color.white);
        mBaseTitle.setLeftIcon(R.mipmap.ic_back_white);
        ImmersionBar.with(this).statusBarColor(R.color.btn_color).fitsSystemWindows(true).init();
        tabLayout.addTab(tabLayout.newTab().setText("资源共享库"));
        tabLayout.addTab(tabLayout.newTab().setText("行业人才速递"));
        tabLayout.addTab(tabLayout.newTab().setText("工作室资源合作"));
        tabLayout.addTab(tabLayout.newTab().setText("招商加盟资源库"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position is zero-based, so position 0 gives "1" and position 3 gives "4".
                myType = tab.getPosition() + 1 + "";
                page = 1;
                initHttp();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        emptyView = new EmptyView(this);
        myAdapter = new MyCardAdapter();
        rey_view.setAdapter(myAdapter);
        myAdapter.setEmptyView(emptyView);
        myAdapter.setNewData(mList);
        //请求合作列表
        initHttp();
        //请求头部信息
        initListHttp();
        // Refresh replaces the adapter data with an empty list before reloading page 1.
        swfView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mList = new ArrayList<>();
                myAdapter.setNewData(mList);
                initHttp();
                // The spinner is hidden as soon as the request is sent, not when the response
                // arrives.
                swfView.setRefreshing(false);
            }
        });
        // Load-more requests the current page value, which the previous full response has already
        // advanced.
        myAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initHttp();
            }
        }, rey_view);
    }

    private void initListHttp() {
        MyRequest.CompanyMsg(SpHelper.getString(getActivity(), "userAccessToken"), myId, new RequestCallBack() {
            @Override
            public void response(int status, String content) {
                MyLog.i("合作名片" + content);
                if (status == 900) {
                    try {
                        JSONObject object = new JSONObject(content);
                        // The header count is taken from this response, not from the list adapter.
                        tv_my_company_2.setText(object.getInt("count") + "条合作信息");
                        if (object.getJSONObject("userinfo").getString("logo") != null) {
                            MyGlide.loadRoundImage(MyCardActivity.this, object.getJSONObject("userinfo").getString("logo"), img_cpmpany);

                        }
                        // Type 2 shows the VIP badge and type 3 the SVIP badge; any other type
                        // leaves ivName as the layout set it.
                        if (object.getJSONObject("issuer").getInt("type") == 2) {
                            ivName.setImageResource(R.mipmap.vip);
                        }else if (object.getJSONObject("issuer").getInt("type") == 3){
                            ivName.setImageResource(R.mipmap.svip);
                        }
                        if (object.getJSONObject("issuer").getString("img") != null) {
                            headImg = object.getJSONObject("issuer").getString("img");
                            MyGlide.loadCircleHeadImage(MyCardActivity.this, headImg, img_my_head);
                        }
                        // These three fields are read later by the chat button and the company
                        // row, so they must be set here before either is usable.
                        vocation_id = object.getJSONObject("userinfo").getString("vocation_id");
                        uid = object.getJSONObject("userinfo").getString("uid");
                        name = object.getJSONObject("userinfo").getString("realname");
                        tv_name.setText(name);
                        // Company and position are joined with no separator.
                        tv_detail.setText(object.getJSONObject("userinfo").getString("company") + object.getJSONObject("userinfo").getString("position"));
                        tv_my_company.setText(object.getJSONObject("userinfo").getString("company"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void initHttp() {
        // A first-page request empties the adapter before sending, so stale items from another tab
        // or an earlier refresh never mix with the new page.
        if (1 == page) {
            myAdapter.getData().clear();
            myAdapter.notifyDataSetChanged();
        }
        MyRequest.CooperationCard(SpHelper.getString(getActivity(), "userAccessToken"), myId, myType, page, new RequestCallBack() {
            @Override
            public void response(int status, String content) {
                MyLog.i("合作列表" + content);
                if (status == 900) {
                    try {
                        HeZuoM heZuoM = JSON.parseObject(content, HeZuoM.class);
                        mList = heZuoM.getMessage();
                        myAdapter.addData(mList);
                        myAdapter.loadMoreComplete();
                        // The page size is 10. For example, if page 1 returns 10 items, page
                        // becomes 2 and the next load-more asks for page 2. If that returns 4
                        // items, loadMoreEnd stops further loading and page stays 2.
                        if (mList.size() < 10) {
                            myAdapter.loadMoreEnd();
                        } else {
                            page++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.lin_top_company)
    public void onViewClicked() {
        // An empty vocation_id means the header has not loaded yet, so the click does nothing.
        if (!vocation_id.equals("")) {
            if (vocation_id.equals("0")) {
                Toast.makeText(this, "暂无公司信息", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, MyCompanyActivity1.class);
                // When my_ids is null because "show" was false, equals is false and myId is
                // passed. Only the viewer's own card sends an empty id.
                if (!myId.equals(my_ids)) {
                    intent.putExtra("id", myId);
                } else {
                    intent.putExtra("id", "");
                }
                startActivity(intent);
            }
        }
    }
}
