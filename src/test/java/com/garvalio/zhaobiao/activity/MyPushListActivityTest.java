/*
 * Tests the SVIP's list of own posts, mainly pinning. Pinning spends one of the user's pins, moves
 * the post to the top, turns its pin button from grey to orange and lowers the pins-left text.
 * With no pins, or on a post that is already pinned, the request is refused and nothing is spent.
 * Rows on another tab open their detail screen.
 */
package com.garvalio.zhaobiao.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.garvalio.zhaobiao.R;

import org.junit.Test;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Issue 7, job 37: my posts by tab, pinning one. */
public class MyPushListActivityTest extends PostSteps {

    /**
     * Reads the pin button's background colour: grey #E0E0E0 while the post is not pinned, orange
     * #FF8624 once it is.
     */
    private static int colour(View row) {
        return ((ColorDrawable) row.findViewById(R.id.btn_zd).getBackground()).getColor();
    }

    @Test
    public void pinningAPostSpendsAPinAndShowsItPinned() throws Exception {
        Model.User me = session(SVIP);
        // With three pins the row reads three left, and one pin leaves 2.
        me.pins = 3;
        MainActivity main = start(MainActivity.class);
        settle();
        choose(main.findViewById(R.id.rd_mime));
        settle();
        tap(main.findViewById(R.id.ll_my_push));
        MyPushListActivity list = open(MyPushListActivity.class);
        settle();
        // the svip's two library posts, newest first, neither pinned
        assertEquals(java.util.Arrays.asList("提供工程招标代理及造价咨询服务", "市政公用工程总承包资质合作"),
                titles(list.rey_view, R.id.tv_title));
        View older = row(list.rey_view, 1);
        assertEquals("今天置顶剩余3次", text(older, R.id.tv_num_zd));
        assertEquals(Color.parseColor("#E0E0E0"), colour(older));

        // The older post is pinned so the reload can prove the order changes: it moves from row 1
        // to row 0.
        tap(older.findViewById(R.id.btn_zd));
        settle();
        assertEquals("置顶成功，剩余2次", toast());
        assertEquals(2, me.pins);
        // reloaded: the pinned post comes first, coloured, and the pins left went down
        View first = row(list.rey_view, 0);
        assertEquals("市政公用工程总承包资质合作", text(first, R.id.tv_title));
        assertEquals(Color.parseColor("#FF8624"), colour(first));
        assertEquals("今天置顶剩余2次", text(first, R.id.tv_num_zd));
    }

    @Test
    public void noPinsLeftOrAPinnedPostSpendNothingAndRowsOpenTheirDetail() throws Exception {
        // The SVIP has no pins at this point, so the first pin is refused.
        Model.User me = session(SVIP);
        MyPushListActivity list = start(MyPushListActivity.class);
        settle();
        tap(row(list.rey_view, 0).findViewById(R.id.btn_zd));
        settle();
        assertEquals("置顶次数不足，请先购买置顶套餐", toast());

        // pins is changed while holding the model's monitor, so the write is not interleaved with
        // other code that locks the model.
        synchronized (model) {
            me.pins = 2;
        }
        tap(row(list.rey_view, 0).findViewById(R.id.btn_zd));
        settle();
        assertEquals(1, me.pins);
        // tapping the pinned post again is refused and spends nothing
        tap(row(list.rey_view, 0).findViewById(R.id.btn_zd));
        settle();
        // The toast is passed as the assertion's message, so a failure shows what was actually
        // said.
        assertTrue(toast(), toast().endsWith("已置顶"));
        assertEquals(1, me.pins);

        tap(list.tv_tab_3);
        settle();
        tap(row(list.rey_view, 0));
        android.content.Intent detail = started(ResourcesActivity.class);
        // The third tab's row opens ResourcesActivity with type "1" and the post id, both as
        // strings.
        assertEquals("1", detail.getStringExtra("type"));
        assertEquals("BIM建模工作室", model.posts.get(Integer.parseInt(detail.getStringExtra("id"))).title);
    }
}
