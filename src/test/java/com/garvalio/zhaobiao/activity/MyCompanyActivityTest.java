/*
 * Covers the company entry on Mine for two accounts. For the VIP, who has no company, the form is
 * filled with name, industry, area, logo, one licence image and details, then submitted, and the
 * stored company is checked. The entry then answers with an under-review toast until the model
 * approves the company, after which it opens the company page. For the SVIP, an approved company
 * opens its page, and a rejected VIP company shows the rejection toast and the form again.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.fragment.MineFragment;

import org.junit.Test;

import java.util.Arrays;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;

/** Job 57: my company from the Mine tab: created with logo and papers, under review, approved or rejected. */
public class MyCompanyActivityTest extends MineSteps {

    /**
     * A field, so the Mine view opened by tapCompanyRow is the same one checked again after
     * backToMain.
     */
    private View tab;

    private void tapCompanyRow(String phone) {
        tab = openTab(phone, R.id.rd_mime, MineFragment.class).getView();
        waitFor("company row", () -> tab.findViewById(R.id.tv_company).isShown());
        tap(tab.findViewById(R.id.tv_company));
    }

    @Test
    public void companyIsCreatedAndShownUnderReviewThenApproved() throws Exception {
        tapCompanyRow(VIP);
        MyCompanyActivity screen = startNext(MyCompanyActivity.class);
        View form = root(screen);
        // The industry and area pickers need their lists, so both loads must be logged before
        // their rows are tapped.
        waitForAppLog("城市选择");
        waitForAppLog("建筑工程");
        type(form, R.id.edt_company, "智联科技");
        tap(form.findViewById(R.id.tv_hangye));
        pick("信息技术");
        tap(form.findViewById(R.id.tv_area));
        pick("广东省", "深圳市", "福田区");
        tap(form.findViewById(R.id.iv_logo));
        galleryAnswers(screen, "logo.png");
        // The logo is the first upload here and is named u1.png; the licence picked next becomes
        // u2.png.
        waitForAppLog("/uploads/u1.png");
        RecyclerView papers = screen.findViewById(R.id.rey_view);
        tap(row(papers, 0).findViewById(R.id.fiv));
        galleryAnswers(screen, "licence.png");
        row(papers, 1);
        type(form, R.id.edt_company_detail, "软件开发");
        type(form, R.id.edt_company_zizhi, "软件企业认定");
        tap(form.findViewById(R.id.btn_sure));
        waitFor("submitted", screen::isFinishing);
        assertEquals("提交成功，请等待审核", toast());
        Model.User me = model.userByPhone(VIP);
        Model.Company co = me.companyInfo;
        String uploads = server.baseUrl() + "/uploads/";
        // Traced: the picked industry is stored as vocation id "5", status "0" is the under-review
        // state the entry reports next, and the picked Futian district is stored as county 440304.
        assertEquals(Arrays.asList("智联科技", "5", "0", 440304, uploads + "u1.png", Arrays.asList(uploads + "u2.png")),
                Arrays.asList(co.name, co.vocationId, co.status, co.county, co.logo, co.img));

        backToMain();
        waitForAppLog("\"vocation_id\":\"5\""); // the tab has reloaded the profile
        tap(tab.findViewById(R.id.tv_company));
        assertEquals("公司资料正在审核中，请耐心等待", toast());

        // After approval, another backToMain lets the Mine view reload and show the company name
        // before the entry is tapped.
        model.approveCompany(me, true);
        backToMain();
        waitForText(tab, R.id.tv_company_1, "智联科技");
        tap(tab.findViewById(R.id.tv_company));
        View company = root(startNext(MyCompanyActivity1.class));
        waitForText(company, R.id.company_1_title, "智联科技");
        assertEquals("信息技术", text(company, R.id.company_1_tag));
        assertEquals("软件企业认定", text(company, R.id.company_1_zizhi));
    }

    @Test
    public void approvedCompanyOpensItsPageAndARejectedOneTheFormAgain() throws Exception {
        tapCompanyRow(SVIP);
        View company = root(startNext(MyCompanyActivity1.class));
        waitForText(company, R.id.company_1_title, "华建工程咨询有限公司");
        assertEquals("我的公司", text(company, R.id.tv_title));
        assertEquals(2, ((GridView) company.findViewById(R.id.company_1_grid)).getAdapter().getCount());

        Model.User vip = model.userByPhone(VIP);
        vip.companyInfo = new Model.Company();
        // The VIP gets a fresh company with only vocation id "2" set, which is then rejected;
        // tapping the entry must show the rejection toast and start the form again.
        vip.companyInfo.vocationId = "2";
        model.approveCompany(vip, false);
        tapCompanyRow(VIP);
        assertEquals("公司资料审核被拒绝，请重新提交", toast());
        startNext(MyCompanyActivity.class);
    }
}
