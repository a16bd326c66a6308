/*
 * Opens a publisher's business card from a talent post's detail screen. The test checks the card's
 * header, its post tabs and the company line that leads to the company screen. It also covers the
 * member's own card, reached from the Mine tab, where no company is set, so the place row is
 * hidden and the company line only shows a toast.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;

import com.garvalio.zhaobiao.R;

import org.junit.Test;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Issue 6, job 27: the business card, its post tabs and its company line. */
public class MyCardActivityTest extends PostSteps {

    @Test
    public void publishersCardListsThePostAndOpensTheCompany() throws Exception {
        Model.Post p = post(SVIP, 2, "1", "资料员招聘", 440300, 440305, "0");
        loggedIn(VIP);
        IndustryActivity d = detail(IndustryActivity.class, p);
        // The publisher row on the detail screen opens that publisher's card.
        tap(d.ll_person);
        MyCardActivity card = open(MyCardActivity.class);
        settle();
        assertEquals("王建国", card.tv_name.getText().toString());
        assertEquals("华建工程咨询有限公司总经理", card.tv_detail.getText().toString());
        // The header counts the publisher's posts.
        assertEquals("6条合作信息", card.tv_my_company_2.getText().toString());
        // The place row is shown because this publisher has a company.
        assertEquals(View.VISIBLE, card.ll_palce.getVisibility());
        assertTrue(rowTexts(card.rey_view).contains("市政公用工程总承包资质合作"));
        // Tab 1 lists talent posts, newest first, so the post made above is in row 0.
        card.tabLayout.getTabAt(1).select();
        settle();
        assertEquals("资料员招聘", titles(card.rey_view, R.id.tv_title_1).get(0));

        tap(card.findViewById(R.id.lin_top_company));
        MyCompanyActivity1 company = open(MyCompanyActivity1.class);
        settle();
        assertEquals("华建工程咨询有限公司", company.company1Title.getText().toString());
        assertEquals("公司信息", company.tvTitle.getText().toString());
    }

    @Test
    public void ownCardWithoutACompanySaysThereIsNone() throws Exception {
        MainActivity main = loggedIn(VIP);
        choose(main.findViewById(R.id.rd_mime));
        settle();
        tap(main.findViewById(R.id.tv_my_card));
        MyCardActivity card = open(MyCardActivity.class);
        settle();
        // With no company set, the place row is hidden.
        assertEquals(View.GONE, card.ll_palce.getVisibility());
        tap(card.findViewById(R.id.lin_top_company));
        assertEquals("暂无公司信息", toast());
        // Only a toast is shown, and the company screen is not started.
        assertNull(started(MyCompanyActivity1.class));
    }
}
