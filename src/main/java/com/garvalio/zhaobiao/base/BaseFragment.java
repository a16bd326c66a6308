/*
 * Abstract base fragment that inflates layoutId() without attaching it to the container and binds
 * views with ButterKnife. It defers initData, then initEvent, to the first time the fragment
 * becomes visible. Its progress dialog helpers mirror the activity's, but build the dialog from
 * the context saved in onAttach. AutoSize is stopped on pause and restarted on resume.
 */
package com.garvalio.zhaobiao.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.garvalio.basecode.backpressed.BackHandledFragment;
import com.garvalio.zhaobiao.R;

import me.jessyan.autosize.AutoSizeConfig;

public abstract class BaseFragment extends BackHandledFragment {
    private ProgressDialog mProgressDialog;

    protected Context mContext;

    /**
     * Reflectively builds a fragment of the given class and sets the bundle as its arguments, so
     * the class needs an accessible no-argument constructor. If instantiation fails, the stack
     * trace is printed and null is returned.
     */
    public static BaseFragment newInstance(Class<? extends BaseFragment> clazz, Bundle bundle) {
        BaseFragment instance = null;
        try {
            instance = clazz.newInstance();
            instance.setArguments(bundle);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return instance;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the progress dialog; it is null before onAttach.
        this.mContext = context;
    }

    @Override
    public void onFragmentFirstVisible() {
        // Runs here instead of in onCreateView, so this work waits until the fragment is first
        // visible.
        initData();
        initEvent();
    }

    @Override
    public void onFragmentPause() {
        AutoSizeConfig.getInstance().stop(getActivity());
    }

    @Override
    public void onFragmentResume() {
        AutoSizeConfig.getInstance().restart();
    }

    /**
     * 显示水晶进度条
     *
     */
    protected void showProgressDialog(final String message) {
        showProgressDialog(message, true, true);
    }

    /**
     * 显示水晶进度条
     *
     */
    protected void showProgressDialog(final String message, boolean cancelable) {
        showProgressDialog(message, true, cancelable);
    }

    /**
     * 隐藏水晶进度条
     */
    protected void cancelProgressDialog() {
        showProgressDialog("", false, true);
    }

    /**
     * 水晶进度条
     */
    private void showProgressDialog(String message, boolean show, boolean cancelable) {
        // Same flow as the activity version: one reused dialog, a null or empty message replaced
        // by R.string.waiting, and hiding does nothing before any show.
        if (show) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(mContext);
            }
            mProgressDialog.setCancelable(cancelable);
            if (TextUtils.isEmpty(message)) {
                message = getString(R.string.waiting);
            }
            mProgressDialog.setMessage(message);
            if (!mProgressDialog.isShowing())
                mProgressDialog.show();
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
                mProgressDialog.cancel();
            }
        }
    }

    /**
     * 布局id
     */
    protected abstract int layoutId();

    /**
     * 初始化数据两种场景
     * 1.非异步加载数据，在调用储存数据如数据库之前或者map、list添加值之前调用
     * 2.异步加载基本数据如定位信息等
     */
    protected abstract void initData();

    /**
     * 初始化事件，包括点击事件、文字信息改变事件等
     */
    protected abstract void initEvent();

    @Override
    public boolean onBackPressed() {
        // Returns false unless a subclass overrides it.
        return false;
    }
}
