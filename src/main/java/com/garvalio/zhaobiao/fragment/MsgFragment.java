/*
 * Shows the message hub: three rows that each open a list screen through ARouter, for messages,
 * notices and notifications. initEvent registers this fragment as the click listener for the three
 * bound text views, and onClick picks the route by view id.
 */
package com.garvalio.zhaobiao.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseFragment;

/**
 * Function:消息页面
 */

public class MsgFragment extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_gonggao)
    TextView tv_gonggao;
    @BindView(R.id.tv_tongzhi)
    TextView tv_tongzhi;

    @Override
    protected int layoutId() {
        return R.layout.fragment_msg;
    }

    @Override
    protected void initEvent() {
        tv_msg.setOnClickListener(this);
        tv_gonggao.setOnClickListener(this);
        tv_tongzhi.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // White status bar with dark text and dark navigation icons; onFragmentResume sets the
        // same style again.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).flymeOSStatusBarFontColor(R.color.black).fitsSystemWindows(true).init();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_msg:
                ARouter.getInstance().build("/ui/MsgList").navigation();
                break;
            case R.id.tv_gonggao:
                ARouter.getInstance().build("/ui/NoticeList").navigation();
                break;
            case R.id.tv_tongzhi:
                ARouter.getInstance().build("/ui/NotifyList").navigation();
                break;
            default:
                break;
        }
    }
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true)
                .navigationBarDarkIcon(true).flymeOSStatusBarFontColor(R.color.black).fitsSystemWindows(true).init();
    }
}
