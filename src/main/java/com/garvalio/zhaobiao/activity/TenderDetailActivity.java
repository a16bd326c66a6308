/*
 * Shows one resource-sharing entry, identified by tid, and gates its contact actions by the user's
 * stored level. initData injects tid, reads the level from shared preferences and calls getInfo.
 * getInfo fetches the entry, parses it into detailM in the request callback, and fills the header,
 * text, image list and collect star. onClick then uses detailM for sharing, chat and the profile
 * card, and a collect request can reload the entry so the star updates. Users at level 1 reach
 * chat, profile and full-size images only for public entries; otherwise showMyDialog offers
 * membership.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.ImageAdapter;
import com.garvalio.zhaobiao.base.AppManager;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.TenderDetailM;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.garvalio.zhaobiao.utils.MyTextUtil;
import com.garvalio.zhaobiao.wxapi.WxShareUtils;
import com.siberiadante.customdialoglib.CustomDialog;

import java.util.List;

/**
 * 资源共享库详情
 */
public class TenderDetailActivity extends BaseActivity implements
        View.OnClickListener {

    @BindView(R.id.img_head)
    ImageView img_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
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
    @BindView(R.id.img_collect)
    ImageView img_collect;
    @BindView(R.id.ll_collect)
    LinearLayout ll_collect;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.ll_call)
    LinearLayout ll_call;
    @BindView(R.id.ll_person)
    LinearLayout ll_person;
    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.tv_company_type)
    TextView tv_company_type;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_company_zj)
    TextView tv_company_zj;
    @BindView(R.id.iv_name)
    ImageView ivName;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;

    private CustomDialog redDialog;
    private ImageAdapter imageAdapter;
    /**
     * Parsed detail response; it stays null until a getInfo callback has parsed a response, which
     * is why every click branch checks it first.
     */
    private TenderDetailM detailM;
    /**
     * Entry id taken from the "tid" Intent extra by ARouter.inject in initData; it is sent with
     * every detail and collect request and is put into the share link.
     */
    @Autowired(name = "tid")
    String tid;
    /**
     * User level from the "type" preference, default 0. Chat and profile react only to 1, 2 and 3,
     * with 1 limited to public entries, while image preview treats every level other than 2 and 3
     * like 1.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    protected void initEvent() {
        // ll_call gets no listener here; initData hides it.
        ll_collect.setOnClickListener(this);
        ll_share.setOnClickListener(this);
        llChat.setOnClickListener(this);
        ll_person.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Re-read on each click, so a change to the stored preference applies without reopening
        // the screen.
        type = (int) MySharedPreferences.get(this, "type", 0);
        switch (view.getId()) {

            case R.id.ll_collect:
                // Sends the stored access token with tid. The server's msg is toasted whatever the
                // code, and code 900 triggers getInfo so the star icon reflects the new collect
                // state.
                MyRequest.tTenderCollect(SpHelper.getString(this, "userAccessToken"), tid, new RequestCallBack() {
                    @Override
                    public void response(int code, String msg) {
                        try {
                            Toast.makeText(TenderDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                            if (code == 900) {
                                getInfo();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                break;
            case R.id.ll_share:
                // Sharing reads detailM, so it waits for getInfo() to have completed.
                if (detailM != null) {
                    WxShareUtils.shareWebDrawable(this, "http://share.example//home/ttender/detail/id/" + tid + ".html",
                            detailM.getData().getRcompany(), detailM.getData().getCompany());
                }
                break;
            case R.id.ll_chat:
                // Level 1 needs isPublic "1", otherwise dialog mode 1 shows the private-chat
                // membership text. Levels 2 and 3 open the chat directly, and any other level, or
                // a null detailM, does nothing.
                if (type == 1) {
                    if (detailM != null) {
                        if (!detailM.getData().getIsPublic().equals("1")) {
                            showMyDialog(1);
                        } else {
                            // Only this public path adds isPublic=true to the chat Intent. The
                            // level 2 and 3 paths send the same four extras without it, each with
                            // the entry's uid as both to_user_id and userId.
                            Intent intent = new Intent(getActivity(), ChatActivity.class);
                            intent.putExtra("to_headportrait", detailM.getData().getAvatar());
                            intent.putExtra("to_username", detailM.getData().getRname());
                            intent.putExtra("to_user_id", detailM.getData().getUid());
                            intent.putExtra("userId", detailM.getData().getUid());
                            intent.putExtra("isPublic", true);
                            startActivity(intent);
                        }

                    }
                } else if (type == 2 && detailM != null) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("to_headportrait", detailM.getData().getAvatar());
                    intent.putExtra("to_username", detailM.getData().getRname());
                    intent.putExtra("to_user_id", detailM.getData().getUid());
                    intent.putExtra("userId", detailM.getData().getUid());
                    startActivity(intent);
                } else if (type == 3 && detailM != null) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("to_headportrait", detailM.getData().getAvatar());
                    intent.putExtra("to_username", detailM.getData().getRname());
                    intent.putExtra("to_user_id", detailM.getData().getUid());
                    intent.putExtra("userId", detailM.getData().getUid());
                    startActivity(intent);
                }
                break;
            case R.id.ll_person:
                // Same gating as chat, but dialog mode 0 leaves the dialog title as the layout
                // defines it. Allowed users open the /ui/MyCard route with the entry's uid as myId
                // and show=true.
                if (type == 1) {
                    if (detailM != null) {
                        if (!detailM.getData().getIsPublic().equals("1")) {
                            showMyDialog(0);
                        } else {
                            ARouter.getInstance().build("/ui/MyCard").withString("myId", String.valueOf(detailM.getData().getUid())).withBoolean("show", true).navigation();
                        }
                    }
                } else if (type == 2 && detailM != null) {
                    ARouter.getInstance().build("/ui/MyCard").withString("myId", String.valueOf(detailM.getData().getUid())).withBoolean("show", true).navigation();
                } else if (type == 3 && detailM != null) {
                    ARouter.getInstance().build("/ui/MyCard").withString("myId", String.valueOf(detailM.getData().getUid())).withBoolean("show", true).navigation();
                }
                break;
        }
    }

    @Override
    protected void initData() {
        // Read before getInfo because the response callback uses it to choose between plain and
        // blurred company names.
        type = (int) MySharedPreferences.get(this, "type", 0);
        ll_person.setVisibility(View.VISIBLE);
        // Must run before getInfo so that tid holds the Intent extra when the request is built.
        ARouter.getInstance().inject(this);
        mBaseTitle.setTitle("资源共享库详情");
        tv_type_name.setText("资源共享库详情");
        ll_call.setVisibility(View.GONE);
        llChat.setVisibility(View.VISIBLE);
        // The adapter is attached empty; the getInfo callback later fills it with the entry's
        // image list.
        imageAdapter = new ImageAdapter();
        rey_view.setAdapter(imageAdapter);

        // Views are filled only inside the request callback, so detailM can still be null when the
        // user first taps a button.
        getInfo();
        redDialog = new CustomDialog(this, R.layout.item_vip_open,
                new int[]{R.id.tv_title, R.id.tv_cancle, R.id.tv_vip_open}, 0, false, false,
                Gravity.CENTER);

    }

    /**
     * Opens the full-screen preview on the whole list, starting at the tapped index.
     */
    private void lookBigImage(List<String> list, int postion) {
        ImagePreview
                .getInstance()
                .setContext(this)
                .setIndex(postion)
                .setImageList(list).start();
    }

    private void getInfo() {
        MyRequest.tTenderDetail(SpHelper.getString(this, "userAccessToken"), tid, new RequestCallBack() {
            @Override
            public void response(int code, String msg) {
                try {
                    MyLog.i("投标详情" + msg);

                    // Any exception from parsing or binding below is caught at the end of this
                    // callback and only printed, so views set before the failure keep their new
                    // values and the rest stay unchanged.
                    detailM = JSON.parseObject(msg, TenderDetailM.class);
                    MyGlide.loadCircleHeadImage(TenderDetailActivity.this, detailM.getData().getAvatar(), img_head);
                    MyLog.e("星星点亮数据：" + detailM.getData().getIsCollect());

                    tv_name.setText(detailM.getData().getRname());
                    // Levels 2 and 3 always see both company names; other levels see them plainly
                    // only for public entries.
                    if (type == 2) {
                        tv_detail.setText(detailM.getData().getRcompany());
                        tv_title_1.setText(detailM.getData().getCompany());
                    } else if (type == 3) {
                        tv_detail.setText(detailM.getData().getRcompany());
                        tv_title_1.setText(detailM.getData().getCompany());
                    } else {
                        if (detailM.getData().getIsPublic().equals("1")) {
                            tv_detail.setText(detailM.getData().getRcompany());
                            tv_title_1.setText(detailM.getData().getCompany());
                        } else {
                            // not public: show the company names blurred
                            MyTextUtil.textBlurry(tv_detail, detailM.getData().getRcompany());
                            MyTextUtil.textBlurry(tv_title_1, detailM.getData().getCompany());
                        }
                    }

                    // The badge follows the entry's own type field, not the viewer's level: "2"
                    // gives the vip icon, "3" the svip icon, and any other value clears the image.
                    if (detailM.getData().getType().equals("2")) {
                        ivName.setImageResource(R.mipmap.vip);
                    } else if (detailM.getData().getType().equals("3")) {
                        ivName.setImageResource(R.mipmap.svip);
                    } else {
                        ivName.setImageDrawable(null);
                    }

                    // Joins three fields with single spaces; for example, seeNum 35, city "Suzhou"
                    // and time "10:30" give "35 Suzhou 10:30".
                    tv_num.setText(detailM.getData().getSeeNum() + " " + detailM.getData().getCityName() + " " + detailM.getData().getTime());
                    tv_company_type.setText("公司经营范围或资质");
                    tv_company_zj.setText("经营许可证、营业执照");
                    tv_content.setText(detailM.getData().getDetail());

                    imageAdapter.setNewData(detailM.getData().getImg());
                    // The listener is set again on every load and reads detailM at tap time, so it
                    // previews the latest loaded image list.
                    imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            if (type == 2) {
                                lookBigImage(detailM.getData().getImg(), position);
                            } else if (type == 3) {
                                lookBigImage(detailM.getData().getImg(), position);
                            } else {
                                if (detailM != null) {
                                    if (detailM.getData().getIsPublic().equals("1")) {
                                        lookBigImage(detailM.getData().getImg(), position);
                                    } else {
                                        // Mode 2 sets the big-image membership text.
                                        showMyDialog(2);
                                    }
                                }
                            }
                        }
                    });

                    tv_sort.setText(detailM.getData().getPosition());


                    // Comparing from the literal side means a missing isCollect shows the empty
                    // star instead of throwing.
                    if ("1".equals(detailM.getData().getIsCollect())) {
                        img_collect.setImageResource(R.mipmap.shoucang2);
                    } else {
                        img_collect.setImageResource(R.mipmap.shoucang);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    Bitmap bitmapPhoto = null;

    /**
     * 开通会员弹窗
     */
    private void showMyDialog(int type) {
        // The parameter shadows the type field and is a dialog mode, not a user level. Modes 1 and
        // 2 replace the title text, while any other value, such as 0 from the profile button,
        // keeps the layout's title. A fresh dialog is built on each call, separate from the
        // redDialog field.
        CustomDialog redDialog = new CustomDialog(this, R.layout.item_vip_open, new int[]{R.id.tv_title, R.id.tv_cancle, R.id.tv_vip_open}, 0,
                false, false, Gravity.CENTER);
        redDialog.show();
        // Index 0 is tv_title because tv_title comes first in the id array passed to the
        // constructor.
        TextView textView = (TextView) redDialog.getViews().get(0);
        if (type == 1) {
            textView.setText("开通会员即可进行私聊，还可享受更多特权！");
        } else if (type == 2) {
            textView.setText("开通会员即查看大图，还可享受更多特权！");
        }
        redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                switch (view.getId()) {
                    case R.id.tv_cancle:
                        redDialog.dismiss();
                        break;
                    case R.id.tv_vip_open:
                        // Opening membership dismisses the dialog, calls
                        // AppManager.finishElseAllActivity with this activity, starts MainActivity
                        // with the boolean extra "type" set to true, and then finishes this
                        // screen.
                        redDialog.dismiss();
                        AppManager.finishElseAllActivity(TenderDetailActivity.this);
                        Intent intent = new Intent(TenderDetailActivity.this, MainActivity.class);
                        intent.putExtra("type", true);
                        startActivity(intent);
                        finish();
                        break;
                }
            }
        });
    }
}
