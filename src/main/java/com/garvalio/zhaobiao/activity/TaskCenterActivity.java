/*
 * Shows a task center screen: it displays the balance passed in the launching intent, loads each
 * task's reward text and status from the server, and turns each status into the label and colours
 * of that task's button. initEvent reads the extras and attaches click handling, initData requests
 * the tasks, and getTask fills the reward views and stores the status of tasks 2, 3 and 4 in
 * item2, item3 and item4. onClick reads those stored statuses to decide whether a tap opens the
 * publish chooser, claims a reward via startTask, or leaves for the main screen. Claiming a
 * reward, or returning from the chooser, reloads the tasks so that buttons and statuses stay in
 * step with the server.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.AppManager;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.TaskCenterData;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.siberiadante.customdialoglib.CustomDialog;

import java.util.List;

/**
 * 任务中心
 */
public class TaskCenterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code of the publish chooser; the tasks reload when it returns.
     */
    public static final int START_KEY = 2012;

    @BindView(R.id.btn_line_2)
    TextView btn_line_2;
    @BindView(R.id.txt_line_2)
    TextView txt_line_2;
    @BindView(R.id.btn_line_3)
    TextView btn_line_3;
    @BindView(R.id.txt_line_3)
    TextView txt_line_3;
    @BindView(R.id.btn_line_4)
    TextView btn_line_4;
    @BindView(R.id.txt_line_4)
    TextView txt_line_4;
    @BindView(R.id.btn_line_5)
    TextView btn_line_5;
    @BindView(R.id.txt_line_5)
    TextView txt_line_5;
    @BindView(R.id.txt_open)
    TextView txt_open;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.ty_money_1)
    TextView tyMoney1;
    @BindView(R.id.ty_money_2)
    TextView tyMoney2;
    @BindView(R.id.ty_money_3)
    TextView tyMoney3;
    @BindView(R.id.ty_money_4)
    TextView tyMoney4;
    @BindView(R.id.ty_money_5)
    TextView tyMoney5;

    /**
     * Status of task 2 from the last successful load: 0 is not yet done, 1 is ready to claim, 2 is
     * finished (see initButtonColor). It stays 0 until the server sends the section, and a later
     * load without the section keeps the old value.
     */
    private int item2;
    /**
     * Status of task 3, with the same codes and defaults as item2.
     */
    private int item3;
    /**
     * Status of task 4, with the same codes and defaults as item2.
     */
    private int item4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_center;
    }

    private String money;

    @Override
    protected void initEvent() {
        // The launching intent must carry extras, since getExtras() returns null without them and
        // this line then throws. A missing "money" key gives null, which leaves tv_money empty.
        money = getIntent().getExtras().getString("money");
        tv_money.setText(money);
        txt_open.setOnClickListener(this);
        btn_line_2.setOnClickListener(this);
        btn_line_3.setOnClickListener(this);
        btn_line_4.setOnClickListener(this);
        btn_line_5.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.txt_open:
                Intent intent = new Intent(TaskCenterActivity.this, MainActivity.class);
                intent.putExtra("type", true);
                // Clears every tracked activity, then opens MainActivity with "type" set to true
                // and closes this screen.
                AppManager.finishAllActivity();
                startActivity(intent);
                finish();
                break;
            case R.id.btn_line_2: {
                MyLog.i("点击了" + item2);
                // Status 0 opens the publish chooser for a result, so the list reloads on return.
                // Status 1 claims task 2. Status 2, or any other value, does nothing.
                if (item2 == 0) {
                    Intent sortIntent = new Intent(TaskCenterActivity.this, SortChooseActivity.class);
                    startActivityForResult(sortIntent, START_KEY);
                } else if (item2 == 1) {
                    startTask(2);
                }
                break;
            }
            case R.id.btn_line_3:
                // Only status 1 claims task 3. Every other status, including finished (2) and not
                // yet loaded (0), closes the other tracked activities, opens MainActivity and then
                // closes this one.
                if (item3 == 1) {
                    startTask(3);
                    break;
                }
                AppManager.finishElseAllActivity(TaskCenterActivity.this);
                startActivity(new Intent(TaskCenterActivity.this, MainActivity.class));
                finish();
                break;
            case R.id.btn_line_4: {
                // Follows the same rule as task 2: 0 opens the chooser, 1 claims task 4, and
                // anything else is ignored.
                if (item4 == 0) {
                    Intent sortIntent = new Intent(TaskCenterActivity.this, SortChooseActivity.class);
                    startActivityForResult(sortIntent, START_KEY);
                } else if (item4 == 1) {
                    startTask(4);
                }
                break;
            }
            case R.id.btn_line_5:
                // Task 5 has no stored status, so this button always routes to the invitation path
                // through ARouter.
                ARouter.getInstance().build("/ui/Invitation").navigation();
                break;
        }
    }

    private void shareDialog() {
        // Builds a centred, non-cancelable dialog from dialog_share with seven listed view ids.
        // The two code views are then taken at positions 0 and 1 of getViews().
        final CustomDialog shareDialog = new CustomDialog(TaskCenterActivity.this, R.layout.dialog_share, new int[]{R.id.tv_my_code, R.id.img_my_code, R.id.tv_down, R.id.tv_wx, R.id.tv_pengyou, R.id.tv_qq, R.id.img_close},
                0, false, false, Gravity.CENTER);
        shareDialog.show();

        List<View> views = shareDialog.getViews();

        final TextView tv_my_code = (TextView) views.get(0);
        ImageView img_my_code = (ImageView) views.get(1);
        shareDialog.setOnDialogItemClickListener(new CustomDialog.OnCustomDialogItemClickListener() {
            @Override
            public void OnCustomDialogItemClick(CustomDialog dialog, View view) {
                // Every handled button, including the three share targets, only dismisses the
                // dialog.
                switch (view.getId()) {
                    case R.id.tv_down:
                        shareDialog.dismiss();
                        break;
                    case R.id.tv_wx:
                        shareDialog.dismiss();
                        break;
                    case R.id.tv_pengyou:
                        shareDialog.dismiss();
                        break;
                    case R.id.tv_qq:
                        shareDialog.dismiss();
                        break;
                    case R.id.img_close:
                        shareDialog.dismiss();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_task_1);
        getTask();
    }

    private void getTask() {
        // Sends the token saved under "userAccessToken". The callback treats code 900 as success
        // and ignores any other code without feedback.
        MyRequest.mineTask(SpHelper.getString(TaskCenterActivity.this, "userAccessToken"), new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                try {
                    MyLog.i("任务中心" + result);
                    if (code == 900) {
                        TaskCenterData data = JSON.parseObject(result, TaskCenterData.class);
                        // The user_rate and refund_day sections are read without null checks. If
                        // either is absent, the exception is caught below and the optional
                        // sections that follow are not applied.
                        tyMoney1.setText(data.getUser_rate().getValue());
                        tyMoney5.setText(data.getRefund_day().getValue());

                        // Each optional section updates three things together: the stored status
                        // used by onClick, the button look, and the reward text. The third
                        // argument picks the status-0 label.
                        if (data.getCommunity_rate() != null) {
                            item2 = data.getCommunity_rate().getCommunity_rate();
                            initButtonColor(btn_line_2, item2, 1);
                            tyMoney2.setText(data.getCommunity_rate().getValue());
                        }
                        if (data.getCommunity_money() != null) {
                            item3 = data.getCommunity_money().getCommunity_money();
                            initButtonColor(btn_line_3, item3, 2);
                            tyMoney3.setText(data.getCommunity_money().getValue());
                        }
                        if (data.getWithdraw_fee() != null) {
                            item4 = data.getWithdraw_fee().getWithdraw_fee();
                            initButtonColor(btn_line_4, item4, 3);
                            tyMoney4.setText(data.getWithdraw_fee().getValue());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initButtonColor(TextView btn_line, int status, int type) {
        String btnTxt = null;
        // Status 0 gives an orange action button whose label depends on type. Status 1 gives an
        // orange "去领取" claim button, and status 2 a grey-on-white "已完成" button. Any other status
        // leaves the button unchanged.
        switch (status) {
            case 0:
                // For example, status 0 with type 2 (task 3) sets "去分享", while types 1 and 3 set
                // "去发布". Any other type leaves btnTxt null, which clears the button text.
                switch (type) {
                    case 1:
                        btnTxt = "去发布";
                        break;
                    case 2:
                        btnTxt = "去分享";
                        break;
                    case 3:
                        btnTxt = "去发布";
                        break;
                }
                btn_line.setText(btnTxt);
                btn_line.setTextColor(Color.parseColor("#ffffff"));
                btn_line.setBackgroundColor(Color.parseColor("#FF8624"));
                break;
            case 1:
                btn_line.setText("去领取");
                btn_line.setTextColor(Color.parseColor("#ffffff"));
                btn_line.setBackgroundColor(Color.parseColor("#FF8624"));
                break;
            case 2:
                btn_line.setText("已完成");
                btn_line.setTextColor(Color.parseColor("#999999"));
                btn_line.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields through TaskCenterActivity_ViewBinding, and those fields are
        // null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.i("onActivityResult: ", "requestCode：" + requestCode + "  resultCode：" + resultCode);
        // Back from the publish chooser (which sets no result): a post may have finished a task.
        if (requestCode == START_KEY) {
            getTask();
        }
    }

    private void startTask(int taskType) {
        // Sends the task number as a string, which is 2, 3 or 4 from onClick. On code 900 the list
        // reloads so the claimed task shows its new status. Otherwise the raw response body is
        // shown in a toast.
        MyRequest.mineTaskGetMoney(SpHelper.getString(TaskCenterActivity.this, "userAccessToken"), String.valueOf(taskType), new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                try {
                    MyLog.i("任务中心领取金币" + result);
                    if (code == 900) {
                        getTask();
                    } else {
                        Toast.makeText(TaskCenterActivity.this, result, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
