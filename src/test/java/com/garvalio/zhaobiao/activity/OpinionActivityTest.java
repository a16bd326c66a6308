/*
 * Checks the feedback screen opened from Mine for the VIP. An empty submit is refused; then three
 * images are added and uploaded one by one, text is typed, and the stored feedback's content and
 * comma-joined image URLs are compared with the uploaded files.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.fragment.MineFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Job 59: feedback from the Mine tab: text required, up to three images. */
public class OpinionActivityTest extends MineSteps {

    @Test
    public void emptyFeedbackIsRefusedAndOneWithThreeImagesIsAccepted() throws Exception {
        View tab = openTab(VIP, R.id.rd_mime, MineFragment.class).getView();
        tap(tab.findViewById(R.id.tv_yijian));
        OpinionActivity screen = startNext(OpinionActivity.class);
        tap(screen.findViewById(R.id.btn_sure));
        assertEquals("请输入反馈内容", toast());

        RecyclerView tiles = screen.findViewById(R.id.rey_view);
        for (int n = 0; n < 3; n++) { // the add tile is always the last one
            tap(row(tiles, n).findViewById(R.id.fiv));
            galleryAnswers(screen, "photo" + n + ".png");
            long uploads = n + 1;
            // The app logs its image list once per finished upload, so the log count must reach n
            // + 1 before the next tile is tapped.
            waitFor("upload " + n, () -> appLogged("图片返回集合") == uploads);
        }
        assertEquals(3, tiles.getAdapter().getItemCount()); // no add tile any more
        type(root(screen), R.id.edt_opinion, "招标详情页加载慢");
        tap(screen.findViewById(R.id.btn_sure));
        waitFor("sent", screen::isFinishing);
        assertEquals("感谢您的反馈，我们会尽快处理", toast());
        JSONObject sent = model.feedbacks.get(0);
        assertEquals("招标详情页加载慢", sent.getString("content"));
        // Each URL ends in the stored upload's name, and its bytes must be "image " plus the
        // picked file name, in the order the images were added.
        String[] images = sent.getString("img").split(",");
        assertEquals(3, images.length);
        for (int n = 0; n < 3; n++) {
            String name = images[n].substring(images[n].lastIndexOf('/') + 1);
            assertEquals("image photo" + n + ".png", new String(model.uploads.get(name).bytes, "UTF-8"));
        }
    }
}
