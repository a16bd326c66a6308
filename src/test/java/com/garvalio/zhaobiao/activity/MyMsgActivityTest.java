/*
 * Exercises the three message lists on the message tab and their detail screens against the
 * model's messages. A system message opened from its list is marked read in the model, shown as
 * read on the list, and taken off the tab's count. Announcements open the same detail screen, and
 * a collect by another user appears as an interaction notice. The two routed detail screens show a
 * message by id and refuse an id of the wrong kind. The newest helper predicts which message a
 * list shows first, and the last test checks that a failed announcements page is asked for again.
 */
package com.garvalio.zhaobiao.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.host.AppTest;
import com.garvalio.zhaobiao.host.Host;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 48-50: system messages, platform announcements, interaction notices, and their detail screens. */
public class MyMsgActivityTest extends AppTest {

    @Test
    public void openingASystemMessageMarksItReadAndTheCountDrops() throws Exception {
        Model.User me = session(SVIP);
        MainActivity main = openMessageTab();
        TextView count = main.findViewById(R.id.tv_msg_num);
        waitFor("count", count::isShown);
        int before = Integer.parseInt(count.getText().toString());
        tap(main.findViewById(R.id.tv_msg));
        Intent listIntent = nextStarted();
        // The list is built through a controller instead of being started, so the test can drive
        // its lifecycle later: a restart to show rows again, then destroy.
        ActivityController<MyMsgActivity> list = Robolectric.buildActivity(MyMsgActivity.class, listIntent).setup();
        RecyclerView rows = list.get().findViewById(R.id.rey_view);
        Model.Message newest = newest(me, "system");
        waitFor("rows", () -> Host.texts(rows).contains(newest.title));
        tap(row(rows, 0));
        MsgDetailActivity detail = startNext(MsgDetailActivity.class);
        assertTrue(detail.getIntent().getBooleanExtra("type", false));
        waitFor("title", () -> Host.texts(root(detail)).contains(newest.title));
        // The content reaches the WebView through loadDataWithBaseURL, so the shadow's last load
        // must carry the message content unchanged.
        assertEquals(newest.content, shadowOf((WebView) detail.findViewById(R.id.web_count)).getLastLoadDataWithBaseURL().data);
        assertTrue(me.readMessages.contains(newest.id));

        // back on the list, the row shows it read; back on the tab, the count has dropped
        list.pause().stop().restart().start().resume();
        waitFor("read mark", () -> rows.findViewHolderForAdapterPosition(0) != null
                && rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_status).getVisibility() == View.VISIBLE);
        list.pause().stop().destroy();
        // The list was built by hand, so its result is handed to the main screen directly; the
        // count must then read one less than before, for example 3 becomes 2.
        shadowOf(main).receiveResult(listIntent, Activity.RESULT_CANCELED, null);
        waitFor("count drops", () -> String.valueOf(before - 1).equals(count.getText().toString()));
    }

    @Test
    public void announcementsListAndOpenTheirDetail() throws Exception {
        Model.User me = session(VIP);
        MainActivity main = openMessageTab();
        tap(main.findViewById(R.id.tv_gonggao));
        NoticeActivity notices = startNext(NoticeActivity.class);
        RecyclerView rows = notices.findViewById(R.id.rey_view);
        Model.Message newest = newest(me, "platform");
        waitFor("rows", () -> Host.texts(rows).contains(newest.title));
        tap(row(rows, 0));
        MsgDetailActivity detail = startNext(MsgDetailActivity.class);
        waitFor("title", () -> Host.texts(root(detail)).contains(newest.title));
        assertTrue(me.readMessages.contains(newest.id));
    }

    @Test
    public void aCollectByAnotherUserIsAnInteractionNotice() throws Exception {
        Model.User me = model.userByPhone(SVIP);
        Model.Post mine = null;
        for (Model.Post p : model.posts.values()) {
            // Takes an SVIP post of kind 1; when there are several, the last one iterated wins.
            if (p.uid == me.id && p.kind == 1) {
                mine = p;
            }
        }
        Model.User other = session(VIP);
        // The VIP opens that post's detail with the "tid" extra and collects it, which must give
        // the post's owner an interaction notice.
        TenderDetailActivity entry = (TenderDetailActivity) start(new Intent(app, TenderDetailActivity.class).putExtra("tid", mine.id + ""));
        settle(); // the detail
        tap(entry.findViewById(R.id.ll_collect));
        // Any toast counts as the answer to the collect; the test only needs the request to be
        // done.
        waitFor("collected", () -> toast() != null);

        session(SVIP);
        MainActivity main = openMessageTab();
        tap(main.findViewById(R.id.tv_tongzhi));
        NotifyActivity notify = startNext(NotifyActivity.class);
        RecyclerView rows = notify.findViewById(R.id.rey_view);
        String value = "收藏了您发布的「" + mine.title + "」";
        // The notice row must show who collected (name and company) and a text built from the
        // post's title.
        waitFor("notice", () -> Host.texts(rows).containsAll(java.util.Arrays.asList(other.realname, other.company, value)));
    }

    @Test
    public void interactionAndPlatformDetailRoutesShowAMessageById() throws Exception {
        Model.User me = session(VIP);
        Model.Message system = newest(me, "system"), platform = newest(me, "platform");
        // Routes are reached by path, with the id passed as a string extra; the system message
        // goes to the Hd detail and the platform one to the Pt detail.
        ARouter.getInstance().build("/ui/MsgDetailHd").withString("msgId", system.id + "").navigation();
        MsgDetailHdActivity hd = startNext(MsgDetailHdActivity.class);
        waitFor("system title", () -> Host.texts(root(hd)).contains(system.title));
        ARouter.getInstance().build("/ui/MsgDetailPt").withString("msgId", platform.id + "").navigation();
        MsgDetailPtActivity pt = startNext(MsgDetailPtActivity.class);
        waitFor("platform title", () -> Host.texts(root(pt)).contains(platform.title));
        assertTrue(me.readMessages.contains(system.id) && me.readMessages.contains(platform.id));
        // a system message id is no platform announcement
        ARouter.getInstance().build("/ui/MsgDetailPt").withString("msgId", system.id + "").navigation();
        startNext(MsgDetailPtActivity.class);
        // A system message's id on the Pt route must end in the not-found toast.
        waitForToast("消息不存在");
    }

    private MainActivity openMessageTab() {
        MainActivity main = start(MainActivity.class);
        // choose selects the message radio button, which switches the main screen to the message
        // tab.
        choose(main.findViewById(R.id.rd_msg));
        return main;
    }

    /** The newest message of the kind that the user sees (the first row of its list). */
    private Model.Message newest(Model.User user, String kind) {
        Model.Message newest = null;
        for (Model.Message msg : model.messages) {
            // A message counts when it has the kind and is either for everyone (uid 0) or for this
            // user. Among those, the latest createTime wins, and equal times go to the higher id;
            // for example, two at the same time with ids 7 and 9 give 9. Returns null when none
            // match.
            if (msg.kind.equals(kind) && (msg.uid == 0 || msg.uid == user.id)
                    && (newest == null || msg.createTime > newest.createTime
                    || msg.createTime == newest.createTime && msg.id > newest.id)) {
                newest = msg;
            }
        }
        return newest;
    }

    @Test
    public void aFailedNextPageOfAnnouncementsIsAskedAgain() throws Exception {
        for (int i = 0; i < 12; i++) {
            // Twelve announcements for everyone make the first page 10 rows, leaving 2 for the
            // next page that fails once.
            model.addMessage("platform", 0, "平台公告" + i, "内容", System.currentTimeMillis());
        }
        session(VIP);
        NoticeActivity notices = start(NoticeActivity.class);
        RecyclerView rows = notices.findViewById(R.id.rey_view);
        settle();
        assertEquals(10, rows.getAdapter().getItemCount());
        nextPageFailsOnceThenLoads(rows);
    }
}
