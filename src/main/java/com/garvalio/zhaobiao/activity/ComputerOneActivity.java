/*
 * Collects a charge option, a project type and a winning-bid amount, and asks the server to
 * compute a result through MyRequest.resultCalculator3. The first two text views open pickers over
 * lists filled in initData. The project picker stores a 1-based code in selectProject, and the
 * sure button requires that code before sending. The reply callback puts the server text in tv3 on
 * code 900 and shows it as a toast otherwise.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.garvalio.basecode.picker.PickerTool;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.MyTextUtil;

import java.util.ArrayList;
import java.util.List;

public class ComputerOneActivity extends BaseActivity {
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.edt_1)
    EditText edt1;
    @BindView(R.id.edt_2)
    EditText edt2;
    private List<String> chargeList = new ArrayList<>();
    private int selectCharge = -1;
    private List<String> projectList = new ArrayList<>();
    /**
     * -1 until a project is picked; afterwards 1, 2 or 3 for 货物, 服务 and 工程.
     */
    private int selectProject = -1;

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_computer_1);
        chargeList.add("国家1980及534号文件");
        chargeList.add("上海056及007号文件");
        projectList.add("货物");
        projectList.add("服务");
        projectList.add("工程");
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.btn_sure})
    public void onViewClicked(View view) {
        // Runs for every click, so the soft keyboard is hidden before a picker opens or a request
        // is sent.
        MyTextUtil.hideInput(this);
        switch (view.getId()) {
            case R.id.tv_1:
                PickerTool.showItem(this, chargeList, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tv1.setText(chargeList.get(options1));
                    }
                });
                break;
            case R.id.tv_2:
                PickerTool.showItem(this, projectList, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Stores position plus one, so picking 服务 at position 1 sends "2".
                        selectProject = options1+1;
                        tv2.setText(projectList.get(options1));
                    }
                });
                break;
            case R.id.btn_sure:
                // The amount check happens later, inside resultCalculator.
                if (selectProject == -1) {
                    Toast.makeText(this, "请选择项目类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                resultCalculator(edt2.getText().toString());
                break;
        }
    }

    private void resultCalculator(String amount) {
        // Only empty text is refused; the raw string is sent unparsed, so a non-numeric amount
        // goes to the server as typed.
        if (amount.equals("")) {
            Toast.makeText(this, "请输入中标金额", Toast.LENGTH_SHORT).show();
            return;
        }
        MyRequest.resultCalculator3(selectProject + "", amount, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                MyLog.e("计算金额：" + data);
                try {
                    // 900 is treated as success; for any other code, data is shown as the message.
                    if (code == 900) {
                      tv3.setText(data);
                    } else {
                        Toast.makeText(ComputerOneActivity.this, data, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_computer_one;
    }
}
