/*
 * Opens a tender's detail through the /ui/ZtenderDetail route and checks what the screen shows,
 * the view it records in the model and the collect star's toggle. open navigates with the tender's
 * type and id, takes the started activity and waits until its title matches, so every test starts
 * from a loaded screen. star tells the collect icon's states apart by the resource its drawable
 * was created from.
 */
package com.garvalio.zhaobiao.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.host.AppTest;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A tender's detail (/ui/ZtenderDetail): what it shows, the view it records, the collect star. */
public class ZTenderDetailActivityTest extends AppTest {

    private ZTenderDetailActivity open(Model.Tender t) throws Exception {
        ARouter.getInstance().build("/ui/ZtenderDetail").withString("type", t.type).withString("id", t.id + "").navigation();
        ZTenderDetailActivity detail = startNext(ZTenderDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_title_1);
        // Waiting on the title ensures that the detail answer has been applied before any
        // assertion runs.
        waitFor("detail", () -> t.title.equals(title.getText().toString()));
        return detail;
    }

    private static int star(ZTenderDetailActivity detail) {
        ImageView star = detail.findViewById(R.id.img_collect);
        // Compares icons by their source resource id; in these tests R.mipmap.shoucang is the
        // empty star and shoucang2 the filled one.
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void routeOpensTheDetailAndRecordsTheView() throws Exception {
        Model.User me = session(VIP);
        Model.Tender t = model.tenders.values().stream().filter(x -> !x.free).findFirst().get();
        int seen = t.seeNum;
        ZTenderDetailActivity detail = open(t);
        assertEquals(t.type, text(detail, R.id.tv_sort));
        // The view count shown already includes this visit: with seeNum 7 before opening, the text
        // is "8", three spaces, the province and a trailing space.
        assertEquals((seen + 1) + "   " + t.province + " ", text(detail, R.id.tv_num));
        String content = text(detail, R.id.tv_content);
        // The content must keep its text but have its HTML tags stripped.
        assertTrue(content, content.contains("投标人须具备相应资质") && !content.contains("<p>"));
        assertEquals(R.mipmap.shoucang, star(detail));
        assertEquals(seen + 1, t.seeNum);
        // The visit is also recorded as a kind-4 footprint for this tender.
        assertTrue(me.footprints.stream().anyMatch(m -> m.kind == 4 && m.id == t.id));
    }

    @Test
    public void starCollectsAndUncollectsAndMyCollectionsListIt() throws Exception {
        Model.User me = session(ORDINARY);
        Model.Tender t = model.tenders.values().stream().filter(x -> x.free).findFirst().get();
        ZTenderDetailActivity detail = open(t);
        tap(detail.findViewById(R.id.ll_collect));
        waitForToast("收藏成功");
        waitFor("filled star", () -> star(detail) == R.mipmap.shoucang2);

        MyCollectActivity collects = start(MyCollectActivity.class);
        TabLayout tabs = collects.findViewById(R.id.tab);
        // Tab index 3 is the one that lists collected tenders, as the assertion below relies on.
        tabs.getTabAt(3).select();
        settle();
        assertNotNull("collected tender listed", find(row(collects.findViewById(R.id.rey_view), 0), t.title));

        // A second tap on the same detail toggles the collect off; the star returns to empty and
        // the kind-4 collect leaves the user's list.
        tap(detail.findViewById(R.id.ll_collect));
        waitForToast("已取消收藏");
        waitFor("empty star", () -> star(detail) == R.mipmap.shoucang);
        assertFalse(me.collects.stream().anyMatch(m -> m.kind == 4 && m.id == t.id));
    }
}
