/*
 * Hosts the bottom tab bar and switches four fragments inside fl_main. Home is open to everyone;
 * the other tabs open only when SpHelper holds a userAccessToken and is_finish equals "1", both
 * written by LoginActivity. initData warns about disabled notifications, creates the fragments,
 * adds home, picks the start tab and then installs the tab listener. Tab taps and the centre image
 * pass the same gate. Without a token, LoginActivity opens; with an unfinished profile,
 * InfoPerfect opens. In both cases buttonColor resets the bar to home.
 */
package com.garvalio.zhaobiao.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.AppManager;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.fragment.HomeFragment;
import com.garvalio.zhaobiao.fragment.MemberFragment;
import com.garvalio.zhaobiao.fragment.MineFragment;
import com.garvalio.zhaobiao.fragment.TestFragment;
import com.garvalio.zhaobiao.utils.NotificationsUtils;

public class MainActivity extends BaseActivity {
    @BindView(R.id.rd_home)
    RadioButton rd_home;
    @BindView(R.id.rd_member)
    RadioButton rd_member;
    @BindView(R.id.rd_daily)
    RadioButton rd_daily;
    @BindView(R.id.rd_msg)
    RadioButton rd_msg;
    @BindView(R.id.rd_mime)
    RadioButton rd_mime;
    @BindView(R.id.rg_oper)
    RadioGroup rg_oper;
    @BindView(R.id.img_protruding)
    ImageView img_protruding;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    private BroadcastReceiver broadcastReceiver;
    /**
     * Starts at 0 to match the home fragment that initData adds directly; setIndexSelected reads
     * it to know which fragment to hide.
     */
    private int currentIndex;
    /**
     * Array order is the tab index: 0 home, 1 member, 2 TestFragment (reached from rd_msg), 3
     * mine.
     */
    Fragment[] mFragments;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initEvent() {
        // Logged-in users with is_finish "1" go to SortChoose; everyone else is sent to log in or
        // finish their profile, and the bar falls back to home.
        img_protruding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isEmpty(SpHelper.getString(MainActivity.this, "userAccessToken"))) {
                    buttonColor();
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                } else {
                    if ("1".equals(SpHelper.getString(MainActivity.this, "is_finish"))) {
                        ARouter.getInstance().build("/ui/SortChoose").navigation();
                    } else {
                        buttonColor();
                        ARouter.getInstance().build("/ui/InfoPerfect").navigation();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        AppManager.finishElseAllActivity(this);
        initNotifications();
        mFragments = new Fragment[]{
                new HomeFragment(),
                new MemberFragment(),
                new TestFragment(),
                new MineFragment()

        };
        // Home is added here because setIndexSelected(0) returns at once while currentIndex is
        // already 0 and would add nothing.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main, mFragments[0]).commit();
        // A true "type" extra opens the member tab. The group listener is installed only
        // afterwards, so this path skips the login gate: setIndexSelected(1) hides home, adds
        // MemberFragment and sets currentIndex to 1.
        if (getIntent().getBooleanExtra("type", false)) {
            rd_member.setChecked(true);
            setIndexSelected(1);
        } else {
            setIndexSelected(0);
        }
        rg_oper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Only home switches without a check; member, msg and mine pass their index to
                // isLogin, and rd_daily has no case here.
                switch (checkedId) {
                    case R.id.rd_home:
                        setIndexSelected(0);
                        break;
                    case R.id.rd_member:
                        isLogin(1);
                        break;
                    case R.id.rd_msg:
                        isLogin(2);
                        break;
                    case R.id.rd_mime:
                        isLogin(3);
                        break;
                }
            }
        });
        // Camera and both storage permissions are requested together, with request code 0, only
        // when the camera is not yet granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    0);
            ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.READ_CONTACTS);
        }

    }

    /**
     * The dialog only informs; its single button closes it and changes no setting.
     */
    private void initNotifications() {
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示").setMessage("检测到您没有打开通知权限，打开通知权限，便于您及时接收信息")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).create().show();
        }

    }

    /**
     * Opens the tab at index only for a logged-in user whose is_finish is "1"; otherwise it resets
     * the bar and opens LoginActivity or InfoPerfect instead of the tab.
     */
    private void isLogin(int index) {
        if (StringUtil.isEmpty(SpHelper.getString(this, "userAccessToken"))) {
            buttonColor();
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            if ("1".equals(SpHelper.getString(this, "is_finish"))) {
                setIndexSelected(index);
            } else {
                buttonColor();
                ARouter.getInstance().build("/ui/InfoPerfect").navigation();
            }
        }

    }

    /**
     * Checking rd_home inside the group makes the group listener switch back to the home fragment,
     * so a refused tab is never left highlighted.
     */
    private void buttonColor() {
        rd_home.setChecked(true);
        rd_daily.setChecked(false);
        rd_member.setChecked(false);
        rd_mime.setChecked(false);
        rd_msg.setChecked(false);
    }

    /**
     * Hides the current fragment and shows the one at index, adding it on first use. Going from 0
     * to 3 hides home, adds and shows MineFragment, and sets currentIndex to 3. Returning to 3
     * later only shows it, and choosing the current index does nothing.
     */
    private void setIndexSelected(int index) {
        if (currentIndex == index) {
            return;
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        //隐藏
        ft.hide(mFragments[currentIndex]);
        //判断是否添加
        if (!mFragments[index].isAdded()) {
            ft.add(R.id.fl_main, mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }

        ft.commit();
        //再次赋值
        currentIndex = index;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results are only passed on; the screen does not react to a denied permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the annotated view fields to this activity's views once super.onCreate has
        // returned.
        ButterKnife.bind(this);

    }
}
