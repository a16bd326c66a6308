/*
 * Shows one resource offer or request, loaded by the id passed to the screen, and lets the user
 * share it, collect it, phone the publisher or open the publisher's card. initData injects the
 * route extras first, so type and id are set before getInfo sends id to the server. The code-900
 * response is parsed into industryDetailM, which the click handlers then read. For items not
 * marked public, calling and opening the card depend on the membership type stored in preferences,
 * and a refused user gets redDialog, which can send them to MainActivity.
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

import org.json.JSONObject;

public class ResourcesActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Route extra: "1" selects the provision wording for titles and the content heading, and any
     * other value, null included, selects the demand wording.
     */
    @Autowired
    String type;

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
     * Route extra holding the item's id; it is sent with the detail request and appended to the
     * share link.
     */
    @Autowired
    String id;
    /**
     * Last successfully parsed detail; null until getInfo receives a code-900 response, and
     * replaced on each later reload.
     */
    private IndustryDetailM industryDetailM;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    protected void initEvent() {
        ll_share.setOnClickListener(this);
        ll_collect.setOnClickListener(this);
        ll_person.setOnClickListener(this);
        ll_call.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Any exception thrown by a handler is printed here instead of propagating out of the
        // click.
        try {
            switch (view.getId()) {
                case R.id.ll_share:
                    // Shares a web page for this id, titled with the publisher's company and
                    // described by the item's intro text.
                    WxShareUtils.shareWebDrawable(this, "http://bidding.example//home/industry/studiodetails.html?id="+id, industryDetailM.getUserinfo().getCompany()
                            , industryDetailM.getIntro());
                    break;
                case R.id.ll_call:
                    if (industryDetailM != null) {
                        // isPublic "1" lets anyone call. Otherwise the stored membership type
                        // decides: 2 or 3 dial, and anything else, including the default 0 when
                        // nothing is stored, opens the upgrade dialog with the calling prompt.
                        if (industryDetailM.getIsPublic().equals("1")) {
                            StringUtil.callPhone(this, industryDetailM.getTel());
                        } else {
                            int type = (Integer) MySharedPreferences.get(this, "type", 0);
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
                case R.id.ll_collect:
                    // Sends the item id, the fixed kind "2" and the publisher's user id. The toast
                    // shows the server message whatever the code, and a 900 reloads the detail so
                    // the collect icon reflects the new state.
                    MyRequest.issueCollect(SpHelper.getString(this, "userAccessToken"), industryDetailM.getId(), "2", industryDetailM.getUser_id(), new RequestCallBack() {
                        @Override
                        public void response(int code, String msg) {
                            try {
                                Toast.makeText(ResourcesActivity.this, msg, Toast.LENGTH_SHORT).show();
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
                        // Public items open the card route for the publisher. Otherwise type 1
                        // gets the dialog with the non-calling prompt, 2 and 3 open the card, and
                        // any other stored type, such as the default 0, does nothing.
                        if (industryDetailM.getIsPublic().equals("1")) {
                            ARouter.getInstance().build("/ui/MyCard").withString("myId", String.valueOf(industryDetailM.getUser_id())).withBoolean("show", true).navigation();
                        } else {
                            int type = (Integer) MySharedPreferences.get(this, "type", 0);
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

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Must run before the branches below, which read type, and before getInfo, which sends id.
        ARouter.getInstance().inject(this);
        if ("1".equals(type)) {
            mBaseTitle.setTitle("资源提供详情");
            tv_type_name.setText("资源提供详情");
            tv_sort.setText("资源提供");
        } else {
            mBaseTitle.setTitle("资源需求详情");
            tv_type_name.setText("资源需求详情");
            tv_sort.setText("资源需求");
        }
        tv_company_type.setVisibility(View.GONE);
        tv_company_zj.setVisibility(View.GONE);
        getInfo();
        // Built once here and reused by every showMyDialog call, which only changes its prompt and
        // listener.
        redDialog = new CustomDialog(this, R.layout.item_vip_open, new int[]{R.id.tv_title, R.id.tv_cancle, R.id.tv_vip_open}, 0, false, false, Gravity.CENTER);
    }

    /**
     * Fetches the detail for id with the stored access token. On code 900 it fills industryDetailM
     * and the header, badge, counter, collect icon and content views; any other code leaves the
     * screen unchanged.
     */
    private void getInfo() {
        MyRequest.articleStudioDetail(SpHelper.getString(this, "userAccessToken")
                , id, new RequestCallBack() {
                    @Override
                    public void response(int code, String msg) {
                        try {
                            MyLog.i("工作室详情" + msg);
                            if (code == 900) {
                                // The same payload is parsed twice: into the bean for typed
                                // getters, and into a JSONObject from which the raw city string is
                                // read.
                                industryDetailM = JSON.parseObject(msg, IndustryDetailM.class);
                                JSONObject jsonObject = new JSONObject(msg);
                                MyGlide.loadCircleHeadImage(ResourcesActivity.this, industryDetailM.getUser().getImg(), img_head);
                                tv_name.setText(industryDetailM.getUserinfo().getRealname());
                                tv_detail.setText(industryDetailM.getUserinfo().getCompany());
                                tv_title_1.setText(industryDetailM.getTitle());
                                // The publisher's user type picks the badge: "2" gives vip, "3"
                                // gives svip, and anything else clears the image.
                                if(industryDetailM.getUser().getType().equals("2")){
                                    ivName.setImageResource(R.mipmap.vip);
                                }else if(industryDetailM.getUser().getType().equals("3")){
                                    ivName.setImageResource(R.mipmap.svip);
                                }else {
                                    ivName.setImageDrawable(null);
                                }
                                // A null city shows the nationwide label; otherwise the city comes
                                // from the raw JSON. Example: browse 120 and city 上海 give "120
                                // 上海 ".
                                String city = industryDetailM.getCity() == null ? "全国" : jsonObject.getString("city");
                                tv_num.setText(industryDetailM.getBrowse() + "   " + city + " ");
                                // collect "1" means already collected and shows the filled icon;
                                // any other value shows the outline one.
                                if ("1".equals(industryDetailM.getCollect())) {
                                    img_collect.setImageResource(R.mipmap.shoucang2);
                                } else {
                                    img_collect.setImageResource(R.mipmap.shoucang);
                                }
                                // Each non-empty section adds a newline, a heading line and the
                                // text, so the result starts with a newline. With both fields
                                // empty, the content view is set to an empty string.
                                String str = "";
                                if (!industryDetailM.getDetail().equals("")) {
                                    str = str + "\n工作室经营类型\n" + industryDetailM.getDetail();
                                }
                                if (!industryDetailM.getRequire().equals("")) {
                                    // The heading for require follows the screen type: provided
                                    // content for "1", needed content otherwise.
                                    if ("1".equals(type)) {
                                        str = str + "\n工作室提供内容\n" + industryDetailM.getRequire();
                                    } else {
                                        str = str + "\n工作室需求内容\n" + industryDetailM.getRequire();
                                    }

                                }
                                tv_content.setText(str);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private CustomDialog redDialog;

    /**
     * iscall picks the prompt: txt_8 when reached from the call button, txt_1 from the card
     * button. The dialog is shown only if not already visible; then its first view gets the prompt
     * and a fresh listener replaces the previous one.
     */
    private void showMyDialog(boolean iscall) {
        if (redDialog != null && !redDialog.isShowing()) {
            redDialog.show();
        }
        TextView tv = (TextView) redDialog.getViews().get(0);
        if (iscall) {
            tv.setText(R.string.txt_8);
        } else {
            tv.setText(R.string.txt_1);
        }
        redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View v) {
                switch (v.getId()) {
                    // Cancel only closes the dialog.
                    case R.id.tv_cancle:
                        redDialog.dismiss();
                        break;
                    // Upgrade closes the dialog, asks AppManager to finish the other activities,
                    // opens MainActivity with the boolean extra "type" set true, then finishes
                    // this screen.
                    case R.id.tv_vip_open: {
                        redDialog.dismiss();
                        AppManager.finishElseAllActivity(ResourcesActivity.this);
                        Intent intent = new Intent(ResourcesActivity.this, MainActivity.class);
                        intent.putExtra("type", true);
                        startActivity(intent);
                        finish();
                    }
                    break;
                }
            }
        });
    }
}
