/*
 * Abstract base screen that fixes portrait mode, inflates the subclass layout, styles the status
 * bar and binds views with ButterKnife. It then runs initTitleView, initData and initEvent in that
 * order and registers the activity with AppManager. A duplicate launcher start finishes early and
 * skips all of that. Title bar clicks come back through onClick, and the progress dialog helpers
 * share one lazily created dialog. AutoSize is stopped in onStop and restarted in onRestart.
 */
package com.garvalio.zhaobiao.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.garvalio.basecode.backpressed.BackHandledActivity;
import com.garvalio.basecode.utils.MyToast;
import com.garvalio.basecode.view.BaseTitle;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.utils.SoftKeyboardUtil;
import com.umeng.message.PushAgent;

import me.jessyan.autosize.AutoSizeConfig;

public abstract class BaseActivity extends BackHandledActivity implements View.OnClickListener {
    private final String LOG_TAG = BaseActivity.class.getSimpleName();
    /**
     * Created on the first show request and reused afterwards; it stays null until then.
     */
    private ProgressDialog mProgressDialog;

    /**
     * Null when the subclass layout has no view with id base_title.
     */
    protected BaseTitle mBaseTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //判断当前启动类是否是主类
        if (!isTaskRoot()) {
            // A launcher intent reaching an activity that is not the task root means other
            // activities already sit under it in the task. Finishing and returning here skips
            // layout, binding and AppManager registration.
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null
                    && intentAction.equals(Intent.ACTION_MAIN)) {

                Log.w(LOG_TAG, "Main Activity is not the root.  Finishing Main Activity instead of launching.");
                finish();
                return;
            }
        }

        //竖屏显示
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //加载布局
        setContentView(getLayoutId());

        //设置状态栏颜色
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
        //绑定
        ButterKnife.bind(this);
        //初始化标题
        initTitleView();
        // The layout and ButterKnife binding above must come first so subclasses can use bound
        // views here; initData always runs before initEvent.
        initData();
        initEvent();

        //添加到activity统一管理列表
        AppManager.getInstance().addActivity(this);

        SoftKeyboardUtil.hintKey(this);

        // 推送统计应用启动
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Runs each time any subclass is created, not only for the first screen.
        mPushAgent.onAppStart();
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(savedInstanceState, outPersistentState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Gives the shared title bar default colours, an empty title and a back icon, and sends both
     * left and right clicks to onClick. Subclasses can override this to change those defaults.
     */
    protected void initTitleView() {
        mBaseTitle = findViewById(R.id.base_title);
        if (mBaseTitle != null) {
            //设置标题内容
            mBaseTitle.setTitleColor(R.color.black_normal);
            mBaseTitle.setBgColor(R.color.white);
            mBaseTitle.setTitle("");
            mBaseTitle.setLeftIcon(R.mipmap.iv_back_black);
            mBaseTitle.setLeftOnClickListener(this);
            mBaseTitle.setRightOnClickListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call in onCreate.
        AppManager.getInstance().finishActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with restart() in onRestart.
        AutoSizeConfig.getInstance().stop(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AutoSizeConfig.getInstance().restart();
    }

    /**
     * 按钮、控件的点击事件监听
     */
    @Override
    public void onClick(View v) {
        // Only tv_left is handled, as a back press; other ids do nothing here unless a subclass
        // overrides this method.
        switch (v.getId()) {
            case R.id.tv_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Defers to the superclass only when isBackPressed() returns true, so a false result
        // swallows the press.
        if (isBackPressed()) {
            super.onBackPressed();
        }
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
        // Goes through the shared helper with show=false, so the message is ignored.
        showProgressDialog("", false, true);
    }

    /**
     * 水晶进度条
     */
    private void showProgressDialog(String message, boolean show, boolean cancelable) {
        // Repeated show calls reuse one dialog and only update its message and cancelability; a
        // null or empty message becomes R.string.waiting. Hiding before any show does nothing
        // because the dialog is still null.
        if (show) {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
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
     * 显示提示消息（字符串类型）
     */
    public void showToast(String msg) {
        // Uses the application context rather than the activity.
        MyToast.showLong(getApplicationContext(), msg);
    }

    /**
     * 显示提示消息（资源id）
     */
    public void showToast(int resId) {
        MyToast.showLong(getApplicationContext(), resId);
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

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

    /**
     * 获取当前Activity
     */
    protected BaseActivity getActivity() {
        return this;
    }

}
