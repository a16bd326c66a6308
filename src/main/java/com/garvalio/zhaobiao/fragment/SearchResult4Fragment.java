/*
 * Shows a paged list of search results for the query taken from the hosting SearchResultActivity,
 * requesting category "2" from MyRequest.resultSearch. onAttach stores the query. onCreateView
 * binds the views, resets paging and sends the first request. Pull-to-refresh restarts at page 1,
 * and load-more advances the page before requesting again. Each successful response is appended to
 * allResultDataList, which the adapter displays directly, so that list and the page counter are
 * the state shared between the listeners and the callback. Tapping a row routes to
 * "/ui/ResourcesDetail" with that row's type and id.
 */
package com.garvalio.zhaobiao.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.activity.SearchResultActivity;
import com.garvalio.zhaobiao.adapter.SearchResult1Adapter;
import com.garvalio.zhaobiao.bean.SearchResultData;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SearchResult4Fragment extends Fragment {


    /**
     * Handle returned by ButterKnife.bind, kept so onDestroyView can release the bound view
     * fields.
     */
    private Unbinder bind;
    @BindView(R.id.rey_view)
    RecyclerView reyView;
    @BindView(R.id.swf_view)
    SmartRefreshLayout swfView;
    @BindView(R.id.rtl_back)
    RelativeLayout rtlBack;
    /**
     * Search text read from the activity in onAttach; sent unchanged with every page request.
     */
    private String value = "";
    /**
     * Holds only the page parsed from the latest response body, replaced on each callback.
     */
    private List<SearchResultData> resultDataList = new ArrayList<>();
    /**
     * Accumulates every page fetched since the last reset; the adapter is given this same list
     * object, so appending here and calling notifyDataSetChanged is how new pages appear.
     */
    private List<SearchResultData> allResultDataList = new ArrayList<>();
    /**
     * 1-based page number sent with each request; the callback checks it to choose between
     * building a new adapter (page 1) and notifying the existing one.
     */
    private int page = 1;
    /**
     * Created only when page 1 returns at least one row, so it stays null if the first page is
     * empty.
     */
    private SearchResult1Adapter searchResult1Adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result_1, null);
        bind = ButterKnife.bind(this, view);
        // The fragment's fields can outlive its view, so a recreated view starts again from page 1
        // instead of appending to the old rows.
        allResultDataList.clear();
        page = 1;
        // Both calls use reyView, swfView and rtlBack, so ButterKnife.bind has to come first.
        initView();
        initData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so the query is set before the first request; a host
        // other than SearchResultActivity makes this cast throw ClassCastException.
        value = ((SearchResultActivity) context).toValue();
    }

    private void initView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        reyView.setLayoutManager(manager);

        swfView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the rows and notifying before the request empties the list at once;
                // with page reset to 1, the callback will build a fresh adapter.
                allResultDataList.clear();
                if (searchResult1Adapter != null) {
                    searchResult1Adapter.notifyDataSetChanged();
                }
                page = 1;
                initData();
                // Closes the refresh header after a 2000 ms delay, independent of when the
                // response arrives.
                swfView.finishRefresh(2000);
            }
        });
        swfView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request: after two load-more pulls, page is 3, and
                // page 3's rows are appended after pages 1 and 2.
                page++;
                initData();
                swfView.finishLoadMore(2000);
            }
        });

    }


    private void initData() {

        // Sends the stored access token, the query, category "2" and the page as a string; the
        // callback reads the page field at response time, not the value that was sent.
        MyRequest.resultSearch(SpHelper.getString(getActivity(), "userAccessToken"), value, "2", String.valueOf(page), new RequestCallBack() {
            @Override
            public void response(int code, String body) {
                MyLog.i("SearchResult1Fragment :  " + body);
                // Only code 900 is handled; any other code leaves the list and the empty-state
                // view unchanged.
                if (code == 900) {
                    try {
                        // fastjson parses the body as an array of SearchResultData; a parse
                        // failure goes to the catch and is only printed.
                        resultDataList = JSON.parseArray(body, SearchResultData.class);
                        if (resultDataList.size() != 0) {
                            allResultDataList.addAll(resultDataList);
                        }
                        // On page 1 a new adapter is attached over allResultDataList: 10 rows hide
                        // rtlBack and show the list, while 0 rows show rtlBack. Later pages only
                        // notify.
                        if (page == 1) {
                            if (allResultDataList.size() != 0) {
                                rtlBack.setVisibility(View.GONE);
                                searchResult1Adapter = new SearchResult1Adapter(getActivity(), allResultDataList, 4);
                                reyView.setAdapter(searchResult1Adapter);
                            } else {
                                rtlBack.setVisibility(View.VISIBLE);
                            }
                        } else {
                            searchResult1Adapter.notifyDataSetChanged();
                        }
                        // The listener is set again after each response and looks up rows by
                        // position in allResultDataList, so it always reads the current rows.
                        searchResult1Adapter.setOnItemClickListener(new SearchResult1Adapter.ItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                ARouter.getInstance().build("/ui/ResourcesDetail")
                                        .withString("type", allResultDataList.get(position).getType())
                                        .withString("id", allResultDataList.get(position).getId())
                                        .navigation();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view; unbind nulls the view fields so they do not hold the
        // old view.
        bind.unbind();
    }

}
