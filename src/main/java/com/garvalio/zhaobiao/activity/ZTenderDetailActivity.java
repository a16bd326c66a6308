/*
 * Shows one tender entry chosen by the id extra. ARouter injects type and id, then initData hides
 * parts of the layout and calls getInfo, which fills the views from the server and stores the
 * tag-free content in detail. Sharing reuses detail and the parsed data. Collecting calls the
 * server and then reloads through getInfo, so the collect icon reflects the new state.
 */
package com.garvalio.zhaobiao.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.bean.HomeTab1DetailData;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.utils.MyTextUtil;
import com.garvalio.zhaobiao.wxapi.WxShareUtils;

public class ZTenderDetailActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_information;
    }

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
    /**
     * Set only by a 900 response in getInfo. The share branch reads it only when detail is
     * non-empty, which happens only after such a response.
     */
    private HomeTab1DetailData homeTab1DetailData;
    /**
     * Filled by ARouter's inject in initData; they are null if read before that.
     */
    @Autowired
    String type, id;

    @Override
    protected void initEvent() {
        ll_share.setOnClickListener(this);
        ll_collect.setOnClickListener(this);
        ll_call.setOnClickListener(this);
    }

    /**
     * Plain text of the content after delHTMLTag. It stays empty until the first successful load,
     * and while empty the share tap returns early.
     */
    private String detail = "";

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any exception in a branch, such as a null from getData(), is caught and only printed, so
        // the tap does nothing visible.
        try {
            switch (v.getId()) {
                case R.id.ll_share:
                    if (detail.length() == 0) {
                        return;
                    }
                    // Cut to the first 50 characters and written back into detail, so 120
                    // characters become 50. Later shares reuse the shortened text until getInfo
                    // reloads it.
                    if (detail.length() > 50) {
                        detail = detail.substring(0, 50);
                    }
                    WxShareUtils.shareWebDrawable(this, "http://tender.example//home/ztender/detail/id/" + id + ".html", homeTab1DetailData.getData().getTitle(), detail);
                    break;
                case R.id.ll_collect:
                    // The server's message is toasted for every result. On 900, getInfo reloads so
                    // the collect icon is redrawn from the new isCollect value.
                    MyRequest.zTenderCollect(SpHelper.getString(this, "userAccessToken"), id + "", new RequestCallBack() {
                        @Override
                        public void response(int result, String data) {
                            try {
                                Toast.makeText(ZTenderDetailActivity.this, data, Toast.LENGTH_SHORT).show();
                                if (result == 900) {
                                    getInfo();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
                case R.id.ll_call:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        ll_person.setVisibility(View.GONE);
        // This must run before type and id are read just below, since it is what fills them.
        ARouter.getInstance().inject(this);
        if ("1".equals(type)) {
            mBaseTitle.setTitle("招标详情");
            tv_type_name.setText("招标详情");
        } else {
            mBaseTitle.setTitle("招标详情");
            tv_type_name.setText("招标详情");
        }
        // ll_call is set INVISIBLE rather than GONE, so it keeps its space in the layout while its
        // click branch does nothing.
        tv_company_type.setVisibility(View.GONE);
        tv_company_zj.setVisibility(View.GONE);
        ll_call.setVisibility(View.INVISIBLE);
        getInfo();
    }

    private void getInfo() {
        MyRequest.zTenderDetail(SpHelper.getString(this, "userAccessToken"), id, new RequestCallBack() {
            @Override
            public void response(int result, String data) {
                try {
                    MyLog.i("招标详情" + data);
                    // Non-900 results change nothing on screen and leave the earlier data and
                    // detail as they were.
                    if (result == 900) {
                        homeTab1DetailData = JSON.parseObject(data, HomeTab1DetailData.class);
                        tv_title_1.setText(homeTab1DetailData.getData().getTitle());
                        tv_sort.setText(homeTab1DetailData.getData().getType());
                        // Joins seeNum, three spaces, the province and a trailing space; a seeNum
                        // of 12 gives "12   " followed by the province and a space.
                        tv_num.setText(homeTab1DetailData.getData().getSeeNum() + "   " + homeTab1DetailData.getData().getProvince() + " ");
                        // isCollect "1" shows shoucang2; any other value, null included, shows
                        // shoucang.
                        if ("1".equals(homeTab1DetailData.getData().getIsCollect())) {
                            img_collect.setImageResource(R.mipmap.shoucang2);
                        } else {
                            img_collect.setImageResource(R.mipmap.shoucang);
                        }
                        detail = MyTextUtil.delHTMLTag(homeTab1DetailData.getData().getContent());
                        tv_content.setText(detail);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ZTenderDetailActivity_ViewBinding after
        // super.onCreate has run.
        ButterKnife.bind(this);
    }
}
