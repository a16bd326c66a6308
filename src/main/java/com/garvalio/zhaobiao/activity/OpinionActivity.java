/*
 * Collects a feedback text plus up to three images and submits them. imgPathList drives the image
 * grid: it holds uploaded image URLs in order, followed by one empty string while fewer than three
 * are present. Tapping that empty cell opens the picker. onActivityResult compresses and uploads a
 * picked image right away, and its returned URL takes the empty cell's place; the delete handler
 * removes URLs and restores the empty cell. Submit sends the text and the comma-joined URLs and
 * closes the screen on code 900.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.came.viewbguilib.ButtonBgUi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.garvalio.basecode.utils.MyLog;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.basecode.utils.StringUtil;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.ImgChooseAdapter;
import com.garvalio.zhaobiao.base.AppManager;
import com.garvalio.zhaobiao.base.BaseActivity;
import com.garvalio.zhaobiao.request.MyRequest;
import com.garvalio.zhaobiao.request.RequestCallBack;
import com.garvalio.zhaobiao.view.FullyGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OpinionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rey_view)
    RecyclerView rey_view;
    @BindView(R.id.btn_sure)
    ButtonBgUi btn_sure;
    @BindView(R.id.edt_opinion)
    EditText edt_opinion;

    private ImgChooseAdapter imgChooseAdapter;
    /**
     * Picker result; cleared before each gallery open so the picker starts with nothing
     * preselected.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Shared by the grid adapter, the upload callback, the delete handler and feedbacksData; it
     * has at most three entries, and an empty string marks the add cell.
     */
    private List<String> imgPathList = new ArrayList<>();
    /**
     * Reused holder for the single file sent by each upload.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * Rebuilt by feedbacksData on every submit because it is appended to.
     */
    private String img = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_opinion;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        btn_sure.setOnClickListener(this);
        // Dereferences imgChooseAdapter, so this depends on initData having created it.
        imgChooseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.fiv:
                        // Only the empty add cell opens the picker; tapping an uploaded image does
                        // nothing here. Request code 188 is matched again in onActivityResult.
                        if (StringUtil.isEmpty(imgPathList.get(position))) {
                            selectList.clear();
                            PictureSelector.create(OpinionActivity.this)
                                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .theme(R.style.picture_default_style)//主题样式
                                    .maxSelectNum(1)// 最大图片选择数量 int
                                    .minSelectNum(1)// 最小选择数量 int
                                    .imageSpanCount(3)// 每行显示个数 int
                                    .selectionMode(2)// 多选
                                    .previewImage(true)// 是否可预览图片 true or false
                                    .isCamera(true)// 是否显示拍照按钮 true or false
                                    .isZoomAnim(true)// 图片列表点击 缩放效果
                                    .enableCrop(false)// 是否裁剪 true or false
                                    .compress(true)// 是否压缩 true or false
                                    .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                                    .hideBottomControls(false)// 是否显示uCrop工具栏
                                    .isGif(false)// 是否显示gif图片 true or false
                                    .openClickSound(false)// 是否开启点击声音 true or false
                                    .selectionMedia(selectList)// 是否传入已选图片 List
                                    .forResult(188);
                        }
                        break;

                    case R.id.iv_del:
                        // Example with a full grid [a,b,c]: deleting position 1 gives [a,c,""], so
                        // an add cell reappears. With [a,b,""], deleting position 0 gives [b,""].
                        if (imgPathList.size() == 3) {//当数组满了的时候，如果最后一个是空的删除，否则移动后再增加空一个
                            if (!StringUtil.isEmpty(imgPathList.get(2))) {
                                imgPathList.remove(position);
                                imgPathList.add("");
                            } else {
                                imgPathList.remove(position);
                            }
                            imgChooseAdapter.setNewData(imgPathList);
                        } else {
                            // With fewer than three entries the list already ends in the add cell;
                            // this check keeps that empty cell from being removed when its delete
                            // is tapped.
                            if (!StringUtil.isEmpty(imgPathList.get(position))) {
                                imgPathList.remove(position);
                            }
                            imgChooseAdapter.setNewData(imgPathList);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_sure:
                // Empty text blocks submission with a prompt and sends nothing.
                if(StringUtil.isEmpty(edt_opinion.getText().toString())){
                    showToast(R.string.txt_opinion_4);
                    return;
                }
                feedbacksData(edt_opinion.getText().toString());
                break;
        }
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle(R.string.txt_opinion_1);

        // Three columns, matching the three-image limit.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rey_view.setLayoutManager(manager);
        imgChooseAdapter = new ImgChooseAdapter();
        rey_view.setAdapter(imgChooseAdapter);
        // The grid starts with only the add cell.
        imgPathList.add("");
        imgChooseAdapter.setNewData(imgPathList);
    }

    private void feedbacksData(String content) {
        // Example: [a,b,""] builds "a,b," which is trimmed to "a,b"; with no images both stay
        // empty.
        img = "";
        for (int i = 0; i < imgPathList.size(); i++) {
            if (!StringUtil.isEmpty(imgPathList.get(i))) {
                img += imgPathList.get(i) + ",";
            }
        }
        // drop the trailing comma
        String imgString = "";
        if (img != null && img.length() > 1) {
            imgString = img.substring(0, img.length() - 1);
        }
        MyRequest.feedbacks(SpHelper.getString(OpinionActivity.this, "userAccessToken"), content, imgString, new RequestCallBack() {
            @Override
            public void response(int code, String msg) {
                showToast(msg);
                // On success this screen is closed through AppManager; on failure the message is
                // shown a second time as a plain Toast.
                if (code == 900) {
                    AppManager.getInstance().finishActivity(OpinionActivity.class);
                } else {
                    Toast.makeText(OpinionActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the picker library's cached files when the screen goes away.
        PictureFileUtils.deleteCacheDirFile(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // An empty result makes get(0) throw, which the outer catch absorbs.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    try {
                        // Only a compressed pick is uploaded; compress(true) is requested above,
                        // and an uncompressed result is ignored.
                        if (selectList.get(0).isCompressed()) {
                            fileList.clear();
                            fileList.add(new File(selectList.get(0).getCompressPath()));
                            MyRequest.upImg(SpHelper.getString(OpinionActivity.this, "userAccessToken"), fileList, new RequestCallBack() {

                                @Override
                                public void response(int code, String msg) {
                                    MyLog.i("图片返回集合" + msg);
                                    if (code == 900) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(msg);
                                            // The reply must be a JSON object with a "path"
                                            // string; otherwise the exception is printed and the
                                            // grid stays as it was.
                                            String imgUrl = jsonObject.getString("path");

                                            // Example: [a,b,""] becomes [a,b,c] with no add cell,
                                            // while [a,""] becomes [a,c,""].
                                            if (imgPathList.size() == 3) {//当数组满了的时候，删除最后一个空的
                                                imgPathList.remove(2);
                                                imgPathList.add(imgUrl);
                                            } else {//当数组没有满的时候，插入最后一个，增加空的
                                                imgPathList.remove(imgPathList.size() - 1);
                                                imgPathList.add(imgUrl);
                                                imgPathList.add("");
                                            }
                                            // The same list object is passed back so the grid
                                            // redraws from its current contents.
                                            imgChooseAdapter.setNewData(imgPathList);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        showToast(msg);
                                    }
                                }
                            });
                        }
                    } catch (
                            Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
