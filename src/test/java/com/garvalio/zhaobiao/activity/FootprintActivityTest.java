/*
 * Visits five detail screens as an SVIP user, once each. Through the mine tab's footprint screen
 * it then checks that tab i lists the post of views[i] and reopens its screen with the same id
 * extra. A second case fills one footprint list with twelve posts and makes the next-page request
 * fail by ending the session. After signing in again, the list must ask once more when scrolled
 * back to its end.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.SearchResultAdapter;
import com.garvalio.zhaobiao.fragment.MineFragment;
import com.garvalio.zhaobiao.host.Host;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;

/** Job 56: posts viewed in the detail screens show under their footprint tab and open their detail again. */
public class FootprintActivityTest extends MineSteps {

    @Test
    public void viewedPostsShowUnderTheirTabsAndOpenTheirDetails() throws Exception {
        session(SVIP);
        Object[][] views = { // the detail screen, its id extra, the id, what it calls, what the footprint shows
                {IndustryActivity.class, "id", post(2, "投标文件编制"), "Article/industryDetails", "投标文件编制"},
                {ResourcesActivity.class, "id", post(3, "标书制作工作室"), "Article/studioDetails", "标书制作工作室"},
                {JionDetailActivity.class, "id", post(4, "建材连锁门店寻求投资"), "Article/JoinInvestmentDetails", "建材连锁门店寻求投资"},
                {ZTenderDetailActivity.class, "id", 4002, "ztender/detail", "海淀区智慧校园信息化平台建设项目"},
                {TenderDetailActivity.class, "tid", post(1, "长沙地区工程机械出租"), "ttender/detail", "陈志强"}};
        for (Object[] v : views) {
            // The id extra is sent as a string, built from the number.
            start(new Intent(app, (Class<?>) v[0]).putExtra((String) v[1], v[2] + ""));
            settle();
            // Each detail screen calls its own endpoint exactly once.
            assertEquals((String) v[3], 1, logged((String) v[3]));
        }

        View mine = openTab(SVIP, R.id.rd_mime, MineFragment.class).getView();
        // The footprint count reads 5, one per visited screen.
        waitForText(mine, R.id.tv_my_zj, "5");
        tap(mine.findViewById(R.id.ll_foot));
        FootprintActivity screen = startNext(FootprintActivity.class);
        ViewPager pages = screen.findViewById(R.id.vp_view_page);
        // Tab i is matched with views[i], so the array order must follow the tab order.
        for (int i = 0; i < views.length; i++) {
            ((TabLayout) screen.findViewById(R.id.tab)).getTabAt(i).select();
            idle();
            RecyclerView rows = ((SearchResultAdapter) pages.getAdapter()).getItem(i).getView().findViewById(R.id.rey_view);
            // Copied to a local because the lambda cannot capture the changing i.
            Object shown = views[i][4];
            waitFor("tab " + i, () -> Host.texts(row(rows, 0)).contains(shown));
            tapRow(rows, 0);
            Intent detail = nextStarted();
            assertEquals(((Class<?>) views[i][0]).getName(), detail.getComponent().getClassName());
            assertEquals(views[i][2] + "", detail.getStringExtra((String) views[i][1]));
        }
    }

    @Test
    public void aNextPageThatFailedIsAskedAgainAtTheEndOfTheList() throws Exception {
        Model.User me = session(VIP);
        // Cleared so that the list holds only the twelve posts added below.
        me.footprints.clear();
        for (int i = 1; i <= 12; i++) {
            Model.Post p = new Model.Post();
            p.kind = 1;
            p.uid = me.id;
            p.title = "钢管脚手架出租" + i;
            p.detail = "详情" + i;
            mark(me.footprints, 5, model.addPost(p).id);
        }
        FootprintActivity screen = start(FootprintActivity.class);
        ((TabLayout) screen.findViewById(R.id.tab)).getTabAt(4).select();
        idle();
        ViewPager pages = screen.findViewById(R.id.vp_view_page);
        RecyclerView rows = ((SearchResultAdapter) pages.getAdapter()).getItem(4).getView().findViewById(R.id.rey_view);
        // Ten rows: the first page of the twelve.
        waitFor("first page", () -> rows.getAdapter().getItemCount() == 10);
        synchronized (model) {
            model.tokens.clear(); // the session ends
        }
        // Reaching row 9, the last one loaded, asks for the next page, which fails without a
        // session.
        scrollTo(rows, 9);
        settle();
        session(VIP); // signed in again
        // Scrolling away and back to the end must ask for the page again, bringing the rows to 10
        // + 2 = 12.
        scrollTo(rows, 0);
        scrollTo(rows, 9);
        waitFor("second page", () -> rows.getAdapter().getItemCount() == 12);
    }

    /** Shows the list in a 600 px frame scrolled to row n, as the user's finger would. */
    private static void scrollTo(RecyclerView list, int n) {
        // The measure and layout that follow scrollToPosition run the pass that places row n in
        // the 1080 by 600 frame.
        list.scrollToPosition(n);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
    }
}
