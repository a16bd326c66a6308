/*
 * Opens the tender list through the home screen's tile 1 under a chosen session. It compares the
 * laid-out rows with titles picked from model.tenders by a predicate. Cases cover the type,
 * province and industry filters, the city shortcuts, paging and refresh through the
 * SmartRefreshLayout, and the locked-row dialog with its coin unlock. They also cover the banner
 * ad and a filter whose page request fails. The row helpers lay the screen out first, so every
 * read sees rows placed in a 720 by 1280 frame.
 */
package com.garvalio.zhaobiao.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.host.AppTest;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The tender list: filters, shortcuts, paging, the lock and the coin unlock, the banner. */
public class HomeTab1ActivityTest extends AppTest {

    /** Lays the screen out as a frame would, so that lists show their rows. */
    private static void layout(Activity activity) {
        View root = root(activity);
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    // ---- this screen ----

    /** Opens the tender list as the user would: home (which stores the member type), then tile 1. */
    private HomeTab1Activity openList(String phone) throws Exception {
        Model.User user = session(phone);
        MainActivity main = start(MainActivity.class);
        // The stored type stays at the default -1 until home saves it, and must then equal the
        // model's type for this user.
        waitFor("member type stored", () -> (int) MySharedPreferences.get(app, "type", -1) == model.typeOf(user));
        tap(main.findViewById(R.id.lin_1));
        HomeTab1Activity list = startNext(HomeTab1Activity.class);
        // Drains all queued intents so that later nextStarted calls see only what the list starts.
        while (nextStarted() != null) {
            // the home screen's permission request
        }
        settle(); // the first page and the filter lists
        // The first page holds ten rows.
        waitFor("first page", () -> rows(list).size() == 10);
        return list;
    }

    private static List<View> rows(Activity activity) {
        layout(activity);
        RecyclerView list = activity.findViewById(R.id.rey_view);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static Set<String> titles(Activity activity) {
        Set<String> titles = new HashSet<>();
        for (View row : rows(activity)) {
            titles.add(text(row, R.id.tv_content));
        }
        return titles;
    }

    private Set<String> tenders(Predicate<Model.Tender> filter) {
        Set<String> titles = new HashSet<>();
        // Titles go into a set, so showsExactly also compares the row count; two matching tenders
        // with the same title would fail it.
        model.tenders.values().stream().filter(filter).forEach(t -> titles.add(t.title));
        return titles;
    }

    private void showsExactly(Activity list, Set<String> expected) {
        // An empty expectation is refused, since an empty list would match it even when loading
        // failed.
        assertFalse(expected.isEmpty());
        waitFor("rows " + expected, () -> rows(list).size() == expected.size() && titles(list).equals(expected));
    }

    private long answered(String path) {
        // Counts the server log lines for the path that end in the code 900.
        return server.log().stream().filter(l -> l.endsWith(path + " -> 900")).count();
    }

    /** Lets the refresh layout's finish delays pass. */
    private static void letRefreshFinish() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private View row(Activity list, String title) {
        for (View row : rows(list)) {
            if (text(row, R.id.tv_content).equals(title)) {
                return row;
            }
        }
        // A missing title fails the test instead of returning null.
        throw new AssertionError("no row " + title);
    }

    /** A locked tender of the first page (the newest ten). */
    private Model.Tender lockedOnFirstPage(Activity list) {
        // Picks the first tender in model order that is not free and shows on screen; get throws
        // if there is none.
        return model.tenders.values().stream().filter(t -> !t.free && titles(list).contains(t.title)).findFirst().get();
    }

    private void opensDetailOf(Model.Tender t) {
        Intent next = nextStarted();
        assertEquals(ZTenderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(t.id + "", next.getStringExtra("id"));
        assertEquals(t.type, next.getStringExtra("type"));
    }

    @Test
    public void filtersByTypeAndProvinceShowOnlyMatchingRows() throws Exception {
        HomeTab1Activity list = openList(ORDINARY);
        tap(list.findViewById(R.id.tv_tab_1));
        pick("招标公告");
        // All ten rows must show the chosen type.
        waitFor("type rows", () -> rows(list).size() == 10 && rows(list).stream().allMatch(r -> text(r, R.id.btn_fu).equals("招标公告")));
        tap(list.findViewById(R.id.tv_tab_2));
        pick("广东省");
        showsExactly(list, tenders(t -> t.type.equals("招标公告") && t.province.equals("广东省")));
        assertEquals("广东省", list.tv_tab_2.getText().toString());
        // Each row's status text carries the province.
        assertTrue(rows(list).stream().allMatch(r -> text(r, R.id.tv_status).contains("广东省")));
    }

    @Test
    public void industryFilterAndCityShortcutsNarrowTheList() throws Exception {
        HomeTab1Activity list = openList(ORDINARY);
        tap(list.findViewById(R.id.tv_tab_3));
        pick("信息技术");
        showsExactly(list, tenders(t -> t.cate.equals("信息技术")));
        tap(list.findViewById(R.id.ll_shenzhen));
        // The city shortcut keeps the industry filter.
        showsExactly(list, tenders(t -> t.cate.equals("信息技术") && t.city.equals("深圳市")));
        tap(list.findViewById(R.id.tv_tab_3));
        // Resetting the industry leaves the city filter in place.
        pick("全部");
        showsExactly(list, tenders(t -> t.city.equals("深圳市")));
        tap(list.findViewById(R.id.ll_beijing));
        // This shortcut filters by province, and the earlier city filter no longer applies.
        showsExactly(list, tenders(t -> t.province.equals("北京市")));
    }

    @Test
    public void pullingLoadsPagesOfTenAndRefreshReloadsTheFirst() throws Exception {
        HomeTab1Activity list = openList(VIP);
        SmartRefreshLayout pull = list.findViewById(R.id.swf_view);
        // Each autoLoadMore must start a load, and each page adds ten rows.
        assertTrue(pull.autoLoadMore());
        waitFor("page 2", () -> rows(list).size() == 20);
        letRefreshFinish();
        assertTrue(pull.autoLoadMore());
        // The third page brings the list to every tender in the model.
        waitFor("page 3", () -> rows(list).size() == model.tenders.size());
        letRefreshFinish();
        long before = answered("ztender/lists");
        assertTrue(pull.autoLoadMore());
        settle();
        // A pull past the end still asks the server exactly once and adds no rows.
        assertEquals(before + 1, answered("ztender/lists"));
        assertEquals(model.tenders.size(), rows(list).size());

        letRefreshFinish();
        // The newest tender sits on page 1. Renaming it in the model shows whether the refresh
        // really reloads.
        Model.Tender newest = model.tenders.values().stream().max((a, b) -> a.createTime.compareTo(b.createTime)).get();
        newest.title = "已更新：" + newest.title;
        assertTrue(pull.autoRefresh());
        waitFor("page 1 again", () -> rows(list).size() == 10 && titles(list).contains(newest.title));
    }

    @Test
    public void lockedRowsOpenOnlyForMembersOrUnlockedRows() throws Exception {
        HomeTab1Activity list = openList(ORDINARY);
        Model.Tender free = model.tenders.values().stream().filter(t -> t.free).findFirst().get();
        tap(row(list, free.title));
        opensDetailOf(free);

        Model.Tender locked = lockedOnFirstPage(list);
        tap(row(list, locked.title));
        // A locked row starts nothing and shows the coin offer instead.
        assertNull(nextStarted());
        Dialog dialog = dialog();
        assertTrue(dialog.isShowing());
        String offer = ((TextView) dialog.findViewById(R.id.tv_my_dialog_title)).getText().toString();
        assertTrue(offer, offer.contains("消耗  5  金币分享给 3个好友"));
        dialog.dismiss();

        // The same tender opens directly for a VIP.
        HomeTab1Activity vipList = openList(VIP);
        tap(row(vipList, locked.title));
        opensDetailOf(locked);
    }

    @Test
    public void coinsUnlockALockedTender() throws Exception {
        Model.User me = model.userByPhone(ORDINARY);
        HomeTab1Activity list = openList(ORDINARY);
        Model.Tender locked = lockedOnFirstPage(list);
        tap(row(list, locked.title));
        tap(dialog().findViewById(R.id.tv_my_dialog_open));
        waitForToast("购买成功，消耗5金币");
        opensDetailOf(locked);
        // 15.00 is the balance left after the five-coin charge, and the id joins the user's
        // unlocked set.
        assertEquals(new BigDecimal("15.00"), me.money);
        assertTrue(me.unlockedTenders.contains(locked.id));
        // the row is unlocked now: a tap opens the detail without the dialog
        tap(row(list, locked.title));
        opensDetailOf(locked);
    }

    @Test
    public void coinUnlockIsRefusedWhenTheBalanceIsShort() throws Exception {
        Model.User me = model.userByPhone(ORDINARY);
        // 3.00 is below the five coins the unlock costs.
        me.money = new BigDecimal("3.00");
        HomeTab1Activity list = openList(ORDINARY);
        Model.Tender locked = lockedOnFirstPage(list);
        tap(row(list, locked.title));
        tap(dialog().findViewById(R.id.tv_my_dialog_open));
        waitForToast("购买失败");
        // The server refuses with code 100200 and its message.
        assertTrue(server.log().stream().anyMatch(l -> l.endsWith("ztender/coin -> 100200 金币不足，请先充值")));
        assertNull(nextStarted());
        // A refusal leaves both the balance and the unlocked set unchanged.
        assertEquals(new BigDecimal("3.00"), me.money);
        assertFalse(me.unlockedTenders.contains(locked.id));
    }

    @Test
    public void bannerShowsTheAdAndOpensItsPage() throws Exception {
        HomeTab1Activity list = openList(ORDINARY);
        android.widget.ImageView ad = list.findViewById(R.id.iv_image);
        waitFor("ad image", () -> ad.getDrawable() != null && ad.hasOnClickListeners());
        tap(ad);
        HomeTab1AdActivity page = startNext(HomeTab1AdActivity.class);
        // The ad page loads its HTML with loadDataWithBaseURL; the shadow hands back the data last
        // passed.
        String html = shadowOf((android.webkit.WebView) page.findViewById(R.id.web_count)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("招标信息订阅"));
    }

    @Test
    public void aFilterWhosePageFailsLeavesNoStaleRowsToTap() throws Exception {
        HomeTab1Activity list = openList(ORDINARY);
        // A wrong stored token makes the filtered page request fail.
        SpHelper.setString(app, "userAccessToken", "expired"); // the filtered page fails
        tap(list.findViewById(R.id.tv_tab_1));
        pick("招标公告");
        settle();
        // Any row left over from the earlier page is tapped, and the list must have been emptied.
        for (View row : rows(list)) {
            tap(row);
        }
        assertTrue(rows(list).isEmpty());
    }
}
