/*
 * Shows one tab of search results as a paged list with pull-to-refresh and load-more. The search
 * text comes from the hosting SearchResultActivity in onAttach. initData requests the current page
 * and appends its rows to allResultDataList, which the adapter and the item clicks both use. page
 * and that list are shared by the refresh, load-more and response code: refresh clears the list
 * and resets page to 1, and load-more increments page before it requests. On page 1 the adapter is
 * created, or rtlBack is shown when there are no rows; later pages only notify the existing
 * adapter.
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

public class SearchResult1Fragment extends Fragment {

    @BindView(R.id.rey_view)
    RecyclerView reyView;
    @BindView(R.id.swf_view)
    SmartRefreshLayout swfView;
    @BindView(R.id.rtl_back)
    RelativeLayout rtlBack;
    private Unbinder bind;
    private SearchResult1Adapter searchResult1Adapter;
    /**
     * Search text read from the host activity; empty until onAttach runs.
     */
    private String value = "";
    /**
     * Holds only the page parsed last; allResultDataList collects every page since the last reset.
     */
    private List<SearchResultData> resultDataList = new ArrayList<>();
    private List<SearchResultData> allResultDataList = new ArrayList<>();
    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment can only be attached to a SearchResultActivity; any other
        // host throws ClassCastException here.
        value = ((SearchResultActivity) context).toValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params of the XML root are not applied
        // against a container.
        View view = inflater.inflate(R.layout.fragment_search_result_1, null);
        bind = ButterKnife.bind(this, view);
        // The list and page are fragment fields that outlive the view, so they are reset here, or
        // a recreated view would append to the old results.
        allResultDataList.clear();
        page = 1;
        initView();
        initData();
        return view;
    }


    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        reyView.setLayoutManager(linearLayoutManager);
        swfView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                allResultDataList.clear();
                if (searchResult1Adapter != null) {
                    searchResult1Adapter.notifyDataSetChanged();
                }
                page = 1;
                initData();
                // The refresh indicator closes after 2000 ms whether or not the response has
                // arrived; load-more below does the same.
                swfView.finishRefresh(2000);
            }
        });
        swfView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request and is not rolled back on an empty or failed
                // response; for example, after page 2 returns no rows, the next pull asks for page
                // 3.
                page++;
                initData();
                swfView.finishLoadMore(2000);
            }
        });
    }

    private void initData() {
        // page is read again inside the callback, so the page == 1 check uses its value when the
        // response arrives, not when the request was sent.
        MyRequest.resultSearch(SpHelper.getString(getActivity(), "userAccessToken"), value, "4", String.valueOf(page), new RequestCallBack() {
            @Override
            public void response(int code, String response) {
                MyLog.i("SearchResult1Fragment :  " + response);
                // 900 means the request succeeded
                if (code == 900) {
                    try {
                        resultDataList = JSON.parseArray(response, SearchResultData.class);
                        if (resultDataList.size() != 0) {
                            allResultDataList.addAll(resultDataList);
                        }
                        // For example, a page 1 with 10 rows builds the adapter over those 10 and
                        // hides rtlBack; with 0 rows, rtlBack is shown and no adapter is created.
                        // A page 2 with 10 more rows leaves 20 in the list and only notifies the
                        // existing adapter.
                        if (page == 1) {
                            if (allResultDataList.size() != 0) {
                                rtlBack.setVisibility(View.GONE);
                                searchResult1Adapter = new SearchResult1Adapter(getActivity(), allResultDataList, 1);
                                reyView.setAdapter(searchResult1Adapter);
                            } else {
                                rtlBack.setVisibility(View.VISIBLE);
                            }
                        } else {
                            searchResult1Adapter.notifyDataSetChanged();
                        }
                        // The listener is set again after each response; the index it receives is
                        // looked up in allResultDataList to read the id passed as "tid".
                        searchResult1Adapter.setOnItemClickListener(new SearchResult1Adapter.ItemClickListener() {
                            @Override
                            public void onItemClick(int index) {
                                ARouter.getInstance().build("/ui/TenderDetail")
                                        .withString("tid", allResultDataList.get(index).getId())
                                        .navigation();
                            }
                        });


                    } catch (Exception e) {
                        // Parse errors and any exception thrown during the updates are printed,
                        // and the rest of the handling for this response is skipped.
                        e.printStackTrace();
                    }
                }

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // bind is assigned in onCreateView, so this relies on a view having been created; it
        // releases the bound views.
        bind.unbind();
    }
}
