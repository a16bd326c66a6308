/*
 * Drives search from the home screen and the search screen into the tabbed result pager. post and
 * tender put rows straight into the backend model, search types a word and fires the keyboard's
 * search action, and page, list and row reach into a tab fragment's view. The tests check the hot
 * words, the history kept on the device, the starting tab chosen by the "type" or "key" extra, and
 * the coin unlock of a locked tender. They also check paging by ten, the reload of recreated tabs,
 * and that a failed refresh leaves no rows.
 */
package com.garvalio.zhaobiao.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.adapter.SearchResultAdapter;
import com.garvalio.zhaobiao.host.AppTest;
import com.garvalio.zhaobiao.host.Host;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;

import java.util.Arrays;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 29: hot words, the local history, and the results in five tabs. */
public class SearchActivityTest extends AppTest {

    @Test
    public void homeSearchListsEachKindUnderItsTab() throws Exception {
        Model.User me = session(SVIP);
        post(1, me, "钢结构厂房租赁合作");
        post(2, me, "钢结构工程师");
        tender("某市钢结构体育馆施工招标");
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.tv_search));
        SearchActivity search = startNext(SearchActivity.class);
        TagFlowLayout hot = search.findViewById(R.id.fl_hot);
        String firstHot = model.data.getJSONArray("hotWords").getString(0);
        // The hot words come from the model's "hotWords" array and show once loaded.
        waitFor("hot words", () -> Host.texts(hot).contains(firstHot));
        tap(hot.getChildAt(0));
        // Tapping a hot word starts a search carrying that word as "search".
        assertEquals(firstHot, nextStarted().getStringExtra("search"));

        search(search, "钢结构");
        SearchResultActivity result = startNext(SearchResultActivity.class);
        // The searched word is now in the history list.
        assertEquals(Arrays.asList("钢结构"), Host.texts(search.findViewById(R.id.rey_view)));
        assertEquals(0, pager(result).getCurrentItem());
        // A post row shows its title and detail joined by two spaces.
        waitFor("library post", () -> tabTexts(result, 0).contains("钢结构厂房租赁合作  详情"));
        pager(result).setCurrentItem(1);
        waitFor("tender", () -> tabTexts(result, 1).contains("某市钢结构体育馆施工招标"));
        pager(result).setCurrentItem(2);
        waitFor("industry post", () -> tabTexts(result, 2).contains("钢结构工程师  详情"));
        // A kind 1 post does not appear on tab 2. The tab's texts serve as the failure message.
        assertTrue(tabTexts(result, 2).toString(), !tabTexts(result, 2).contains("钢结构厂房租赁合作  详情"));
    }

    @Test
    public void rowsOpenTheirDetailAndALockedTenderOffersTheCoinUnlock() throws Exception {
        Model.User me = session(ORDINARY);
        Model.Post mine = post(1, me, "钢结构厂房租赁合作");
        tender("某市钢结构体育馆施工招标");
        // Opening with "type" 1 makes the result pager start on tab 1.
        SearchActivity search = (SearchActivity) start(new Intent(app, SearchActivity.class).putExtra("type", 1));
        search(search, "钢结构");
        SearchResultActivity result = startNext(SearchResultActivity.class);
        assertEquals(1, pager(result).getCurrentItem());
        waitFor("tender", () -> tabTexts(result, 1).contains("某市钢结构体育馆施工招标"));
        tap(row(result, 1));
        Dialog offer = dialog();
        assertTrue(Host.texts(offer.getWindow().getDecorView()).contains("花费 5 金币即可查看详情，开通会员即可免费查看"));
        // In this offer, tv_my_dialog_cancle is the button that spends the 5 coins.
        tap(offer.findViewById(R.id.tv_my_dialog_cancle));
        waitForToast("购买成功，消耗5金币");
        Intent detail = nextStarted();
        assertEquals(ZTenderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("9001", detail.getStringExtra("id"));
        // After the 5-coin charge, the balance reads 15.00.
        assertEquals("15.00", Model.text(me.money));

        pager(result).setCurrentItem(0);
        waitFor("library post", () -> tabTexts(result, 0).contains("钢结构厂房租赁合作  详情"));
        tap(row(result, 0));
        // A library row opens TenderDetailActivity with the post's id as "tid".
        assertEquals(mine.id + "", startNext(TenderDetailActivity.class).getIntent().getStringExtra("tid"));
    }

    @Test
    public void aTabLoadsTheNextPageOnLoadMore() throws Exception {
        Model.User me = session(VIP);
        for (int i = 1; i <= 12; i++) {
            post(2, me, "钢结构岗位" + i);
        }
        SearchResultActivity result = (SearchResultActivity) start(new Intent(app, SearchResultActivity.class)
                .putExtra("search", "钢结构").putExtra("key", 4));
        // "key" 4 opens the pager on tab 2.
        assertEquals(2, pager(result).getCurrentItem());
        View page = ((SearchResultAdapter) pager(result).getAdapter()).getItem(2).getView();
        RecyclerView list = page.findViewById(R.id.rey_view);
        // The first page holds 10 of the 12 posts, and load more brings the other two.
        waitFor("first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) page.findViewById(R.id.swf_view)).autoLoadMore();
        waitFor("second page", () -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void aTabShownAgainAfterLoadMoreStartsFromItsFirstPage() throws Exception {
        Model.User me = session(VIP);
        for (int i = 1; i <= 12; i++) {
            post(1, me, "钢结构设备出租" + i);
            // Each round adds a library post and a tender with id 9000 + i, so the ids run from
            // 9001 to 9012.
            tender(9000 + i, "钢结构厂房施工招标" + i);
        }
        SearchResultActivity result = (SearchResultActivity) start(new Intent(app, SearchResultActivity.class)
                .putExtra("search", "钢结构"));
        for (int tab = 0; tab < 2; tab++) {
            RecyclerView list = list(result, tab);
            waitFor("first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
            ((SmartRefreshLayout) page(result, tab).findViewById(R.id.swf_view)).autoLoadMore();
            waitFor("second page", () -> list.getAdapter().getItemCount() == 12);
        }
        pager(result).setCurrentItem(3, false); // the first two tabs lose their views
        pager(result).setCurrentItem(0, false); // and get new ones
        for (int tab = 0; tab < 2; tab++) {
            RecyclerView list = list(result, tab);
            // Each recreated tab shows 10 rows again, starting from its first page rather than
            // keeping 12.
            waitFor("tab " + tab + " again", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        }
    }

    @Test
    public void aRefreshThatFailsLeavesNoRowsBehind() throws Exception {
        Model.User me = session(VIP);
        tender(9001, "钢结构厂房施工招标");
        post(2, me, "钢结构工程师");
        post(3, me, "钢结构设计工作室");
        SearchResultActivity result = (SearchResultActivity) start(new Intent(app, SearchResultActivity.class)
                .putExtra("search", "钢结构").putExtra("key", 4));
        for (int tab = 1; tab <= 3; tab++) {
            // Reading row 0 ensures each tab has shown its one row before the network stops.
            row(result, tab);
            layOut(list(result, tab)); // each frame lays the list out alike
        }
        server.stop(); // no network
        for (int tab = 1; tab <= 3; tab++) {
            RecyclerView list = list(result, tab);
            ((SmartRefreshLayout) page(result, tab).findViewById(R.id.swf_view)).autoRefresh();
            settle();
            layOut(list);
            // After the failed refresh, the laid-out list has no children.
            assertEquals("rows of tab " + tab, 0, list.getChildCount());
        }
    }

    @Test
    public void historyKeepsEachWordOnceAndClears() throws Exception {
        session(VIP);
        SearchActivity search = start(SearchActivity.class);
        search(search, "监理");
        Intent first = nextStarted();
        assertEquals("监理", first.getStringExtra("search"));
        // With no key given, the search goes out with key 0.
        assertEquals(0, first.getIntExtra("key", -1));
        search(search, "监理");
        search(search, "造价");
        RecyclerView history = search.findViewById(R.id.rey_view);
        // Searching "监理" a second time added no second entry.
        waitFor("two words", () -> Host.texts(history).equals(Arrays.asList("监理", "造价")));

        // kept on the device: a new search screen shows them, and a tap on one searches again
        SearchActivity again = (SearchActivity) start(new Intent(app, SearchActivity.class).putExtra("type", 4));
        RecyclerView kept = again.findViewById(R.id.rey_view);
        waitFor("kept words", () -> Host.texts(kept).equals(Arrays.asList("监理", "造价")));
        while (nextStarted() != null) {
            // drop the searches started above
        }
        tap(row(kept, 1));
        Intent retry = nextStarted();
        assertEquals("造价", retry.getStringExtra("search"));
        assertEquals(4, retry.getIntExtra("key", -1));

        tap(again.findViewById(R.id.ll_del));
        AlertDialog dialog = (AlertDialog) dialog();
        // On this dialog, the negative button is the one that clears the history.
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        waitFor("cleared", () -> Host.texts(kept).isEmpty());
        // The history kept in preferences is emptied too, not just the list.
        assertTrue(MySharedPreferences.getHistory(app, "history").isEmpty());
    }

    @Test
    public void blankSearchAsksForText() {
        session(VIP);
        SearchActivity search = start(SearchActivity.class);
        search(search, "   ");
        assertEquals("请输入内容后进行搜索", toast());
        // A word of spaces only starts nothing.
        assertNull(nextStarted());
    }

    private void search(SearchActivity search, String word) {
        EditText field = search.findViewById(R.id.edt_search);
        type(field, word);
        // Firing IME_ACTION_SEARCH is what submits, and idle lets the resulting start and history
        // update run.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private View row(SearchResultActivity result, int tab) {
        return row(list(result, tab), 0);
    }

    private static View page(SearchResultActivity result, int tab) {
        return ((SearchResultAdapter) pager(result).getAdapter()).getItem(tab).getView();
    }

    private static RecyclerView list(SearchResultActivity result, int tab) {
        return page(result, tab).findViewById(R.id.rey_view);
    }

    private static ViewPager pager(SearchResultActivity result) {
        return result.findViewById(R.id.vp_view_page);
    }

    /** The texts that the tab's page shows (empty while the page has no view). */
    private java.util.List<String> tabTexts(SearchResultActivity result, int tab) {
        View view = ((SearchResultAdapter) pager(result).getAdapter()).getItem(tab).getView();
        // A tab's fragment has no view until the pager creates it, so an empty list stands in for
        // its texts.
        return view == null ? new java.util.ArrayList<>() : Host.texts(view);
    }

    private Model.Post post(int kind, Model.User by, String title) {
        Model.Post p = new Model.Post();
        p.kind = kind;
        p.uid = by.id;
        p.title = title;
        p.detail = "详情";
        p.realname = by.realname;
        // addPost stores the post and returns it, and its id is used later by the tests.
        return model.addPost(p);
    }

    private Model.Tender tender(String title) {
        // The default id 9001 is the one the rows test expects in the unlock's detail intent.
        return tender(9001, title);
    }

    private Model.Tender tender(int id, String title) {
        Model.Tender t = new Model.Tender();
        t.id = id;
        t.title = title;
        t.type = "招标公告";
        t.cate = "建筑工程";
        t.province = "北京市";
        t.city = "北京市";
        t.content = "<p>" + title + "</p>";
        t.createTime = Model.fmt(System.currentTimeMillis());
        t.publishTime = Model.day(System.currentTimeMillis());
        // The tenders map is changed under the model's lock, so other code that locks the model
        // sees the whole change.
        synchronized (model) {
            model.tenders.put(t.id, t);
        }
        return t;
    }
}
