/*
 * Home screen fragment: binds its views, wires tile, search and banner clicks, and on each
 * fragment resume refreshes its content from the server. Every click runs the same gate: with no
 * stored "userAccessToken" it opens LoginActivity; with a token but "is_finish" not "1" it routes
 * to "/ui/InfoPerfect"; only then does it route to the target page. getHomeData fires three
 * independent requests whose callbacks fill the banner, the six tiles and cached user details, and
 * may pop the ad dialog built in initData. The chat client login is attempted from both initEvent
 * and onFragmentResume whenever stored credentials exist.
 */
package com.garvalio.zhaobiao.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.MyToast;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.DemoHelper;
import com.garvalio.zhaobiao.MyApp;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.activity.LoginActivity;
import com.garvalio.zhaobiao.base.AppManager;
import com.garvalio.zhaobiao.base.BaseFragment;
import com.garvalio.zhaobiao.bean.HomeDataM;
import com.garvalio.zhaobiao.bean.HomeModuleData;
import com.garvalio.zhaobiao.bean.UserInfoDataM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.siberiadante.customdialoglib.CustomDialog;
import com.stx.xhb.androidx.XBanner;

import java.util.List;
import java.util.Objects;

/**
 * Fragment whose bound views are filled by server callbacks, so their contents depend on which
 * responses have arrived.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_shre)
    TextView tv_shre;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.xbanner)
    XBanner banner;

    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.lin_1)
    LinearLayout lin1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.lin_2)
    LinearLayout lin2;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.lin_3)
    LinearLayout lin3;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.lin_4)
    LinearLayout lin4;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.lin_5)
    LinearLayout lin5;
    @BindView(R.id.iv_6)
    ImageView iv6;
    @BindView(R.id.lin_6)
    LinearLayout lin6;

    /**
     * Last parsed home payload; replaced on every successful home-data response.
     */
    private HomeDataM homeDataM;
    /**
     * Banner items from the last successful home-data response, read by the banner image adapter
     * by position.
     */
    private List<HomeDataM.BannerBean> bannerBean;
    /**
     * Ad dialog created once in initData and reused by showDialog, so showDialog must not run
     * before initData.
     */
    private CustomDialog redDialog;


    @Override
    protected void initEvent() {
        lin1.setOnClickListener(this);
        lin2.setOnClickListener(this);
        lin3.setOnClickListener(this);
        lin4.setOnClickListener(this);
        lin5.setOnClickListener(this);
        lin6.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // A missing or empty token sends the user to login before any profile check.
                if (StringUtil.isEmpty(SpHelper.getString(getActivity(), "userAccessToken"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if ("1".equals(SpHelper.getString(getActivity(), "is_finish"))) {
                        // Only the first banner item opens the partner page; every other position,
                        // for example 1 or 3, opens the invitation page.
                        if (position == 0) {
                            ARouter.getInstance().build("/ui/Partner").navigation();
                        } else {
                            ARouter.getInstance().build("/ui/Invitation").navigation();
                        }
                    } else {
                        ARouter.getInstance().build("/ui/InfoPerfect").navigation();
                    }
                }

            }
        });
        initEM();
    }

    /**
     * Logs into the chat client with the stored "ease_username" and "ease_password", skipping the
     * call when either is missing or empty; the outcome is only logged.
     */
    private void initEM() {
        if (SpHelper.getString(getActivity(), "ease_username", "").equals("")) {
            return;
        }
        if (SpHelper.getString(getActivity(), "ease_password", "").equals("")) {
            return;
        }
        EMClient.getInstance().login(SpHelper.getString(getActivity(), "ease_username", ""), SpHelper.getString(getActivity(), "ease_password", ""), new EMCallBack() {
            @Override
            public void onSuccess() {
                MyLog.i("用户登录成功00");
            }

            @Override
            public void onError(int i, String s) {
                MyLog.i("用户登录成功1" + s + "   " + i);

            }

            @Override
            public void onProgress(int i, String s) {
                MyLog.i("用户登录成功2" + s + "   " + i);

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_1:
                if (StringUtil.isEmpty(SpHelper.getString(getActivity(), "userAccessToken"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if ("1".equals(SpHelper.getString(getActivity(), "is_finish"))) {
                        ARouter.getInstance().build("/ui/HomeTab1").navigation();
                    } else {
                        ARouter.getInstance().build("/ui/InfoPerfect").navigation();
                    }
                }
                break;
            case R.id.lin_2:
                if (StringUtil.isEmpty(SpHelper.getString(getActivity(), "userAccessToken"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if ("1".equals(SpHelper.getString(getActivity(), "is_finish"))) {
                        ARouter.getInstance().build("/ui/HomeTab2").navigation();
                    } else {
                        ARouter.getInstance().build("/ui/InfoPerfect").navigation();
                    }
                }
                break;
            case R.id.lin_3:
                if (StringUtil.isEmpty(SpHelper.getString(getActivity(), "userAccessToken"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if ("1".equals(SpHelper.getString(getActivity(), "is_finish"))) {
                        ARouter.getInstance().build("/ui/Computer").navigation();
                    } else {
                        ARouter.getInstance().build("/ui/InfoPerfect").navigation();
                    }
                }
                break;
            case R.id.lin_4:
                if (StringUtil.isEmpty(SpHelper.getString(getActivity(), "userAccessToken"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if ("1".equals(SpHelper.getString(getActivity(), "is_finish"))) {
                        ARouter.getInstance().build("/ui/HomeTab4").navigation();
                    } else {
                        ARouter.getInstance().build("/ui/InfoPerfect").navigation();
                    }
                }
                break;
            case R.id.lin_5:
                if (StringUtil.isEmpty(SpHelper.getString(getActivity(), "userAccessToken"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if ("1".equals(SpHelper.getString(getActivity(), "is_finish"))) {
                        ARouter.getInstance().build("/ui/HomeTab5").navigation();
                    } else {
                        ARouter.getInstance().build("/ui/InfoPerfect").navigation();
                    }
                }
                break;
            case R.id.lin_6:
                if (StringUtil.isEmpty(SpHelper.getString(getActivity(), "userAccessToken"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if ("1".equals(SpHelper.getString(getActivity(), "is_finish"))) {
                        ARouter.getInstance().build("/ui/HomeTab6").navigation();
                    } else {
                        ARouter.getInstance().build("/ui/InfoPerfect").navigation();
                    }
                }
                break;
            case R.id.tv_search:
                if (StringUtil.isEmpty(SpHelper.getString(getActivity(), "userAccessToken"))) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if ("1".equals(SpHelper.getString(getActivity(), "is_finish"))) {
                        ARouter.getInstance().build("/ui/Search").withInt("type", 0).navigation();
                    } else {
                        ARouter.getInstance().build("/ui/InfoPerfect").navigation();
                    }
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.title_color)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
        // The two false flags and 0 are passed to CustomDialog's constructor; their effect is set
        // by that library.
        redDialog = new CustomDialog(getActivity(), R.layout.item_home_ad, new int[]{R.id.img_open}, 0, false, false, Gravity.CENTER);
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        ImmersionBar.with(this)
                .statusBarColor(R.color.title_color)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .flymeOSStatusBarFontColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
        getHomeData();
        EMLogin();
    }

    /**
     * Same credential check and login as initEM, but passes each stored value through
     * StringUtil.getString before comparing and sending it.
     */
    private void EMLogin() {
        if (StringUtil.getString(SpHelper.getString(getActivity(), "ease_username", "")).equals("")) {
            return;
        }
        if (StringUtil.getString(SpHelper.getString(getActivity(), "ease_password", "")).equals("")) {
            return;
        }
        EMClient.getInstance().login(StringUtil.getString(SpHelper.getString(getActivity(), "ease_username", "")),
                StringUtil.getString(SpHelper.getString(getActivity(), "ease_password", "")), new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        MyLog.i("用户登录成功");
                    }

                    @Override
                    public void onError(int i, String s) {
                        MyLog.i("用户登录成功1" + s + "   " + i);

                    }

                    @Override
                    public void onProgress(int i, String s) {
                        MyLog.i("用户登录成功2" + s + "   " + i);

                    }
                });
    }

    /**
     * Sends three requests in sequence without waiting; their callbacks can complete in any order
     * and each touches only its own views or storage.
     */
    private void getHomeData() {
        MyRequest.homeData(SpHelper.getString(mContext, "userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int responseCode, String res) {
                MyLog.e("首页数据：" + res);
                try {
                    // Only code 900 is processed; any other code leaves the banner and dialog
                    // untouched, and parse errors are swallowed by the catch.
                    if (responseCode == 900) {
                        homeDataM = JSON.parseObject(res, HomeDataM.class);
                        bannerBean = homeDataM.getBanner();
                        for (int i = 0; i < bannerBean.size(); i++) {
                            MyLog.e("banner：" + bannerBean.get(i).getImg());
                            MyLog.e("banner：" + bannerBean.get(i).getTitle());
                            MyLog.e("banner：" + bannerBean.get(i).getXBannerUrl());
                        }
                        // The adapter reads bannerBean at draw time, so a later response that
                        // replaces bannerBean changes the images for existing positions too.
                        banner.loadImage(new XBanner.XBannerAdapter() {
                            @Override
                            public void loadBanner(XBanner banner, Object model, View view, int position) {
                                MyGlide.loadImage(getActivity(), bannerBean.get(position).getImg(), (ImageView) view);
                            }
                        });
                        banner.setBannerData(bannerBean);
                        // The chance value is concatenated with an empty string before the test,
                        // so any value whose text is not "1", including null, shows the dialog.
                        if (!"1".equals(homeDataM.getChance() + "")) {
                            showDialog();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The module response is parsed without a status check, so an error body that fails to
        // parse is caught and leaves the tiles as they were.
        MyRequest.homeDataModule(SpHelper.getString(mContext, "userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int responseCode, String res) {
                MyLog.e("首页模块导航：" + res);
                try {
                    List<HomeModuleData> homeModuleDataList = JSON.parseArray(res, HomeModuleData.class);

                    // Tiles are filled in reverse: entry 5 goes to tile 1 and entry 0 to tile 6.
                    // The list needs at least six entries; with four, get(5) throws at once and no
                    // tile changes, and any tiles set before a failing index keep their new
                    // values.
                    tv_1.setText(homeModuleDataList.get(5).getName());
                    MyGlide.loadCircleImage(getActivity(), homeModuleDataList.get(5).getImg(), iv1);
                    tv_2.setText(homeModuleDataList.get(4).getName());
                    MyGlide.loadCircleImage(getActivity(), homeModuleDataList.get(4).getImg(), iv2);
                    tv_3.setText(homeModuleDataList.get(3).getName());
                    MyGlide.loadCircleImage(getActivity(), homeModuleDataList.get(3).getImg(), iv3);
                    tv_4.setText(homeModuleDataList.get(2).getName());
                    MyGlide.loadCircleImage(getActivity(), homeModuleDataList.get(2).getImg(), iv4);
                    tv_5.setText(homeModuleDataList.get(1).getName());
                    MyGlide.loadCircleImage(getActivity(), homeModuleDataList.get(1).getImg(), iv5);

                    tv_6.setText(homeModuleDataList.get(0).getName());
                    MyGlide.loadCircleImage(getActivity(), homeModuleDataList.get(0).getImg(), iv6);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        MyRequest.getUserCenter(SpHelper.getString(getActivity(), "userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int responseCode, String res) {
                MyLog.i("个人信息:" + responseCode + "-------" + res);
                try {
                    // On 900 the user's avatar, name, id and type are cached locally and pushed to
                    // the chat profile manager so chat screens can show them.
                    if (responseCode == 900) {
                        UserInfoDataM userInfoDataM = JSON.parseObject(res, UserInfoDataM.class);
                        MyLog.i("头像" + userInfoDataM.getUser().getImg());
                        MyLog.i("昵称" + userInfoDataM.getUserinfo().getRealname());
                        //from_user_head from_user_name
                        MySharedPreferences.put(Objects.requireNonNull(getActivity()), "from_user_head", userInfoDataM.getUser().getImg());
                        MySharedPreferences.put(getActivity(), "from_user_name", userInfoDataM.getUserinfo().getRealname());
                        //用户ID
                        MySharedPreferences.put(getActivity(), "user_id", userInfoDataM.getUser().getId());
                        MySharedPreferences.put(getActivity(), "type", userInfoDataM.getUser().getType());
                        MyLog.e("type值：" + MySharedPreferences.get(getActivity(), "type", 0));
                        SpHelper.setString(getActivity(), "userpic", userInfoDataM.getUser().getImg());
                        DemoHelper.getInstance().getUserProfileManager().updateCurrentUserNickName(userInfoDataM.getUserinfo().getRealname());
                        DemoHelper.getInstance().getUserProfileManager().setCurrentUserAvatar(userInfoDataM.getUser().getImg());
                    } else if (responseCode == 100307) {
                        Toast.makeText(mContext, res, Toast.LENGTH_SHORT).show();
                        MyApp.backToLogin();
                        AppManager.finishElseAllActivity(getActivity());
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        getActivity().finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Shows the ad dialog unless it is already visible, then installs a click listener; the
     * listener is re-set on every call, replacing the previous one.
     */
    private void showDialog() {

        if (!redDialog.isShowing()) {
            redDialog.show();
        }
        redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.img_open:
                        // Dismisses first so the dialog is gone before the network call, then
                        // requests the reward.
                        redDialog.dismiss();
                        MyRequest.getMoney(SpHelper.getString(mContext, "userAccessToken"), new RequestCallBack() {
                            @Override
                            public void response(int responseCode, String res) {
                                try {
                                    // The raw response text is shown for every response code,
                                    // success or not.
                                    MyToast.showLong(mContext, res);
                                    // On failure the user is steered to login when no token is
                                    // stored, or to profile completion when "is_finish" is not
                                    // "1"; otherwise nothing further happens.
                                    if (responseCode != 900) {
                                        if (StringUtil.isEmpty(SpHelper.getString(getActivity(), "userAccessToken"))) {
                                            startActivity(new Intent(getActivity(), LoginActivity.class));
                                        } else if (!"1".equals(SpHelper.getString(getActivity(), "is_finish"))) {
                                            ARouter.getInstance().build("/ui/InfoPerfect").navigation();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                        break;

                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }


}
