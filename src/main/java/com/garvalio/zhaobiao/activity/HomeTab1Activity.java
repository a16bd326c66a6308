/*
 * Shows a paged, filterable list of tender notices and controls which ones the user may open.
 * initData binds the RecyclerView and starts the first list request along with loading the
 * announcement types, regions, industries and banner. Picker selections, city shortcuts,
 * pull-to-refresh and load-more change the filter fields or page, then call getOrder. getOrder
 * appends each reply to mylist and builds the adapter on page 1. Tapping a row opens the detail
 * route directly when the stored user type is 2 or 3, or the item's vip is "1". Otherwise a dialog
 * offers a coin purchase, a WeChat share or membership, and a successful purchase or share marks
 * the item as vip "1".
 */
package com.garvalio.zhaobiao.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.garvalio.basecode.picker.JsonBean;
import com.garvalio.basecode.picker.PickerTool;
import com.garvalio.basecode.tencent.OnThirdListener;
import com.garvalio.basecode.tencent.WeChatShare;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.HomeTab1Adapter;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.CateM;
import com.garvalio.zhaobiao.bean.HomeTab1Data;
import com.garvalio.zhaobiao.bean.HomeTab1TypeData;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.LookUtil;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.garvalio.zhaobiao.utils.MyTextUtil;
import com.garvalio.zhaobiao.widget.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.siberiadante.customdialoglib.CustomDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Handles its own clicks through View.OnClickListener, and forwards each click to BaseActivity
 * first.
 */
public class HomeTab1Activity extends BaseActivity implements View.OnClickListener {
    /**
     * 公告类型
     */
    @BindView(R.id.tv_tab_1)
    TextView tv_tab_1;
    /**
     * 地区
     */
    @BindView(R.id.tv_tab_2)
    TextView tv_tab_2;
    /**
     * 行业
     */
    @BindView(R.id.tv_tab_3)
    TextView tv_tab_3;
    /**
     * 搜索
     */
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * Holds the tender rows; its adapter is rebuilt whenever a page-1 reply arrives.
     */
    @BindView(R.id.rey_view)
    MyRecyclerView rey_view;

    @BindView(R.id.swf_view)
    SmartRefreshLayout swipeRefreshLayout;
    /**
     * Banner image, filled by LookUtil.getBanner in initData.
     */
    @BindView(R.id.iv_image)
    ImageView ivImage;

    /**
     * Industry list from getCate, with a synthetic "全部行业" entry at index 0. It stays null until
     * that request succeeds.
     */
    private List<CateM> cateMList;

