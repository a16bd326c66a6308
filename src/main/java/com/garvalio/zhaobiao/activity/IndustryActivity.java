/*
 * Shows one recruitment or job-seeking post, chosen by the type and id extras that ARouter injects
 * in initData. initData sets the labels for the post type. getInfo then fetches the post with the
 * stored access token and, on response code 900, keeps the parsed model in industryDetailM and
 * fills the header, counters, collect icon and text sections. The click handler reads that model
 * to share, collect, call the poster or open the poster's card. The account type saved under
 * "type" in MySharedPreferences decides whether calling or opening the card goes ahead, or whether
 * the dialog from showMyDialog appears instead.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.garvalio.basecode.tencent.OnThirdListener;
import com.garvalio.basecode.tencent.WeChatShare;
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
import com.garvalio.zhaobiao.utils.LookUtil;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.siberiadante.customdialoglib.CustomDialog;

import org.json.JSONObject;

public class IndustryActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.iv_name)
    ImageView ivName;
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
    @BindView(R.id.web_count)
    WebView web_count;
    /**
     * Filled from the Intent by ARouter injection in initData. A type of "1" selects the
     * recruitment labels, and any other value, null included, selects the job-seeking ones. id
     * names the post to fetch, collect and share.
     */
    String type;
    String id;

    @BindView(R.id.img_collect)
    ImageView img_collect;
    @BindView(R.id.ll_collect)
    LinearLayout ll_collect;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.ll_call)
    LinearLayout ll_call;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_company_type)
    TextView tvCompanyType;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_company_type1)
    TextView tvCompanyType1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.tv_company_type2)
    TextView tvCompanyType2;
    @BindView(R.id.tv_content3)
    TextView tvContent3;
    @BindView(R.id.tv_company_type3)
    TextView tvCompanyType3;

    /**
     * Null until getInfo's first response with code 900, and replaced by each later one, such as
     * the refetch after collecting.
     */
    private IndustryDetailM industryDetailM;
    /**
     * Created once in initData and reused by showMyDialog, which only retitles it and resets its
     * click handler.
     */
    private CustomDialog redDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_industry;
    }

    @Override
    protected void initEvent() {
        // All four rows share onClick, which dispatches on the clicked view's id.
        ll_share.setOnClickListener(this);
        ll_collect.setOnClickListener(this);
        ll_call.setOnClickListener(this);
        ll_person.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every branch runs inside this one try, so an exception from any branch is printed and
        // the click otherwise has no effect.
        try {
            switch (v.getId()) {
                case R.id.ll_share:

                    // Shares a link built from id, using the poster's company as the title and the
                    // intro as the description. Only a successful share reports back, through
                    // LookUtil.initUpData with the same id.
                    WeChatShare.getInstance().shareURL(this, "YOUR_WECHAT_APP_ID", 0, industryDetailM.getUserinfo().getCompany(), industryDetailM.getIntro(), "http://app.example//home/industry/industrydetails.html?id=" + id, new OnThirdListener() {
                        @Override
                        public void onSuccess(String data) {
                            LookUtil.initUpData(IndustryActivity.this, id, "3");
                        }

                        @Override
                        public void onFail(String error) {

                        }
                    });
                    break;
                case R.id.ll_collect:

                    // Sends the post id and the poster's user id with the stored access token. The
                    // reply text is toasted whatever the code is.
                    MyRequest.issueCollect(SpHelper.getString(IndustryActivity.this, "userAccessToken"), industryDetailM.getId(), "1", industryDetailM.getUser_id(), new RequestCallBack() {
                        @Override
                        public void response(int code, String data) {
                            try {
                                Toast.makeText(IndustryActivity.this, data, Toast.LENGTH_SHORT).show();
                                // On 900 the icon switches to the collected image at once. getInfo
                                // then refetches the post, so the icon and counters follow the
                                // server's collect flag.
                                if (code == 900) {
                                    img_collect.setImageResource(R.mipmap.shoucang2);
                                    getInfo();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                case R.id.ll_call:
                    // The account type saved locally, which defaults to 0 when it was never
                    // stored.
                    int tag = (int) MySharedPreferences.get(IndustryActivity.this, "type", 0);
                    // Types 2 and 3 dial the poster's number directly. Any other type dials only
                    // when the post's isPublic is "1"; otherwise showMyDialog(true) shows the
                    // dialog with the txt_8 title.
                    if (tag == 2) {
                        StringUtil.callPhone(IndustryActivity.this, industryDetailM.getTel());
                    } else if (tag == 3) {
                        StringUtil.callPhone(IndustryActivity.this, industryDetailM.getTel());
                    } else {
                        if (industryDetailM != null) {
                            if (industryDetailM.getIsPublic().equals("1")) {
                                StringUtil.callPhone(IndustryActivity.this, industryDetailM.getTel());
                            } else {
                                showMyDialog(true);
                            }
                        }
                    }
                    break;
                case R.id.ll_person:
                    int tag1 = (int) MySharedPreferences.get(IndustryActivity.this, "type", 0);
                    // Type 1 opens the card only for a public post, and otherwise shows the dialog
                    // with the txt_1 title. Types 2 and 3 always open the card. Any other type,
                    // including the default 0, does nothing.
                    if (tag1 == 1) {
                        if (industryDetailM != null) {
                            if (!industryDetailM.getIsPublic().equals("1")) {
                                showMyDialog(false);
                            } else {
                                // Routes to the card screen with the poster's user id converted to
                                // a string and show set to true.
                                ARouter.getInstance().build("/ui/MyCard")
                                        .withString("myId", String.valueOf(industryDetailM.getUser_id()))
                                        .withBoolean("show", true)
                                        .navigation();

                            }
                        }
                    } else if (tag1 == 2) {
                        ARouter.getInstance().build("/ui/MyCard")
                                .withString("myId", String.valueOf(industryDetailM.getUser_id()))
                                .withBoolean("show", true)
                                .navigation();
                    } else if (tag1 == 3) {
                        ARouter.getInstance().build("/ui/MyCard")
                                .withString("myId", String.valueOf(industryDetailM.getUser_id()))
                                .withBoolean("show", true)
                                .navigation();
                    }

                    break;
                default:

                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Must run first: it fills type and id, which the branch below and getInfo both read.
        ARouter.getInstance().inject(this);
        // Comparing from the literal means a missing type cannot throw; it simply falls to the
        // else branch.
        if (("1").equals(type)) {
            mBaseTitle.setTitle("招聘详情");
            tv_type_name.setText("招聘详情");
            tv_sort.setText("招聘");
        } else {
            mBaseTitle.setTitle("求职详情");
            tv_type_name.setText("个人简介");
            tv_sort.setText("求职");
            // The job-seeking view hides the company-type labels and the first three text
            // sections. Only tvContent3 stays visible, and getInfo fills it with the intro.
            tvCompanyType.setVisibility(View.GONE);
            tvCompanyType1.setVisibility(View.GONE);
            tvCompanyType2.setVisibility(View.GONE);
            tvCompanyType3.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);
            tvContent1.setVisibility(View.GONE);
            tvContent2.setVisibility(View.GONE);
            tvContent3.setVisibility(View.VISIBLE);
        }
        ll_person.setVisibility(View.VISIBLE);
        getInfo();
        // The id array lists tv_title first. showMyDialog relies on this when it takes the
        // dialog's first view as the title.
        redDialog = new CustomDialog(IndustryActivity.this, R.layout.item_vip_open, new int[]{R.id.tv_title, R.id.tv_cancle, R.id.tv_vip_open}, 0, false, false, Gravity.CENTER);

    }

    private void getInfo() {
        // The request is asynchronous, so its callback can arrive after later code has run; it
        // does nothing unless the code is 900.
        MyRequest.articleDetail(SpHelper.getString(IndustryActivity.this, "userAccessToken"), id, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                try {
                    MyLog.i("行业人才详情" + data);
                    if (code == 900) {
                        // The same body is parsed twice, once into the model and once as a
                        // JSONObject. The model's getCity only decides whether a city exists,
                        // while the displayed text is read from the raw "city" key.
                        industryDetailM = JSON.parseObject(data, IndustryDetailM.class);
                        JSONObject jsonObject = new JSONObject(data);
                        MyGlide.loadCircleHeadImage(IndustryActivity.this, industryDetailM.getUser().getImg(), img_head);
                        tv_title_1.setText(industryDetailM.getTitle());
                        tv_name.setText(industryDetailM.getUserinfo().getRealname() + " · ");
                        tv_detail.setText(industryDetailM.getUserinfo().getCompany());
                        // A poster type of "2" shows the vip badge and "3" shows the svip badge.
                        // Anything else clears the badge, so a stale badge from an earlier
                        // response does not remain.
                        if (industryDetailM.getUser().getType().equals("2")) {
                            ivName.setImageResource(R.mipmap.vip);
                        } else if (industryDetailM.getUser().getType().equals("3")) {
                            ivName.setImageResource(R.mipmap.svip);
                        } else {
                            ivName.setImageDrawable(null);
                        }
                        // Falls back to the fixed default label when the model has no city. For
                        // example, a browse count of 120 and city X give "120   X ", with three
                        // spaces between and one trailing.
                        String city = "全国";
                        if (industryDetailM.getCity() == null) {
                            city = "全国";
                        } else {
                            city = jsonObject.getString("city");
                        }
                        tv_num.setText(industryDetailM.getBrowse() + "   " + city + " ");
                        // Only the exact string "1" counts as collected; null or any other value
                        // shows the uncollected icon.
                        String isCollect = industryDetailM.getCollect();
                        if ("1".equals(isCollect)) {
                            img_collect.setImageResource(R.mipmap.shoucang2);
                        } else {
                            img_collect.setImageResource(R.mipmap.shoucang);
                        }
                        // Each section is rewritten on every successful fetch, even the ones
                        // initData has hidden for job-seeking posts.
                        tvContent.setText(industryDetailM.getDetail());
                        tvContent1.setText(industryDetailM.getRequire());
                        tvContent2.setText(industryDetailM.getSite());
                        tvContent3.setText(industryDetailM.getIntro());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showMyDialog(boolean isFaBu) {
        // The dialog is shown only if it is not already showing, so repeated clicks retitle it in
        // place rather than opening it again.
        if (null != redDialog) {
            if (!redDialog.isShowing()) {
                redDialog.show();
            }
        }
        // Takes the first view of the dialog as its title, which matches the order of ids given in
        // initData.
        TextView tv_title = (TextView) redDialog.getViews().get(0);
        if (isFaBu) {
            tv_title.setText(R.string.txt_8);
        } else {
            tv_title.setText(R.string.txt_1);
        }
        // The listener is replaced on every call, so only one handler is attached however often
        // the dialog is shown.
        redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                int viewId = view.getId();
                if (viewId == R.id.tv_cancle) {
                    redDialog.dismiss();
                } else if (viewId == R.id.tv_vip_open) {
                    // Confirming calls AppManager.finishElseAllActivity with this screen, starts
                    // MainActivity with the boolean extra "type" set to true, and then finishes
                    // this screen.
                    redDialog.dismiss();
                    AppManager.finishElseAllActivity(IndustryActivity.this);
                    Intent intent = new Intent(IndustryActivity.this, MainActivity.class);
                    intent.putExtra("type", true);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }
}
