/*
 * Covers the talent posts: the list screen with its tabs and area shortcut, the detail screen,
 * collecting a post and the call button. Posts are created for one account and viewed from
 * another, and the model's user records are read afterwards. Footprints and collects are checked
 * there through marked(). The last test holds a list answer back to check that only the newest tab
 * choice is shown.
 */
package com.garvalio.zhaobiao.activity;

import com.garvalio.zhaobiao.R;

import org.junit.Test;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 6, talent posts: jobs 19 (list), 20 (detail), 25 (collect), 26 (contact). */
public class IndustryActivityTest extends PostSteps {

    /**
     * Opens the detail screen for a post through the shared detail helper.
     */
    private IndustryActivity detail(Model.Post p) throws Exception {
        return detail(IndustryActivity.class, p);
    }

    @Test
    public void anotherAccountsPostShowsOnItsTabAndAreaAndOpens() throws Exception {
        Model.Post p = post(VIP, 2, "2", "投标文件审核", 440300, 440305, "1");
        MainActivity main = loggedIn(ORDINARY);
        tap(main.findViewById(R.id.lin_4));
        HomeTab4Activity list = open(HomeTab4Activity.class);
        settle();
        // The post made by the other account does not appear on the default tab.
        assertFalse(rowTexts(list.rey_view).contains("投标文件审核"));
        tap(list.tv_tab_3);
        settle();
        assertTrue(rowTexts(list.rey_view).contains("造价员"));
        // The Shenzhen shortcut combines with tab 3. rowTexts returns every text in the rows in
        // view order.
        tap(list.findViewById(R.id.ll_shenzhen));
        settle();
        // the one job-seeking post in Shenzhen: its tag, title, views and place
        assertEquals(java.util.Arrays.asList("发布人", "求职", "深圳市智联信息技术有限公司", "投标文件审核", "0  深圳市    刚刚"),
                rowTexts(list.rey_view));

        tap(row(list.rey_view, 0));
        IndustryActivity d = open(IndustryActivity.class);
        settle();
        assertShows(d, "投标文件审核");
        assertShows(d, "介绍：投标文件审核");
        // tv_num shows the view count, which is 1 after this single opening.
        assertEquals("1   深圳市 ", d.tv_num.getText().toString());
        // Opening the detail records a footprint on the viewer's account.
        assertTrue(marked(model.userByPhone(ORDINARY).footprints, p));
    }

    @Test
    public void collectedPostShowsInTheCollections() throws Exception {
        Model.Post p = post(SVIP, 2, "1", "造价工程师招聘", 430100, 430104, "0");
        loggedIn(VIP);
        IndustryActivity d = detail(p);
        tap(d.ll_collect);
        settle();
        assertEquals("收藏成功", toast());
        // A successful collect swaps the icon to the shoucang2 resource and stores a collect mark.
        assertEquals(R.mipmap.shoucang2, org.robolectric.Shadows.shadowOf(d.img_collect.getDrawable()).getCreatedFromResId());
        assertTrue(marked(model.userByPhone(VIP).collects, p));

        MyCollectActivity collects = start(MyCollectActivity.class);
        settle();
        assertTrue(rowTexts(collects.rey_view).contains("造价工程师招聘"));
    }

    @Test
    public void callIsGatedByMembershipOrThePublicFlag() throws Exception {
        // The two posts differ only in their last argument, and only the one with "1" lets an
        // ordinary account dial.
        Model.Post closed = post(SVIP, 2, "1", "资料员招聘", 430100, 430104, "0");
        Model.Post open = post(SVIP, 2, "1", "施工员招聘", 430100, 430104, "1");
        loggedIn(ORDINARY);
        IndustryActivity d = detail(closed);
        tap(d.ll_call);
        // No dial intent starts; instead a dialog with the txt_8 text is shown.
        assertNull(dialled());
        assertTrue(dialogShows(app.getString(R.string.txt_8)));
        tap(detail(open).ll_call);
        assertEquals("tel:" + SVIP, dialled().getData().toString());

        // A member dials the publisher even on the closed post.
        loggedIn(VIP);
        tap(detail(closed).ll_call);
        assertEquals("tel:" + SVIP, dialled().getData().toString());
    }

    @Test
    public void aLateAnswerForTheOtherTabIsDropped() throws Exception {
        HomeTab4Activity list = listing(HomeTab4Activity.class, 2, "2", "求职者");
        // job seeking (a full page) answers only after recruiting was chosen
        answersAfter(() -> list.tv_tab_3.performClick(), () -> list.tv_tab_2.performClick());
        assertTrue(rowTexts(list.rey_view).contains("招聘"));
        assertFalse(rowTexts(list.rey_view).contains("求职"));
    }
}
