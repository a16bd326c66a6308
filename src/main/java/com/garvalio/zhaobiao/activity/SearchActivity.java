/*
 * Search entry screen: text typed in the box, a tapped history row or a tapped hot-search tag each
 * start SearchResultActivity with that text. History is a string list kept in preferences under
 * "history"; the field list mirrors it, is reloaded by initAdapter and is appended to by
 * addHistory. Hot tags come from a server request made by initHistory, which runs at startup and
 * again after each new history entry. Every search also carries the int "type" this screen was
 * opened with, forwarded as "key".
 */
package com.garvalio.zhaobiao.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.SearchAdapter;
import com.garvalio.zhaobiao.base.AppManager;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.ll_del)
    LinearLayout ll_del;
    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.fl_hot)
    TagFlowLayout fl_hot;

    /**
     * Working copy of the stored history. It is replaced with a freshly loaded list whenever
     * initAdapter runs, and the row click listener reads it at click time.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initEvent() {
        iv_back.setOnClickListener(this);
        ll_del.setOnClickListener(this);
        // Any editor action, not only the search key, records the text (unless blank) and starts a
        // search; an Enter key acts on key down only. Returning false leaves the default handling
        // in place.
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return false;
                }
                if (!v.getText().toString().trim().isEmpty()) {
                    addHistory(v.getText().toString().trim());
                }
                startNewActivity(v.getText().toString().trim());
                return false;
            }
        });
    }

    private void startNewActivity(String text) {
        // Forwarded unchanged as "key"; 0 when the screen was opened without a "type" extra.
        int type = getIntent().getIntExtra("type", 0);
        // Null or blank text shows a prompt instead of searching. The text is passed on as given,
        // so callers trim it first.
        if (text != null) {
            if (!text.trim().equals("")) {
                Intent intent = new Intent(this, SearchResultActivity.class);
                intent.putExtra("search", text);
                intent.putExtra("key", type);
                startActivity(intent);
            } else {
                Toast.makeText(this, "请输入内容后进行搜索", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请输入内容后进行搜索", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends text to the stored history unless an equal entry exists. Example: with ["a","b"],
     * entering "b" returns at once with nothing saved or refreshed, while "c" saves ["a","b","c"]
     * and then reloads both the hot tags and the history list.
     */
    private void addHistory(String text) {
        MyLog.i("---1---" + text);
        // When list is null nothing is saved, but the refresh calls below still run.
        if (list != null) {
            MyLog.i("---2---" + text);
            if (list.size() == 0) {
                list.add(text);
                MyLog.i("---3---" + list.toString());
                MySharedPreferences.putHistory(this, "history", list);
            } else {
                MyLog.i("---4---" + text);
                boolean has = false;
                // Matching is exact and case-sensitive, on the already trimmed text.
                for (int j = 0; j < list.size(); j++) {
                    if (list.get(j).equals(text)) {
                        has = true;
                        MyLog.i("---8---" + text);
                        break;
                    }
                }
                if(has){
                    return;
                }
                list.add(text);
                MySharedPreferences.putHistory(this, "history", list);
            }
        }
        initHistory();
        initAdapter();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                // Finishes through AppManager by class rather than by calling finish directly.
                AppManager.getInstance().finishActivity(SearchActivity.class);
                break;
            case R.id.ll_del:
                showDialog();
                break;
        }

    }

    private void showDialog() {
        // The negative button carries the confirm label and deletes; the positive button carries
        // the cancel label and only dismisses.
        new AlertDialog.Builder(this).setCancelable(true)
                .setTitle("删除历史记录")
                .setMessage("确定要删除历史记录吗？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialoginterface, int i) {
                        // After the key is removed, initAdapter reloads the list from preferences
                        // so the view reflects the deletion.
                        MySharedPreferences.remove(SearchActivity.this,"history");
                        initAdapter();
                        dialoginterface.dismiss();
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialoginterface, int i) {
                        dialoginterface.dismiss();
                    }
                })
                .create().show();
    }

    @Override
    protected void initData() {
        // The hot-search request goes out first. The layout manager is set before initAdapter
        // attaches the adapter, since a RecyclerView lays out nothing without one.
        initHistory();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rey_view.setLayoutManager(linearLayoutManager);
        initAdapter();
    }


    private void initAdapter() {
        // Each call builds a new adapter and listener from the stored list, replacing the previous
        // ones.
        list = MySharedPreferences.getHistory(this, "history");
        SearchAdapter searchAdapter = new SearchAdapter(list);
        rey_view.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new SearchAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Fills the box with the tapped entry, then searches its trimmed text.
                edt_search.setText(list.get(position));
                startNewActivity(list.get(position).trim());
            }
        });
    }

    private void initHistory() {
        MyRequest.resultHotSearch(SpHelper.getString(getActivity(), "userAccessToken")
                , new RequestCallBack() {
                    @Override
                    public void response(int code, String msg) {

                        MyLog.i("热门搜索 :  " + msg);
                        try {
                            // On 900, msg is a JSON array and each element's string form becomes a
                            // tag. Any other code shows msg as a toast, and a parse failure is
                            // only printed.
                            if (code == 900) {
                                JSONArray jsonArray = new JSONArray(msg);
                                // Local list, separate from the history field of the same name.
                                List<String> list = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    list.add(jsonArray.get(i).toString());
                                }
                                addHotData(list);
                            } else {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void addHotData(final List<String> myList) {
        // An empty list hides the tag area and keeps any earlier adapter; the click listener is
        // still set below.
        if(myList.size()!=0){
            fl_hot.setVisibility(View.VISIBLE);
            fl_hot.setAdapter(new TagAdapter<String>(myList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tv_history, parent, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }else {
            fl_hot.setVisibility(View.GONE);
        }

        fl_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Fills the box with the tag and searches it; returning true marks the tap as
                // handled.
                edt_search.setText(myList.get(position));
                startNewActivity(myList.get(position).trim());
                return true;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity after the base creation step.
        ButterKnife.bind(this);
    }
}
