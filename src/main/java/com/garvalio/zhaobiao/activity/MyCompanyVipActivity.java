/*
 * Screen for choosing and opening a company membership. initData creates the plan adapter and
 * calls getList, which fetches plans and privileges and fills a list and a grid from one response.
 * Tapping a plan stores its id and money. The open button then asks for confirmation in a dialog
 * and sends vipOpen with that id. initEvent dereferences mAdapter, so it only works once initData
 * has created the adapter.
 */
package com.garvalio.zhaobiao.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.MemberMoneyAdapter;
import com.garvalio.zhaobiao.adapter.MyCompanyAdapter;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.MemberM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.siberiadante.customdialoglib.CustomDialog;

public class MyCompanyVipActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.mgv_list)
    GridView mgvList;
    private MemberMoneyAdapter mAdapter;
    /**
     * An empty id means no plan has been tapped yet, and onClick refuses to open a dialog in that
     * state.
     */
    private String id = "";
    /**
     * Holds the chosen plan's money as text, shown unchanged in the confirmation dialog.
     */
    private String money = "0";

    @Override
    protected void initEvent() {
        tv_open.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Resets every item's flag before marking the tapped one, so at most one plan is
                // checked. For example, tapping position 2 after position 0 leaves only item 2 at
                // "1".
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    mAdapter.getData().get(i).setIsCheck("0");
                }
                mAdapter.getData().get(position).setIsCheck("1");
                id = mAdapter.getData().get(position).getId();
                money = mAdapter.getData().get(position).getMoney();
                // Redraws the list so the moved check mark shows.
                mAdapter.notifyDataSetChanged();
                id = mAdapter.getData().get(position).getId();
                money = mAdapter.getData().get(position).getMoney();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_open:
                // Guards against confirming with no plan chosen; the toast asks the user to pick a
                // type.
                if (StringUtil.isEmpty(id)) {
                    showToast("请选择开通类型");
                    return;
                }
                // The dialog is built from item_vip_member with three ids: tv_money, tv_cancle and
                // tv_vip_open. Clicks on those views arrive in the listener below.
                final CustomDialog dialog = new CustomDialog(MyCompanyVipActivity.this, R.layout.item_vip_member,
                        new int[]{R.id.tv_money, R.id.tv_cancle, R.id.tv_vip_open}, 0, false, false, Gravity.CENTER);
                dialog.show();
                ((TextView) dialog.getViews().get(0)).setText(money);
                dialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
                    @Override
                    public void OnCustomDialogItemClick(CustomDialog customDialog, View view) {
                        switch (view.getId()) {
                            case R.id.tv_cancle:
                                dialog.dismiss();
                                break;
                            case R.id.tv_vip_open:
                                dialog.dismiss();
                                // The dialog is dismissed before the request, so the user sees
                                // only the toast that follows. The request sends the access token
                                // saved under "userAccessToken" and the selected plan id.
                                MyRequest.vipOpen(SpHelper.getString(MyCompanyVipActivity.this, "userAccessToken"), id, new RequestCallBack() {
                                    @Override
                                    public void response(int status, String result) {
                                        // The server's result text is shown for every status,
                                        // success or not.
                                        showToast(result);
                                        // Status 900 is taken as success and closes the screen;
                                        // any other status leaves the user on it to try again.
                                        if (status == 900) {
                                            finish();
                                        }
                                    }
                                });
                                break;
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle("企业会员");
        mAdapter = new MemberMoneyAdapter();
        rey_view.setAdapter(mAdapter);
        getList();
    }

    private void getList() {
        // Requests the member list with the fixed "2" argument and the saved token. The response
        // status is not checked before parsing.
        MyRequest.memberList(SpHelper.getString(MyCompanyVipActivity.this, "userAccessToken"), "2", new RequestCallBack() {
            @Override
            public void response(int status, String result) {
                try {
                    MyLog.i("企业会员" + result);
                    // Any parse failure or missing field throws into the catch below and is only
                    // printed, so the list and grid keep whatever they showed before.
                    MemberM mMember = JSON.parseObject(result, MemberM.class);
                    mAdapter.setNewData(mMember.getMember());
                    // A new grid adapter is built from the privilege list on each successful
                    // response.
                    MyCompanyAdapter adapter=new MyCompanyAdapter(mMember.getPrivilege());
                    mgvList.setAdapter(adapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_company_vip;
    }
}
