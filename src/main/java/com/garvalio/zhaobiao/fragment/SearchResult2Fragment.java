/*
 * Shows paged search results for the keyword held by the hosting SearchResultActivity, with
 * pull-to-refresh and load-more. onAttach reads the keyword, and onCreateView binds the views and
 * fetches page 1. Refresh resets to page 1 and load-more advances the page; both call initData,
 * which appends each parsed page to allResultDataList, the list the adapter reads. Tapping a row
 * opens the detail route directly for user types 2 and 3 or for VIP rows. Otherwise a dialog
 * offers to spend zb_coin coins or to open the membership screen, and a successful purchase marks
 * the row VIP so later taps skip the dialog.
 */
package com.garvalio.zhaobiao.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.MyToast;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.activity.MyMemberActivity;
import com.garvalio.zhaobiao.activity.SearchResultActivity;
import com.garvalio.zhaobiao.adapter.SearchResult2Adapter;
import com.garvalio.zhaobiao.bean.SearchResultData1;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.garvalio.zhaobiao.utils.MyTextUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.siberiadante.customdialoglib.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchResult2Fragment extends Fragment {

    @BindView(R.id.rey_view)
    RecyclerView reyView;
    @BindView(R.id.swf_view)
    SmartRefreshLayout swfView;
    @BindView(R.id.rtl_back)
    RelativeLayout rtlBack;

    private Unbinder bind;
    /**
     * Search keyword copied from the host activity in onAttach, which runs before onCreateView, so
     * the first initData already has it.
     */
    private String value = "";
    /**
     * Holds only the latest parsed page and is replaced on each successful response.
     */
    private List<SearchResultData1> resultDataList = new ArrayList<>();
    /**
     * Every page loaded so far, passed by reference to the adapter, so appending to it and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<SearchResultData1> allResultDataList = new ArrayList<>();
    private SearchResult2Adapter searchResult2Adapter;
    /**
     * One-based page number, sent as a string and compared with 1 to decide whether a new adapter
     * is built.
     */
    private int page = 1;
    /**
     * Coin price taken from the first row of the latest non-empty page; while it is empty, tapping
     * a non-VIP row does nothing.
     */
    private String zb_coin = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result_1, null);
        bind = ButterKnife.bind(this, view);
        // The fragment object outlives its view, so without this reset a recreated view would
        // append page 1 again after the rows of its earlier view.
        allResultDataList.clear();
        page = 1;
        initView();
        initData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be SearchResultActivity; attaching to any other activity
        // throws ClassCastException.
        value = ((SearchResultActivity) context).toValue();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        reyView.setLayoutManager(linearLayoutManager);
        swfView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request keeps the adapter from showing rows of
                // the old result set while page 1 reloads.
                allResultDataList.clear();
                if (searchResult2Adapter != null) {
                    searchResult2Adapter.notifyDataSetChanged();
                }
                page = 1;
                initData();
                // Ends the refresh indicator after 2000 ms, independent of when the request
                // actually returns.
                swfView.finishRefresh(2000);
            }
        });
        swfView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request, so initData sends the next page number;
                // for example, after pages 1 and 2 it requests 3.
                page++;
                initData();
                swfView.finishLoadMore(2000);
            }
        });
    }

    private void initData() {
        // The request sends the stored access token, the keyword, the fixed argument "5" and the
        // page, and answers through the callback with a status code and a body string.
        MyRequest.resultSearch(SpHelper.getString(getActivity(), "userAccessToken"), value, "5", String.valueOf(page), new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                MyLog.i("SearchResult1Fragment :  " + result);
                // Only code 900 is handled; any other code leaves the list and the views
                // unchanged.
                if (code == 900) {
                    try {
                        resultDataList = JSON.parseArray(result, SearchResultData1.class);
                        if (resultDataList.size() != 0) {
                            // The price is refreshed only when the page has rows, so an empty
                            // later page keeps the previous price.
                            zb_coin = resultDataList.get(0).getZb_coin();
                            allResultDataList.addAll(resultDataList);
                        }
                        // On page 1 a new adapter is built over the accumulated list, and the
                        // empty layout is shown when that list has no rows. Later pages only
                        // notify the adapter: for example, 10 rows from page 1 plus 10 from page 2
                        // show as 20 rows.
                        if (page == 1) {
                            if (allResultDataList.size() != 0) {
                                rtlBack.setVisibility(View.GONE);
                                searchResult2Adapter = new SearchResult2Adapter(getActivity(), allResultDataList);
                                reyView.setAdapter(searchResult2Adapter);
                            } else {
                                rtlBack.setVisibility(View.VISIBLE);
                            }
                        } else {
                            searchResult2Adapter.notifyDataSetChanged();
                        }
                        // The listener is reset after every response and reads allResultDataList
                        // at click time, so a position always indexes the current list.
                        searchResult2Adapter.setOnItemClickListener(new SearchResult2Adapter.ItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // User type read from preferences, defaulting to 0; types 2 and 3
                                // open details without any VIP or coin check.
                                int type = (int) MySharedPreferences.get(getActivity(), "type", 0);
                                if (type == 2) {
                                    ARouter.getInstance().build("/ui/ZtenderDetail").withString("type", allResultDataList.get(position).getType()).
                                            withString("id", allResultDataList.get(position).getId()).navigation();
                                } else if (type == 3) {
                                    ARouter.getInstance().build("/ui/ZtenderDetail").withString("type", allResultDataList.get(position).getType()).
                                            withString("id", allResultDataList.get(position).getId()).navigation();
                                } else {
                                    // A row whose vip value is "1" opens for free; any other value
                                    // goes to the coin dialog.
                                    if (allResultDataList.get(position).getVip().equals("1")) {
                                        ARouter.getInstance().build("/ui/ZtenderDetail").withString("type", allResultDataList.get(position).getType()).
                                                withString("id", allResultDataList.get(position).getId()).navigation();
                                    } else {
                                        if (!zb_coin.equals("")) {
                                            showMyDialog(position);
                                        }
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }

    /**
     * Builds a new centered dialog on every call, with a title and two action views identified by
     * the three ids.
     */
    private void showMyDialog(int position) {
        CustomDialog redDialog = new CustomDialog(getActivity(), R.layout.item_my_dialog,
                new int[]{R.id.tv_my_dialog_title,
                        R.id.tv_my_dialog_cancle,
                        R.id.tv_my_dialog_open},
                0,  //渐变时间
                false,// 是否为底部弹出样式
                false,//是否有输入框（底部弹出样式时有效）
                Gravity.CENTER
        );
        redDialog.show();
        //设置dialog内TextView的文字
        TextView textView = (TextView) redDialog.getViews().get(0);
        // The message embeds the price and is passed through matcherSearchText with the same price
        // and a colour, so the coin amount is styled within the sentence.
        CharSequence spannableStringBuilder = MyTextUtil.matcherSearchText(Color.parseColor("#85501C"),
                "花费 " + zb_coin + " 金币即可查看详情，开通会员即可免费查看", zb_coin);
        textView.setText(spannableStringBuilder);
        //dialog条目点击监听
        redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    // The view with id tv_my_dialog_cancle sends the coin purchase request for the
                    // tapped row's id.
                    case R.id.tv_my_dialog_cancle:
                        MyRequest.zTenderMoneyDetail(SpHelper.getString(getActivity(), "userAccessToken"),
                                allResultDataList.get(position).getId(), new RequestCallBack() {
                                    @Override
                                    public void response(int type, String result) {
                                        // The server's result text is shown for every response,
                                        // and a failure adds a second short toast.
                                        MyToast.showLong(getActivity(), result);
                                        if (type == 900) {
                                            // The row is marked VIP locally, so a later tap on it
                                            // navigates directly without asking to pay again.
                                            allResultDataList.get(position).setVip("1");
                                            ARouter.getInstance().build("/ui/ZtenderDetail").withString("type", allResultDataList.get(position).getType()).
                                                    withString("id", allResultDataList.get(position).getId()).navigation();
                                        } else {
                                            Toast.makeText(getActivity(), "购买失败", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                        // The dialog closes as soon as the request is sent; the outcome arrives
                        // later through the callback.
                        redDialog.dismiss();
                        break;
                    // This button skips the purchase and opens MyMemberActivity.
                    case R.id.tv_my_dialog_open:
                        redDialog.dismiss();
                        Intent intent = new Intent(getActivity(), MyMemberActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; onCreateView binds again when a new view is created.
        bind.unbind();
    }
}
