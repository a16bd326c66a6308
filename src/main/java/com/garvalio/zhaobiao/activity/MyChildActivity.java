/*
 * Lists the user's sub-accounts and opens a screen to add one. The list is fetched once in
 * initData and again whenever the add screen returns with request code 1010. Each status-900
 * response replaces the adapter contents with the parsed array. The adapter is created before the
 * first request, so responses always have an adapter to fill.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.came.viewbguilib.ButtonBgUi;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.MyChildAdapter;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.MyChildM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;

import java.util.List;

public class MyChildActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.btn_add)
    ButtonBgUi btn_add;

    private List<MyChildM> mList;
    private MyChildAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_child;
    }

    @Override
    protected void initEvent() {
        btn_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_add:
                // Request code 1010 is the value checked in onActivityResult to trigger a reload.
                startActivityForResult(new Intent(this,AddChildActivity.class),1010);
                break;
        }
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle("我的子账号");
        adapter = new MyChildAdapter();
        rey_view.setAdapter(adapter);
        // mList is still null here, so the adapter starts with no data until the first response
        // arrives.
        adapter.setNewData(mList);
        getAccountList();
    }

    private void getAccountList(){
        MyRequest.mySonList(SpHelper.getString(this, "userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int status, String content) {
                try {
                    MyLog.i("我的子账号" + content);
                    if (status == 900) {
                        // Clearing the adapter before adding keeps repeated loads from duplicating
                        // rows.
                        adapter.getData().clear();
                        // The body is parsed as a JSON array of sub-accounts. A parse failure
                        // leaves the list cleared, since the clear has already happened.
                        mList = JSON.parseArray(content, MyChildM.class);
                        adapter.addData(mList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads for any result code, including a cancelled add.
        if (requestCode == 1010){
            getAccountList();
        }
    }
}
