/*
 * Shows a company profile read from MyRequest.myCompany for the id passed in the intent, with an
 * empty id shown under the user's own-company title. The response's data object fills the text
 * views and logo, and its img array becomes the list field that CompanyAdapter shows in the grid.
 * Tapping a grid cell opens a full-screen preview of that list, starting at the tapped image. A
 * non-900 response is shown as a toast and closes the screen.
 */
package com.garvalio.zhaobiao.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.garvalio.basecode.utils.MyGlide;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyCompanyActivity1 extends BaseActivity {

    @BindView(R.id.company_1_title)
    TextView company1Title;
    @BindView(R.id.company_1_tag)
    TextView company1Tag;
    @BindView(R.id.company_1_image)
    ImageView company1Image;
    @BindView(R.id.company_1_detail)
    TextView company1Detail;
    @BindView(R.id.company_1_grid)
    MyGridView company1Grid;
    @BindView(R.id.company_1_zizhi)
    TextView company1Zizhi;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_company_1;
    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        if (id.equals("")) {
            tvTitle.setText("我的公司");
        } else {
            tvTitle.setText("公司信息");
        }
        MyRequest.myCompany(SpHelper.getString(this, "userAccessToken"), id, new RequestCallBack() {
            @Override
            public void response(int code, String result) {
                Log.e("response: ", result);
                try {
                    if (code == 900) {
                        JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
                        company1Title.setText(jsonObject.getString("company"));
                        company1Tag.setText(jsonObject.getString("vocation"));
                        company1Detail.setText(jsonObject.getString("synopsis"));
                        MyGlide.loadImage(MyCompanyActivity1.this, jsonObject.getString("logo"), company1Image);
                        company1Zizhi.setText(jsonObject.getString("aptitude"));
                        // The grid adapter is created only when img holds at least one entry, so
                        // an empty array leaves the grid without an adapter.
                        if (jsonObject.getJSONArray("img") != null && jsonObject.getJSONArray("img").length() != 0) {
                            // A fresh list replaces the field, and the adapter created just after
                            // reads it through that field.
                            list = new ArrayList<>();
                            JSONArray jsonArray = jsonObject.getJSONArray("img");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                list.add(jsonArray.get(i).toString());
                            }
                            CompanyAdapter companyAdapter = new CompanyAdapter();
                            company1Grid.setAdapter(companyAdapter);
                        }
                    } else {
                        // On any non-900 code the raw response is shown and the screen closes
                        // without displaying anything.
                        Toast.makeText(MyCompanyActivity1.this, result, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } catch (Exception ex) {
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        company1Grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This guard keeps the preview from opening with an empty list.
                if (list != null && list.size() > 0) {
                    lookBigImage(list, position);
                }
            }
        });
    }

    /**
     * Image URLs shown by CompanyAdapter and previewed on tap. The list starts empty and is
     * replaced on each successful load.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Grid adapter over the list field; each cell loads list[position] into a single ImageView.
     */
    private class CompanyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHorder viewHorder = null;
            // Inflates a cell and tags a holder on it only for a new cell. A recycled cell reuses
            // its tagged holder, and the image is reloaded either way.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false);
                viewHorder = new ViewHorder();
                viewHorder.imageView = convertView.findViewById(R.id.item_image);
                convertView.setTag(viewHorder);
            } else {
                viewHorder = (ViewHorder) convertView.getTag();
            }
            MyGlide.loadImage(MyCompanyActivity1.this, list.get(position), viewHorder.imageView);

            return convertView;
        }

        class ViewHorder {
            ImageView imageView;
        }
    }

    @OnClick(R.id.company_1_fin)
    public void onViewClicked() {
        finish();
    }

    //    查看大图
    private void lookBigImage(List<String> url, int pos) {
        // Opens the preview at index pos within url, so pos must be a valid index of url.
        ImagePreview
                .getInstance()
                .setContext(this)
                .setIndex(pos)
                .setImageList(url)
                .start();
    }
}
