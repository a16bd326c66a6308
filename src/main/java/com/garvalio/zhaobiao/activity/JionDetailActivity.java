/*
 * Shows the detail of one post, chosen by the injected id, and lets the user collect it, share it,
 * call the poster or open the poster's card. initData injects the intent extras, sets titles from
 * type, then getInfo loads the post asynchronously and fills the views; a successful collect calls
 * getInfo again to refresh the collect icon. The loaded model is kept in industryDetailM and read
 * by all four click handlers, and the card and call handlers skip their work while it is null. On
 * non-public posts, card and call actions depend on the saved user type, with an upgrade dialog as
 * the fallback.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.AppManager;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.IndustryDetailM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.garvalio.zhaobiao.wxapi.WxShareUtils;
import com.siberiadante.customdialoglib.CustomDialog;

public class JionDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled from the intent extra "type" by ARouter injection; "1" selects the first set of
     * titles and the intro-only content text, and any other value, null included, selects the
     * second set.
     */
    @Autowired(name = "type")
    String type;
    /**
     * Post id from the intent extra "id"; it is sent with each detail request and appended to the
     * share link.
     */
    @Autowired(name = "id")
    String id;

    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.ll_person)
    LinearLayout ll_person;
    @BindView(R.id.tv_title_1)
    TextView tv_title_1;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_type_name)
    TextView tv_type_name;
    @BindView(R.id.tv_company_type)
    TextView tv_company_type;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_company_zj)
    TextView tv_company_zj;
    @BindView(R.id.web_count)
    WebView web_count;
    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.img_collect)
    ImageView img_collect;
    @BindView(R.id.ll_collect)
    LinearLayout ll_collect;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.ll_call)
    LinearLayout ll_call;
    @BindView(R.id.iv_name)
    ImageView ivName;
    /**
     * Last successfully parsed detail; null until the first response with code 900, and replaced
     * on each later reload.
     */
    private IndustryDetailM industryDetailM;
    /**
     * Built once in initData and reused by showMyDialog for both the card and call prompts.
     */
    private CustomDialog redDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information;
    }

    /**
     * Routes taps on the share, collect, call and card rows to onClick below.
     */
    @Override
    protected void initEvent() {
        ll_share.setOnClickListener(this);
        ll_collect.setOnClickListener(this);
        ll_call.setOnClickListener(this);
        ll_person.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The base class sees the click first; then one branch runs for the row's id, and any
        // exception from a branch is printed and swallowed, so a failed tap leaves the screen as
        // it was.
        super.onClick(view);
        try {
            switch (view.getId()) {
                case R.id.ll_collect:
                    // Sends the stored access token with the post's id and owner; the server's
                    // message is toasted for every code, and only code 900 triggers a reload so
                    // img_collect shows the new state.
                    MyRequest.issueCollect(SpHelper.getString(JionDetailActivity.this, "userAccessToken"), industryDetailM.getId(), "3", industryDetailM.getUser_id(), new RequestCallBack() {
                        @Override
                        public void response(int code, String data) {
                            try {
                                Toast.makeText(JionDetailActivity.this, data, Toast.LENGTH_SHORT).show();
                                if (code == 900) {
                                    getInfo();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                case R.id.ll_person:
                    if (industryDetailM != null) {
                        // Public posts open the poster's card for anyone. Otherwise the saved user
                        // type decides: 1 shows the dialog with its card wording, 2 and 3 open the
                        // card, and any other value, such as the default 0 when nothing is saved,
                        // does nothing.
                        if (industryDetailM.getIsPublic().equals("1")) {
                            ARouter.getInstance().build("/ui/MyCard").withString("myId", String.valueOf(industryDetailM.getUser_id())).withBoolean("show", true).navigation();
                        } else {
                            int type = (int) MySharedPreferences.get(this, "type", 0);
                            if (type == 1) {
                                showMyDialog(false);
                            } else if (type == 2) {
                                ARouter.getInstance().build("/ui/MyCard").withString("myId", String.valueOf(industryDetailM.getUser_id())).withBoolean("show", true).navigation();
                            } else if (type == 3) {
                                ARouter.getInstance().build("/ui/MyCard").withString("myId", String.valueOf(industryDetailM.getUser_id())).withBoolean("show", true).navigation();
                            }

                        }
                    }
                    break;
                case R.id.ll_call:
                    if (industryDetailM != null) {
                        // Same public check as the card row, but here every user type other than 2
                        // or 3 gets the dialog with its call wording; for example, a saved type of
                        // 0 or 1 on a non-public post shows the prompt instead of dialling.
                        if (industryDetailM.getIsPublic().equals("1")) {
                            StringUtil.callPhone(this, industryDetailM.getTel());
                        } else {
                            int type = (int) MySharedPreferences.get(this, "type", 0);
                            if (type == 2) {
                                StringUtil.callPhone(this, industryDetailM.getTel());
                            } else if (type == 3) {
                                StringUtil.callPhone(this, industryDetailM.getTel());
                            } else {
                                showMyDialog(true);
                            }
                        }
                    }
                    break;
                case R.id.ll_share:
                    // Shares a link built from the injected id, passed together with the poster's
                    // company and the post intro.
                    WxShareUtils.shareWebDrawable(JionDetailActivity.this, "http://share.example//home/industry/joininvestmentdetails.html?id=" + id, industryDetailM.getUserinfo().getCompany(), industryDetailM.getIntro());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Injection must run first, since the title choice below and the request in getInfo read
        // type and id.
        ARouter.getInstance().inject(this);
        // Only the exact string "1" picks the first wording; null or any other string falls to the
        // else branch.
        if ("1".equals(type)) {
            mBaseTitle.setTitle("合作详情");
            tv_type_name.setText("优质资源合作详情");
            tv_sort.setText("优质资源合作");
        } else {
            mBaseTitle.setTitle("需求详情");
            tv_type_name.setText("寻求优质资源详情");
            tv_sort.setText("寻求优质资源");
        }
        tv_company_type.setVisibility(View.GONE);
        tv_company_zj.setVisibility(View.GONE);
        getInfo();
        redDialog = new CustomDialog(this, R.layout.item_vip_open, new int[]{R.id.tv_title, R.id.tv_cancle, R.id.tv_vip_open},
                0, false, false, Gravity.CENTER);
    }

    private void getInfo() {
        // Requests the detail for id with the stored token; views change only inside the callback
        // and only on code 900, so any other code leaves the previous content in place.
        MyRequest.articleJionDetail(SpHelper.getString(JionDetailActivity.this, "userAccessToken"), id, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                try {
                    MyLog.i("行业人才详情" + data);
                    if (code == 900) {
                        industryDetailM = JSON.parseObject(data, IndustryDetailM.class);
                        MyGlide.loadCircleHeadImage(JionDetailActivity.this, industryDetailM.getUser().getImg(), img_head);
                        tv_name.setText(industryDetailM.getUserinfo().getRealname());
                        tv_detail.setText(industryDetailM.getUserinfo().getCompany());
                        tv_title_1.setText(industryDetailM.getTitle());
                        // The poster's user type picks the badge: "2" gives vip, "3" gives svip,
                        // and anything else clears the image so a reload cannot leave an earlier
                        // badge showing.
                        if (industryDetailM.getUser().getType().equals("2")) {
                            ivName.setImageResource(R.mipmap.vip);
                        } else if (industryDetailM.getUser().getType().equals("3")) {
                            ivName.setImageResource(R.mipmap.svip);
                        } else {
                            ivName.setImageDrawable(null);
                        }
                        // Browse count and city are joined by three spaces and followed by one
                        // space; for example, 120 and a city C give "120   C ".
                        tv_num.setText(industryDetailM.getBrowse() + "   " + industryDetailM.getCity() + " ");
                        // A collect flag of "1" selects shoucang2, and anything else, null
                        // included, selects shoucang; this is the icon the reload after collecting
                        // refreshes.
                        if ("1".equals(industryDetailM.getCollect())) {
                            img_collect.setImageResource(R.mipmap.shoucang2);
                        } else {
                            img_collect.setImageResource(R.mipmap.shoucang);
                        }
                        // Type "1" shows a single labelled intro; other types show name, intro and
                        // partner as three labelled blocks separated by blank lines.
                        if ("1".equals(type)) {
                            tv_content.setText("招聘代理要求:\n" + industryDetailM.getIntro());
                        } else {
                            tv_content.setText("项目名称：\n" + industryDetailM.getName() + "\n\n项目简介:\n" + industryDetailM.getIntro() + "\n\n项目需求公司合作:\n" + industryDetailM.getPartner());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * isCall true shows txt_8 (call path), false shows txt_1 (card path). The dialog is shown
     * before its title is set.
     */
    private void showMyDialog(boolean isCall) {
        if (redDialog != null) {
            // Showing is skipped when the dialog is already up, so repeated taps do not stack it.
            if (!redDialog.isShowing()) {
                redDialog.show();
            }
        }
        // Index 0 is taken as the title view, matching R.id.tv_title as the first id given when
        // the dialog was built in initData.
        TextView tv_title = (TextView) redDialog.getViews().get(0);
        if (isCall) {
            tv_title.setText(R.string.txt_8);
        } else {
            tv_title.setText(R.string.txt_1);
        }
        redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    // Cancel only dismisses. The open button also dismisses, then calls
                    // AppManager.finishElseAllActivity, starts MainActivity with the boolean extra
                    // "type" set to true and finishes this screen.
                    case R.id.tv_cancle:
                        redDialog.dismiss();
                        break;
                    case R.id.tv_vip_open:
                        redDialog.dismiss();
                        AppManager.finishElseAllActivity(JionDetailActivity.this);
                        Intent intent = new Intent(JionDetailActivity.this, MainActivity.class);
                        intent.putExtra("type", true);
                        startActivity(intent);
                        finish();
                        break;
                }
            }
        });

    }

}
