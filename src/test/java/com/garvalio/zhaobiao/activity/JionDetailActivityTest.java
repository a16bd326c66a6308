/*
 * Covers the franchise posts through their list screen, detail screen and collection, in the same
 * way as the other post tests. A post is created for one account and opened by another. The detail
 * text and the footprint are checked, and then a collected post is found under the third tab of
 * the collections screen. The last test holds back a late next-page answer for the old tab.
 */
package com.garvalio.zhaobiao.activity;

import com.garvalio.zhaobiao.R;

import org.junit.Test;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 6, franchise posts: jobs 23 (list), 24 (detail), 25 (collect, type 3). */
public class JionDetailActivityTest extends PostSteps {

    @Test
    public void anotherAccountsCooperationShowsInItsAreaAndOpens() throws Exception {
        Model.Post p = post(SVIP, 4, "1", "区域代理招募", 330100, 330106, "1");
        MainActivity main = loggedIn(VIP);
        tap(main.findViewById(R.id.lin_6));
        HomeTab6Activity list = open(HomeTab6Activity.class);
        settle();
        // A seeded post shows before any filter is set.
        assertTrue(rowTexts(list.rey_view).contains("招标代理区域合伙人招募"));
        // On this screen tab 1 is the area picker.
        tap(list.tv_tab_1);
        pick("浙江省", "杭州市", "西湖区");
        settle();
        // The area filter leaves exactly the post made above.
        assertEquals(1, list.rey_view.getAdapter().getItemCount());
        assertTrue(rowTexts(list.rey_view).contains("区域代理招募"));

        tap(row(list.rey_view, 0));
        JionDetailActivity d = open(JionDetailActivity.class);
        settle();
        assertShows(d, "区域代理招募");
        // The content joins the fixed heading and the introduction with a newline.
        assertEquals("招聘代理要求:\n介绍：区域代理招募", d.tv_content.getText().toString());
        assertTrue(marked(model.userByPhone(VIP).footprints, p));
    }

    @Test
    public void collectedFranchisePostShowsInTheCollections() throws Exception {
        Model.Post p = post(ORDINARY, 4, "2", "门店扩张融资", 430100, 430104, "0");
        loggedIn(VIP);
        JionDetailActivity d = detail(JionDetailActivity.class, p);
        tap(d.ll_collect);
        settle();
        assertEquals("收藏成功", toast());
        MyCollectActivity collects = start(MyCollectActivity.class);
        settle();
        // Franchise collects are listed under the third tab (index 2).
        collects.tab.getTabAt(2).select();
        settle();
        assertTrue(rowTexts(collects.rey_view).contains("门店扩张融资"));
    }

    @Test
    public void aLateNextPageOfTheOldTabIsDropped() throws Exception {
        HomeTab6Activity list = listing(HomeTab6Activity.class, 4, "1", "加盟招募");
        // the next page answers only after the other tab was chosen
        answersAfter(nextPage(list.rey_view), () -> list.tv_tab_3.performClick());
        // Rows from the old tab's late page must not be appended to the new tab's list.
        assertFalse(rowTexts(list.rey_view).stream().anyMatch(t -> t.startsWith("加盟招募")));
    }
}
