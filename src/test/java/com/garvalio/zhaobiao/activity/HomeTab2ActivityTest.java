/*
 * Checks the resource-sharing list screen end to end through its widgets, against the backend
 * model that each test seeds or reads. Each test logs an account in, opens the list either from a
 * main-screen tile or directly, and then changes one control at a time. It calls settle() after
 * every change and before reading rows, because each change sends a new request. The three tests
 * cover the area filter and opening a row, the sort menu with city shortcuts and category, and the
 * blurring of company names for non-members.
 */
package com.garvalio.zhaobiao.activity;

import com.garvalio.zhaobiao.R;

import org.junit.Test;

import java.util.Arrays;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Issue 6, job 16: the resource-sharing library list, its filters and shortcuts. */
public class HomeTab2ActivityTest extends PostSteps {

    @Test
    public void anotherAccountsEntryShowsInItsAreaAndOpens() throws Exception {
        Model.Post p = post(ORDINARY, 1, "1", "苏州设备租赁", 320500, 320506, "0");
        p.cid = "3";
        MainActivity main = loggedIn(VIP);
        tap(main.findViewById(R.id.lin_2));
        HomeTab2Activity list = open(HomeTab2Activity.class);
        settle();
        // The post made above is in row 0 because the list is newest first by default.
        assertEquals("苏州设备租赁", titles(list.rey_view, R.id.tv_company).get(0));
        tap(list.tv_tab_2);
        pick("江苏省", "苏州市", "吴中区");
        settle();
        // Picking a province, city and district joins the three names into the tab label and
        // narrows the rows to the post made above.
        assertEquals("江苏省苏州市吴中区", list.tv_tab_2.getText().toString());
        assertEquals(Arrays.asList("苏州设备租赁"), titles(list.rey_view, R.id.tv_company));
        // The status line shows the view count, the city and the age, so a fresh post reads 0
        // views and "刚刚".
        assertEquals("0  苏州市    刚刚", titles(list.rey_view, R.id.tv_status).get(0));

        tap(row(list.rey_view, 0));
        // The detail screen receives the tapped post's id as a string.
        assertEquals(p.id + "", open(TenderDetailActivity.class).tid);
    }

    @Test
    public void sortShortcutsAndCategoryNarrowTheList() throws Exception {
        loggedIn(VIP);
        HomeTab2Activity list = start(HomeTab2Activity.class);
        settle();
        // newest first by default
        assertEquals(Arrays.asList("提供工程招标代理及造价咨询服务", "福田区政务云扩容项目寻求合作伙伴", "长沙地区工程机械出租",
                "市政公用工程总承包资质合作"), titles(list.rey_view, R.id.tv_company));
        tap(list.tv_tab_1);
        pick("最多浏览");
        settle();
        assertEquals("市政公用工程总承包资质合作", titles(list.rey_view, R.id.tv_company).get(0));
        // The Beijing shortcut leaves only one post.
        tap(list.findViewById(R.id.ll_beijing));
        settle();
        assertEquals(Arrays.asList("市政公用工程总承包资质合作"), titles(list.rey_view, R.id.tv_company));
        // The Shenzhen shortcut replaces the Beijing filter rather than adding to it, so the
        // Beijing post drops out.
        tap(list.findViewById(R.id.ll_shenzhen));
        settle();
        assertEquals(Arrays.asList("提供工程招标代理及造价咨询服务", "福田区政务云扩容项目寻求合作伙伴"),
                titles(list.rey_view, R.id.tv_company));
        // The category filter narrows the Shenzhen rows, leaving one of the two.
        tap(list.tv_tab_3);
        pick("招标公布");
        settle();
        assertEquals(Arrays.asList("福田区政务云扩容项目寻求合作伙伴"), titles(list.rey_view, R.id.tv_company));
    }

    @Test
    public void companiesAreBlurredForNonMembersUnlessPublic() throws Exception {
        loggedIn(ORDINARY);
        HomeTab2Activity list = start(HomeTab2Activity.class);
        settle();
        // row 0 is public, row 1 is not
        assertFalse(blurred(row(list.rey_view, 0).findViewById(R.id.tv_company)));
        assertTrue(blurred(row(list.rey_view, 1).findViewById(R.id.tv_company)));
        // The same row is checked again under a member login on a freshly started screen.
        loggedIn(VIP);
        list = start(HomeTab2Activity.class);
        settle();
        assertFalse(blurred(row(list.rey_view, 1).findViewById(R.id.tv_company)));
    }
}
