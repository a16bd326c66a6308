/*
 * Shows paged search results for the keyword from the hosting SearchResultActivity, using the same
 * refresh and load-more cycle as the other result fragments. onCreateView resets the state, wires
 * the refresh listeners, builds a VIP dialog and loads page 1. initData appends each page to
 * allResultDataList, the list the adapter shares, and tapping a row opens the industry detail
 * route with that row's type and id. showMyDialog shows the prebuilt dialog, whose open button
 * restarts MainActivity with a boolean extra.
 */
package com.garvalio.zhaobiao.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.activity.MainActivity;
import com.garvalio.zhaobiao.activity.SearchResultActivity;
import com.garvalio.zhaobiao.adapter.SearchResult1Adapter;
import com.garvalio.zhaobiao.base.AppManager;
import com.garvalio.zhaobiao.bean.SearchResultData;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.siberiadante.customdialoglib.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchResult3Fragment extends Fragment {

    @BindView(R.id.rey_view)
    RecyclerView reyView;
    @BindView(R.id.swf_view)
    SmartRefreshLayout swfView;
    @BindView(R.id.rtl_back)
    RelativeLayout rtlBack;

    private Unbinder bind;
    /**
     * Keyword copied from the host activity in onAttach, before the first initData.
     */
    private String value = "";
    private List<SearchResultData> resultDataList = new ArrayList<>();
    /**
     * Accumulates all loaded pages; the adapter holds this same list, so notifyDataSetChanged
     * shows appended rows.
     */
    private List<SearchResultData> allResultDataList = new ArrayList<>();

    private SearchResult1Adapter searchResult1Adapter;
    /**
     * Created once per view in initView and reused by every showMyDialog call.
     */
    private CustomDialog redDialog;
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result_1, null);
        bind = ButterKnife.bind(this, view);
        // Clearing here keeps a recreated view from showing page 1 twice, because the fragment
        // object and its lists survive view destruction.
        allResultDataList.clear();
        page = 1;
        initView();
        initData();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host to be SearchResultActivity, otherwise the cast throws.
        value = ((SearchResultActivity) context).toValue();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        reyView.setLayoutManager(linearLayoutManager);
        swfView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Emptying and notifying before reloading page 1 keeps stale rows from staying on
                // screen.
                allResultDataList.clear();
                if (searchResult1Adapter != null) {
                    searchResult1Adapter.notifyDataSetChanged();
                }
                page = 1;
                initData();
                // The indicator stops after 2000 ms whether or not the response has arrived.
                swfView.finishRefresh(2000);
            }
        });
        swfView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before initData so it requests the following page.
                page++;
                initData();
                swfView.finishLoadMore(2000);
            }
        });
        // Built against the activity while the view is created; the dialog is only shown later by
        // showMyDialog.
        redDialog =    new CustomDialog(getActivity(), R.layout.item_vip_open,
                new int[]{R.id.tv_title,
                        R.id.tv_cancle,
                        R.id.tv_vip_open},
                0,  //渐变时间
                false,// 是否为底部弹出样式
                false,//是否有输入框（底部弹出样式时有效）
                Gravity.CENTER
        );
    }

    private void initData() {
        // Same search request as the other result fragments, but with the fixed argument "1" and
        // SearchResultData rows.
        MyRequest.resultSearch(SpHelper.getString(getActivity(), "userAccessToken"), value, "1", String.valueOf(page), new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                MyLog.i("SearchResult1Fragment :  " + result);
                // Responses other than 900 are ignored.
                if (code == 900) {

                    try {
                        resultDataList = JSON.parseArray(result, SearchResultData.class);

                        if (resultDataList.size() != 0) {
                            allResultDataList.addAll(resultDataList);
                        }
                        // Page 1 builds a new adapter over the accumulated list, or shows the
                        // empty layout when the list has no rows; later pages only notify.
                        if (page == 1) {
                            if (allResultDataList.size() != 0) {
                                rtlBack.setVisibility(View.GONE);
                                searchResult1Adapter = new SearchResult1Adapter(getActivity(), allResultDataList, 3);
                                reyView.setAdapter(searchResult1Adapter);
                            } else {
                                rtlBack.setVisibility(View.VISIBLE);
                            }
                        } else {
                            searchResult1Adapter.notifyDataSetChanged();
                        }
                        searchResult1Adapter.setOnItemClickListener(new SearchResult1Adapter.ItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Navigation here has no VIP or coin check; each row opens
                                // directly with its own type and id.
                                ARouter.getInstance().build("/ui/IndustryDetail").withString("type", allResultDataList.get(position).getType()).
                                        withString("id", allResultDataList.get(position).getId()).navigation();

                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
    }

    private void showMyDialog() {
        // Shows the dialog only when it is not already visible, while the click listener is
        // replaced on every call.
        if (redDialog != null && redDialog.isShowing() == false) {
            redDialog.show();
        }
        redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancle:
                        redDialog.dismiss();
                        break;
                    case R.id.tv_vip_open:
                        redDialog.dismiss();

                        // Other activities are finished before MainActivity starts with type set
                        // to true, and the current activity is finished next.
                        AppManager.finishElseAllActivity(getActivity());

                        Intent intent = new Intent(getActivity(), MainActivity.class);
                        intent.putExtra("type", true);
                        startActivity(intent);
                        getActivity().finish();
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a later onCreateView binds them again.
        bind.unbind();
    }
}
