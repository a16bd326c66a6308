/*
 * Checks the SVIP's collections screen. The first test gives each tab one collected item (tab i
 * takes mark kind i + 1), opens the screen from Mine, and for every tab checks the first row's
 * text and the detail screen and id extra its tap starts. The second test fills one tab past a
 * page to check that a failed next page is asked for again, then switches tabs quickly to check
 * that only the chosen tab's rows remain.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.fragment.MineFragment;
import com.garvalio.zhaobiao.host.Host;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.List;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 55: my collections from the Mine tab, by tab; a row opens its detail. */
public class MyCollectActivityTest extends MineSteps {

    @Test
    public void collectsShowUnderTheirTabsAndOpenTheirDetails() throws Exception {
        Object[][] collects = { // per tab: the detail screen, its id extra, the id, what the row shows
                {IndustryActivity.class, "id", post(2, "投标文件编制"), "投标文件编制"},
                {ResourcesActivity.class, "id", post(3, "标书制作工作室"), "标书制作工作室"},
                {JionDetailActivity.class, "id", post(4, "建材连锁门店寻求投资"), "建材连锁门店寻求投资"},
                {ZTenderDetailActivity.class, "id", 4002, "海淀区智慧校园信息化平台建设项目"},
                {TenderDetailActivity.class, "tid", post(1, "长沙地区工程机械出租"), "陈志强"}};
        // Kind i + 1 lines the marks up with tab i. The bidding entry uses the fixed id 4002
        // instead of a new post, and the tender row is checked by the poster name it shows rather
        // than by a title.
        for (int i = 0; i < collects.length; i++) {
            mark(model.userByPhone(SVIP).collects, i + 1, (Integer) collects[i][2]);
        }
        View tab = openTab(SVIP, R.id.rd_mime, MineFragment.class).getView();
        // Five marks were added, so Mine's collect count reads 5 once the profile has loaded.
        waitForText(tab, R.id.tv_my_collect, "5");
        tap(tab.findViewById(R.id.ll_collect));
        MyCollectActivity screen = startNext(MyCollectActivity.class);
        RecyclerView rows = screen.findViewById(R.id.rey_view);
        for (int i = 0; i < collects.length; i++) {
            Object[] c = collects[i];
            ((TabLayout) screen.findViewById(R.id.tab)).getTabAt(i).select();
            waitFor("tab " + i, () -> Host.texts(row(rows, 0)).contains(c[3]));
            tapRow(rows, 0);
            Intent detail = nextStarted();
            assertEquals(((Class<?>) c[0]).getName(), detail.getComponent().getClassName());
            // Extras are strings, so the integer id is turned into text before comparing; the
            // tender detail reads it from "tid", the others from "id".
            assertEquals(c[2] + "", detail.getStringExtra((String) c[1]));
        }
    }

    @Test
    public void aFailedNextPageIsAskedAgainAndALateAnswerOfAnotherTabIsDropped() throws Exception {
        List<Model.Mark> collects = model.userByPhone(SVIP).collects;
        mark(collects, 2, post(3, "标书制作工作室"));
        mark(collects, 3, post(4, "建材连锁门店寻求投资"));
        // Twelve kind-1 marks fill the first tab past one page: the first load gives 10 rows, and
        // the next page adds the last 2.
        for (int i = 0; i < 12; i++) {
            Model.Post p = new Model.Post();
            p.kind = 2;
            p.uid = model.userByPhone(VIP).id;
            p.title = "收藏的招聘" + i;
            mark(collects, 1, model.addPost(p).id);
        }
        session(SVIP);
        MyCollectActivity screen = start(MyCollectActivity.class);
        RecyclerView rows = screen.findViewById(R.id.rey_view);
        settle();
        assertEquals(10, rows.getAdapter().getItemCount());
        nextPageFailsOnceThenLoads(rows);
        assertEquals(12, rows.getAdapter().getItemCount());

        // the studio tab answers only after the franchise tab was chosen
        TabLayout tabs = screen.findViewById(R.id.tab);
        answersAfter(() -> tabs.getTabAt(1).select(), () -> tabs.getTabAt(2).select());
        // Only the franchise tab's single mark may show; a late studio answer that was applied
        // would put its row there instead or as well.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(Host.texts(row(rows, 0)).contains("建材连锁门店寻求投资"));
    }
}
