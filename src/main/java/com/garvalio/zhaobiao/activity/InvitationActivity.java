/*
 * Loads an invite article, the user's code and an image reference on start, then uses them in two
 * dialogs. The rules dialog shows the article text with HTML tags removed. The share dialog shows
 * the code and the image with share buttons. getHttp fills content, myCode and file; until a reply
 * succeeds they stay empty, and both dialogs are built but not shown. The friend entry navigates
 * through ARouter to "/ui/MyFriend", and each share tap starts a new thread and closes the dialog
 * at once.
 */
package com.garvalio.zhaobiao.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.MyTextUtil;
import com.garvalio.zhaobiao.wxapi.WxShareUtils;
import com.siberiadante.customdialoglib.CustomDialog;

import java.util.List;

import org.json.JSONObject;

public class InvitationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_guize)
    TextView tv_guize;
    @BindView(R.id.tv_friend)
    TextView tv_friend;
    @BindView(R.id.ll_out)
    LinearLayout ll_out;
    private CustomDialog redDialog;
    private CustomDialog shareDialog;
    /**
     * Empty strings mean the invite reply has not filled these yet; onClick tests them before
     * showing either dialog.
     */
    private String content = "";
    private String myCode = "";
    private String file = "";

    @Override
    protected void initEvent() {
        tv_guize.setOnClickListener(this);
        tv_friend.setOnClickListener(this);
        ll_out.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_guize:
                // A new dialog is built on every tap. The order of the id array sets the getViews
                // order, so index 1 is dg_content.
                redDialog = new CustomDialog(this, R.layout.dialog_guize, new int[]{R.id.img_close,
                        R.id.dg_content}, 0,
                        false,
                        false,
                        Gravity.CENTER);
                // With no article loaded, the dialog is built but never shown, so the tap has no
                // visible effect.
                if (!content.equals("")) {
                    redDialog.show();
                    TextView dg_content = (TextView) redDialog.getViews().get(1);
                    dg_content.setText(MyTextUtil.delHTMLTag(content));
                }
                redDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
                    @Override
                    public void OnCustomDialogItemClick(CustomDialog dialog, View v1) {
                        switch (v1.getId()) {
                            case R.id.img_close:
                                redDialog.dismiss();
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_friend:
                ARouter.getInstance().build("/ui/MyFriend").navigation();
                break;
            case R.id.ll_out:
                // The id array order fixes the getViews indices: 0 is the code text and 1 is the
                // code image, matching the casts below.
                shareDialog = new CustomDialog(this, R.layout.dialog_share, new int[]{R.id.tv_my_code,
                        R.id.img_my_code, R.id.tv_down, R.id.tv_wx, R.id.tv_pengyou, R.id.tv_qq, R.id.img_close}, 0,
                        false,
                        false,
                        Gravity.CENTER);
                // Returns before show when either value is still empty, for example when the
                // invite request failed or has not answered yet.
                if (myCode.equals("")) {
                    return;
                }
                if (file.equals("")) {
                    return;
                }
                shareDialog.show();
                List<View> views = shareDialog.getViews();
                TextView tv_my_code = (TextView) views.get(0);
                ImageView img_my_code = (ImageView) views.get(1);
                tv_my_code.setText(myCode);
                MyGlide.loadImage(this, file, img_my_code);
                shareDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
                    @Override
                    public void OnCustomDialogItemClick(CustomDialog dialog, View v1) {
                        switch (v1.getId()) {
                            case R.id.tv_down:
                                shareDialog.dismiss();
                                break;
                            case R.id.tv_wx:
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The wx and pengyou buttons differ only in the boolean
                                        // passed here: false for this button, true for the other.
                                        WxShareUtils.shareImage(InvitationActivity.this,file,false);
                                    }
                                }).start();
                                shareDialog.dismiss();
                                break;
                            case R.id.img_close:
                                shareDialog.dismiss();
                                break;
                            case R.id.tv_pengyou:
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        WxShareUtils.shareImage(InvitationActivity.this,file,true);
                                    }
                                }).start();
                                shareDialog.dismiss();
                                break;
                            case R.id.tv_qq:
                                shareDialog.dismiss();
                                break;
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_invitation);
        getHttp();
    }

    private void getHttp() {
        MyRequest.Invite(SpHelper.getString(getActivity(), "userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int ret, String response) {
                MyLog.i("邀请" + response);
                // Replies other than 900 leave all three values empty, so neither dialog opens.
                if (ret == 900) {
                    try {
                        // Reads article.content first, then code, then file. A missing key throws
                        // and skips the later assignments; for example, a missing code also leaves
                        // file empty.
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject article = jsonObject.getJSONObject("article");
                        content = article.getString("content");
                        myCode = jsonObject.getString("code");
                        file = jsonObject.getString("file");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The three annotated views are null until binding finishes here.
        ButterKnife.bind(this);
    }
}
