/*
 * Exercises studio posts as another account sees them: the list tabs with an area filter, the
 * detail's content text and footprint, collecting, the contact-card gate, and a page that answers
 * after its tab was left. Each test seeds posts straight into the backend model with post(...),
 * logs in an account, then drives the UI and checks the model or the started intents.
 */
package com.garvalio.zhaobiao.activity;

import com.garvalio.zhaobiao.R;

import org.junit.Test;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 6, studio posts: jobs 21 (list), 22 (detail), 25 (collect, type 2), 26 (the card's gate). */
public class ResourcesActivityTest extends PostSteps {

    /**
     * Opens the studio detail screen for p through the shared detail step.
     */
    private ResourcesActivity detail(Model.Post p) throws Exception {
        return detail(ResourcesActivity.class, p);
    }

    @Test
    public void anotherAccountsDemandShowsOnItsTabAndAreaAndOpens() throws Exception {
        Model.Post p = post(VIP, 3, "2", "寻找造价团队", 430100, 430104, "0");
        MainActivity main = loggedIn(ORDINARY);
        tap(main.findViewById(R.id.lin_5));
        HomeTab5Activity list = open(HomeTab5Activity.class);
        settle();
        tap(list.tv_tab_3);
        settle();
        // The row "寻找效果图设计工作室" comes from the model's own data, not from this test.
        assertTrue(rowTexts(list.rey_view).contains("寻找效果图设计工作室"));
        tap(list.tv_tab_1);
        pick("湖南省", "长沙市", "岳麓区");
        settle();
        // The district pick on tv_tab_1 leaves exactly one row, the seeded post.
        assertEquals(1, list.rey_view.getAdapter().getItemCount());
        assertTrue(rowTexts(list.rey_view).contains("寻找造价团队"));

        tap(row(list.rey_view, 0));
        ResourcesActivity d = open(ResourcesActivity.class);
        settle();
        assertShows(d, "寻找造价团队");
        // The content text puts each label and its value on separate lines, with the post's title
        // in both the detail and the requirement.
        assertEquals("\n工作室经营类型\n详情：寻找造价团队\n工作室需求内容\n要求：寻找造价团队", d.tv_content.getText().toString());
        // Opening the detail records the post in the viewer's footprints.
        assertTrue(marked(model.userByPhone(ORDINARY).footprints, p));
    }

    @Test
    public void collectedStudioPostShowsInTheCollections() throws Exception {
        Model.Post p = post(SVIP, 3, "1", "效果图工作室", 330100, 330106, "1");
        loggedIn(ORDINARY);
        tap(detail(p).ll_collect);
        settle();
        assertEquals("收藏成功", toast());
        MyCollectActivity collects = start(MyCollectActivity.class);
        settle();
        // The second tab of the collections lists collected studio posts.
        collects.tab.getTabAt(1).select();
        settle();
        assertTrue(rowTexts(collects.rey_view).contains("效果图工作室"));
    }

    @Test
    public void cardOpensForPublicPostsMembersAndGatesEnterprises() throws Exception {
        Model.Post open = post(SVIP, 3, "1", "公开工作室", 330100, 330106, "1");
        Model.Post closed = post(SVIP, 3, "1", "私密工作室", 330100, 330106, "0");
        loggedIn(ORDINARY);
        tap(detail(open).ll_person);
        // For a public post, the card opens with the author's id as "myId".
        assertEquals(model.userByPhone(SVIP).id + "", started(MyCardActivity.class).getStringExtra("myId"));
        tap(detail(closed).ll_person);
        assertNull(started(MyCardActivity.class));
        // An ordinary account gets neither a card nor the txt_1 dialog for a post that is not
        // public.
        assertFalse(dialogShows(app.getString(R.string.txt_1)));

        model.approveCompany(model.userByPhone(ORDINARY), true);
        loggedIn(ORDINARY);
        tap(detail(closed).ll_person);
        assertNull(started(MyCardActivity.class));
        // Once the company is approved and the account logs in again, the same post shows the
        // txt_1 dialog instead of a card.
        assertTrue(dialogShows(app.getString(R.string.txt_1)));

        loggedIn(VIP);
        tap(detail(closed).ll_person);
        // A VIP opens the card of a post that is not public, with "show" set to true.
        assertTrue(started(MyCardActivity.class).getBooleanExtra("show", false));
    }

    @Test
    public void aLateNextPageOfTheOldTabIsDropped() throws Exception {
        HomeTab5Activity list = listing(HomeTab5Activity.class, 3, "1", "造价工作室");
        // the studios' next page answers only after the demands tab was chosen
        answersAfter(nextPage(list.rey_view), () -> list.tv_tab_3.performClick());
        assertTrue(rowTexts(list.rey_view).contains("寻找效果图设计工作室"));
        // No studio row from the old tab's late page was added to the demand rows.
        assertFalse(rowTexts(list.rey_view).stream().anyMatch(t -> t.startsWith("造价工作室")));
    }
}