    private HomeTab1Data.getAllData.getAt getAt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_tab1;
    }

    /**
     * Wires the back, filter and search views to onClick, and registers the pull handlers. Both
     * pull handlers go through getOrder and the page counter.
     */
    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(this);
        tv_tab_1.setOnClickListener(this);
        tv_tab_2.setOnClickListener(this);
        tv_tab_3.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        //刷新
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Clears in place rather than replacing the list. The page-1 reply then binds a
                // new adapter to this same list object.
                mylist.clear();
                page = 1;
                getOrder();

                // Closes the refresh header after a fixed delay, whether or not the reply has
                // arrived.
                swipeRefreshLayout.finishRefresh(1000);
            }
        });
        //加载
        swipeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before the request, so the reply is appended after the rows
                // already shown. For example, page 2 becomes 3 and items 21–30 follow if the
                // server sends ten per page.
                page++;
                getOrder();
                swipeRefreshLayout.finishLoadMore(1000);
            }
        });

    }

    /**
     * 公告类型
     */
    private List<String> typeNames = new ArrayList<>();
    /**
     * Filter values sent with every list request. Each one is set back to an empty string when the
     * picker's index-0 "all" option is chosen.
     */
    private String province = "";
    private String city = "";
    private String county = "";
    private String keyword = "";
    /**
     * Announcement type name taken from typeNames; an empty string is stored for "all".
     */
    private String type = "";

    /**
     * 行业
     */
    private List<String> cateNames = new ArrayList<>();
    /**
     * 地区
     */
    private List<String> provinceNames = new ArrayList<>();

    /**
     * 地区id
     */
    private List<String> provinceIds = new ArrayList<>();

    /**
     * Industry filter sent to the list request; it holds the chosen CateM's name.
     */
    private String cid = "";

    @Override
    public void onClick(View v) {
        // Runs BaseActivity's click handling before the cases below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:          //返回
                finish();
                break;
            case R.id.tv_search:        //搜索
                // Opens the search screen with the int extra "type" set to 1.
                ARouter.getInstance().build("/ui/Search")
                        .withInt("type", 1).navigation();
                break;
            case R.id.tv_tab_1:         //公告类型
                // typeNames comes from getType, so the picker is empty until that reply arrives.
                // Index 0 is the "全部类型" entry that getType inserts.
                PickerTool.showItem(this, typeNames, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Index 0 is the "all" entry, so the filter is cleared rather than set to
                        // that label.
                        if (options1 == 0) {
                            type = "";
                        } else {
                            type = typeNames.get(options1);
                        }
                        tv_tab_1.setText(typeNames.get(options1));
                        // mylist is replaced, so the old adapter is taken off the list (its rows
                        // would index the new, empty list) until the response for page 1 builds a
                        // new adapter. page must therefore be reset to 1 here.
                        mylist = new ArrayList<>();
                        rey_view.setAdapter(null);
                        page = 1;
                        getOrder();
                    }
                });
                break;
            case R.id.tv_tab_2:         //地区
                PickerTool.showItem(this, provinceNames, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Sends the province name, not the matching provinceIds entry. For
                        // example, picking index 3 sends provinceNames.get(3).
                        if (options1 == 0) {
                            province = "";
                        } else {
                            province = provinceNames.get(options1);
                        }
                        tv_tab_2.setText(provinceNames.get(options1));

                        mylist = new ArrayList<>();
                        rey_view.setAdapter(null);
                        page = 1;
                        getOrder();
                    }
                });
                break;
            case R.id.tv_tab_3:         //行业
                PickerTool.showItem(this, cateNames, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        if (options1 == 0) {
                            cid = "";
                        } else {
                            // cateMList and cateNames each get an "all" entry at index 0 after
                            // the same loop, so picker indices line up with cateMList. This relies
                            // on getCate having succeeded first.
                            cid = cateMList.get(options1).getName();
                        }
                        // The label comes from cateMList, so index 0 shows "全部行业", while the
                        // picker list itself shows "全部" there.
                        tv_tab_3.setText(cateMList.get(options1).getName());
                        mylist = new ArrayList<>();
                        rey_view.setAdapter(null);
                        page = 1;
                        getOrder();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Page number, starting at 1, sent to the server as a string.
     */
    private int page = 1;
    /**
     * The latest list request. A late reply to an earlier one (another filter or page) is dropped.
     */
    private int request;
    /**
     * Backs the adapter and every click handler; row positions index into this list.
     */
    private List<HomeTab1Data.getAllData.getData> mylist = new ArrayList<>();

    /**
     * Sends one list request with the current page and filters, and tags it with a request number.
     * On code 900 the reply's data.data items are appended to mylist. Page 1 gets a fresh adapter;
     * any page refreshes the rows and re-attaches the row click handler.
     */
    private void getOrder() {


        MyLog.i("招标列表getOrder");
        // Increments the counter and captures its value. A later call makes this reply's check
        // fail.
        final int sent = ++request;
        MyRequest.zTenderList(SpHelper.getString(this, "userAccessToken"), page + "", keyword, province, type, cid, new RequestCallBack() {
            @Override
            public void response(int code, String message) {
                if (sent != request) {
                    return;
                }
                MyLog.i("招标列表" + message);
                MyLog.i("招标列表" + code);
                // Only 900 is handled. Any other code leaves mylist and the adapter as they were.
                switch (code) {
                    case 900:
                        try {
                            HomeTab1Data homeTab1Data = JSON.parseObject(message, HomeTab1Data.class);
                            if (homeTab1Data != null) {
                                // The items sit two levels down: the top-level data object, then
                                // its data array.
                                List<HomeTab1Data.getAllData.getData> homeTabData = homeTab1Data.getData().getData();
                                if (homeTabData != null && homeTabData.size() != 0) {
                                    mylist.addAll(homeTabData);
                                }
                                // A new adapter is built only for page 1. Later pages rely on the
                                // one already bound, which wraps the same mylist object.
                                if (page == 1) {
                                    homeTab1Adapter = new HomeTab1Adapter(mylist);
                                    rey_view.setAdapter(homeTab1Adapter);
                                }
                                homeTab1Adapter.notifyDataSetChanged();
                                // Re-attached on every reply, so the dialog's coin price and share
                                // count come from the most recent page's homeTab1Data.
                                homeTab1Adapter.setOnItemClickListener(new HomeTab1Adapter.ItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {

                                        // Reads the stored "type", defaulting to 0. Values 2 and 3
                                        // open any row; all others depend on the row's vip flag.
                                        int type = (Integer) MySharedPreferences.get(HomeTab1Activity.this, "type", 0);

                                        if (type == 2) {
                                            ARouter.getInstance().build("/ui/ZtenderDetail")
                                                    .withString("type", mylist.get(position).getType())
                                                    .withString("id", mylist.get(position).getId()).navigation();
                                        } else if (type == 3) {
                                            ARouter.getInstance().build("/ui/ZtenderDetail")
                                                    .withString("type", mylist.get(position).getType())
                                                    .withString("id", mylist.get(position).getId()).navigation();
                                        } else {
                                            MyLog.e("list_id1111:" + mylist.get(position).getVip());

                                            // vip "1" means the detail can be opened. Any other
                                            // value goes to the purchase/share dialog.
                                            if (mylist.get(position).getVip().equals("1")) {
                                                //可以查看详情
                                                ARouter.getInstance().build("/ui/ZtenderDetail")
                                                        .withString("type", mylist.get(position).getType())
                                                        .withString("id", mylist.get(position).getId()).navigation();

                                            } else {
                                                MyLog.e("11:" + homeTab1Data.getData().getScoin());
                                                MyLog.e("22:" + homeTab1Data.getData().getSnum());
                                                // scoin is the coin cost and snum the number of
                                                // friends to share with; both are shown in the
                                                // dialog text.
                                                showMyDialog(position, homeTab1Data.getData().getScoin(), homeTab1Data.getData().getSnum());
                                            }


                                        }

                                    }
                                });


                            }

                        } catch (Exception e) {
                            // A parse failure is logged with the raw message, and the list keeps
                            // its earlier rows.
                            MyLog.i("招标列表错误" + message);
                            e.printStackTrace();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // These run right after the request is sent, not when its reply arrives. They close the
        // header or footer after two seconds either way.
        swipeRefreshLayout.finishRefresh(2000);
        swipeRefreshLayout.finishLoadMore(2000);
    }

    private HomeTab1Adapter homeTab1Adapter;

    /**
     * Builds the locked-item dialog for the row at position. Its buttons lead to membership, a
     * WeChat share that unlocks through shareUp, or a coin purchase.
     */
    private void showMyDialog(int position, String scoin, String snum) {
        // The int array lists the view ids the dialog hands back. The code below reads them by
        // their position in that array: 0 title, 1 lin_top, 3 the share button, 4 the confirm
        // button.
        CustomDialog redDialog = new CustomDialog(HomeTab1Activity.this, R.layout.item_my_dialog, new int[]{R.id.tv_my_dialog_title, R.id.lin_top, R.id.lin_top_tv, R.id.tv_my_dialog_cancle, R.id.tv_my_dialog_open}, 0, false, false, Gravity.CENTER);
        redDialog.show();
        List<View> views = redDialog.getViews();
        TextView tv_my_dialog_title = (TextView) views.get(0);    //标题

        LinearLayout lin_top = (LinearLayout) views.get(1);    //提示

        TextView tv_my_dialog_cancle = (TextView) views.get(3);    //分享
        TextView tv_my_dialog_open = (TextView) views.get(4);

        // The layout's cancel and open buttons are relabelled as "share" and "confirm".
        tv_my_dialog_cancle.setText("去分享");
        tv_my_dialog_open.setText("确定");

        lin_top.setVisibility(View.VISIBLE);

        /**
         * 设置部分文字颜色
         */
        //查看信息详情，需要消耗金币分享给n个好友即可查看本条信息，开通会员可 免费 查看信息详情"
        String str = "查看信息详情，需要消耗  " + scoin + "  金币分享给 " + snum + "个好友即可查看本条信息，开通会员可 免费 查看信息详情";
        // Each listed substring is coloured inside str. For example, with scoin "10" and snum "3",
        // the "10", the "3" and "免费" are drawn in the colour parsed from "#FA632D".
        String[] strings = new String[]{
                scoin, snum, "免费"
        };
        int red = Color.parseColor("#FA632D");
        tv_my_dialog_title.setText(MyTextUtil.setSpanColorStr(str, strings, red));

        // Three ids lead to actions: lin_top_tv, the share button and the confirm button.
        redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    // The tip row leads to the membership screen.
                    case R.id.lin_top_tv:
                        redDialog.dismiss();
                        Intent intent = new Intent(HomeTab1Activity.this, MyMemberActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.tv_my_dialog_cancle:
                        redDialog.dismiss();

                        //发送分享到好友API
                        WeChatShare.getInstance().shareURL(HomeTab1Activity.this, "YOUR_WECHAT_APP_ID", 0,
                                "示例应用:" + mylist.get(position).getCate(),
                                mylist.get(position).getTitle(),
                                "http://share.example//home/ztender/detail/id/" + mylist.get(position).getId() + ".html",
                                new OnThirdListener() {
                                    @Override
                                    public void onSuccess(String errorMsg) {
                                        // Only a successful share reports the share and re-checks
                                        // access; onFail does nothing.
                                        shareUp(HomeTab1Activity.this, position);
                                    }

                                    @Override
                                    public void onFail(String errorMsg) {

                                    }
                                });

                        break;
                    // The dialog is dismissed right after the purchase request is sent, without
                    // waiting for its reply.
                    case R.id.tv_my_dialog_open:
                        /**
                         * 消耗金币购买后查看招标详情
                         */
                        MyRequest.zTenderMoneyDetail(SpHelper.getString(HomeTab1Activity.this, "userAccessToken"), mylist.get(position).getId(), new RequestCallBack() {
                            @Override
                            public void response(int code, String message) {
                                // The server message is shown before the result code is checked. A
                                // failure therefore shows that message followed by "购买失败".
                                showToast(message);
                                if (code == 900) {
                                    // Marking the row locally lets the next tap on it open the
                                    // detail without the dialog.
                                    mylist.get(position).setVip("1");
                                    ARouter.getInstance().build("/ui/ZtenderDetail")
                                            .withString("type", mylist.get(position).getType())
                                            .withString("id", mylist.get(position).getId()).navigation();
                                } else {
                                    Toast.makeText(HomeTab1Activity.this, "购买失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        redDialog.dismiss();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        tv_tab_1.setText(R.string.txt_home_12);
        tv_tab_2.setText(R.string.txt_home_13);
        tv_tab_3.setText(R.string.txt_home_14);
        //recycler相关
        final LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        rey_view.setLayoutManager(layoutManager1);
        // Tells RecyclerView that content changes do not alter its own size.
        rey_view.setHasFixedSize(true);

        // Turns off nested scrolling, so the list does not pass scroll deltas to a scrolling
        // parent.
        rey_view.setNestedScrollingEnabled(false);
        getOrder();
        getArea();
        getCate();
        getType();
        // Loads the banner for the key "1" into ivImage.
        LookUtil.getBanner(this, "1", ivImage);
    }


    /**
     * Parses the reply as an array of HomeTab1TypeData and appends each name to typeNames.
     */
    private void getType() {
        MyRequest.zTenderType(SpHelper.getString(this, "userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int code, String message) {
                MyLog.i("公告类型： " + message);
                switch (code) {
                    case 900:
                        try {
                            List<HomeTab1TypeData> homeTabCateData = JSON.parseArray(message, HomeTab1TypeData.class);
                            for (int i = 0; i < homeTabCateData.size(); i++) {
                                typeNames.add(homeTabCateData.get(i).getName());
                            }
                            // Inserting after the loop shifts the server's n types to indices
                            // 1..n, so a picker index above 0 maps straight to a server type.
                            typeNames.add(0, "全部类型");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 行业列表
     */
    private void getCate() {
        // Fills cateMList and cateNames from the same parsed array, then puts an "all" entry at
        // index 0 of each.
        MyRequest.zTenderCate(SpHelper.getString(this, "userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int code, String message) {
                switch (code) {
                    case 900:
                        try {
                            cateMList = JSON.parseArray(message, CateM.class);
                            for (int i = 0; i < cateMList.size(); i++) {
                                cateNames.add(cateMList.get(i).getName());
                            }
                            cateNames.add(0, "全部");

                            CateM data = new CateM();
                            // The synthetic entry has an empty id and the name "全部行业".
                            data.setId("");
                            data.setName("全部行业");
                            cateMList.add(0, data);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 获取地区列表
     */
    private void getArea() {
        // The area list is requested without the access token.
        MyRequest.addressList(new RequestCallBack() {
            @Override
            public void response(int code, String message) {
                switch (code) {
                    case 900:
                        try {
                            // Any parse failure is caught silently, and the lists keep whatever
                            // was appended before it.
                            JSONArray jsonArray = new JSONArray(message);
                            List<JsonBean> jsonBeans = JSON.parseArray(message, JsonBean.class);
                            // Both arrays parse the same message, so jsonArray's length matches
                            // jsonBeans. provinceNames and provinceIds stay index-aligned, with an
                            // "all" entry at 0 in each.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                provinceNames.add(jsonBeans.get(i).getProvince());
                                provinceIds.add(jsonBeans.get(i).getProvinceId());
                            }
                            provinceNames.add(0, "全部地区");
                            // provinceIds gets the same "全部地区" label at index 0 as provinceNames,
                            // so the two stay aligned.
                            provinceIds.add(0, "全部地区");
                        } catch (Exception e) {
                        }
                        break;
                }
            }
        });
    }

    /**
     * Shortcut buttons for four cities. Each one sets the province filter to the city name and
     * reloads from page 1, and the type and industry filters are kept.
     */
    @OnClick({R.id.ll_beijing, R.id.ll_shenzhen, R.id.ll_shanghai, R.id.ll_guangzhou})
    public void onViewClicked(View view) {
        // The reset happens before the switch, so any of the four ids starts a fresh first page.
        mylist = new ArrayList<>();
        rey_view.setAdapter(null);
        page = 1;
        switch (view.getId()) {
            case R.id.ll_beijing:
                province = "北京市";
                tv_tab_2.setText("北京市");
                break;
            case R.id.ll_shenzhen:
                province = "深圳市";
                tv_tab_2.setText("深圳市");
                break;
            case R.id.ll_shanghai:
                province = "上海市";
                tv_tab_2.setText("上海市");
                break;
            case R.id.ll_guangzhou:
                province = "广州市";
                tv_tab_2.setText("广州市");
                break;
        }
        getOrder();
    }

    /**
     * 分享上报分享记录 接口
     */
    private void shareUp(Context context, int position) {
        MyRequest.shareList(
                SpHelper.getString(context, "userAccessToken"),
                mylist.get(position).getId(),
                new RequestCallBack() {
                    @Override
                    public void response(int code, String message) {
                        try {
                            MyLog.i("分享加记录" + message);
                            // Runs inside the report's callback, so the detail check always
                            // follows the report.
                            MyRequest.zTenderDetail(SpHelper.getString(context, "userAccessToken"),
                                    mylist.get(position).getId(), new RequestCallBack() {
                                        @Override
                                        public void response(int code, String message) {
                                            try {
                                                MyLog.i("招标详情code:" + code + " 信息：" + message);
                                                if (code == 900) {
                                                    mylist.get(position).setVip("1");
                                                    // Redraws all rows so the unlocked row's state is
                                                    // shown; the adapter from the last page-1 reply is
                                                    // used.
                                                    homeTab1Adapter.notifyDataSetChanged();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * A string with the shape that HomeTab1Data is read from: a top-level data object holding a
     * data array of items with id, title, type, province, cate and vip fields, plus msg and
     * status.
     */
    String sampleResponse = "{\n" +
            "        \"msg\": \"\",\n" +
            "        \"data\": {\n" +
            "        \"data\": [\n" +
            "        {\n" +
            "            \"cate\": \"\",\n" +
            "            \"publishTime\": \"2019-08-05\",\n" +
            "            \"province\": \"湖南\",\n" +
            "            \"createTime\": \"2019-08-05 17:49:59\",\n" +
            "            \"seeNum\": 0,\n" +
            "            \"id\": 4495,\n" +
            "            \"time\": \"2天前\",\n" +
            "            \"title\": \"保靖县中医院采购电梯等（无商品竞价）\",\n" +
            "            \"type\": \"采购/资审公告\",\n" +
            "            \"vip\": 0\n" +
            "        }]},\n" +
            "        \"status\": 1\n" +
            "    }";

}
