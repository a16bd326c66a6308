/*
 * Task-center tests on top of the MineSteps helpers: open Mine as ORDINARY, wait for the profile,
 * then tap the task row. The tests change the model's counters directly to act as the user
 * publishing or sharing. They then check that a row's button moves from "go" to "claim" to "done",
 * and that the money in the model rises only once.
 */
package com.garvalio.zhaobiao.activity;

import android.app.Activity;
import android.view.View;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 45: the task center from the Mine tab; a task to do opens its screen, a finished one is claimed once. */
public class TaskCenterActivityTest extends MineSteps {

    private TaskCenterActivity taskCenter() throws Exception {
        View mine = openTab(ORDINARY, R.id.rd_mime, MineFragment.class).getView();
        // Waiting for the profile name makes sure Mine has loaded before the task row is tapped.
        waitForText(mine, R.id.tv_name, "陈志强");
        tap(mine.findViewById(R.id.ll_renwu));
        return startNext(TaskCenterActivity.class);
    }

    @Test
    public void publishTaskOpensTheChooserAndIsClaimedOnReturn() throws Exception {
        TaskCenterActivity tasks = taskCenter();
        View screen = root(tasks);
        // Waiting for row two's reward label makes sure the task list has loaded before its
        // buttons are read.
        waitForText(screen, R.id.ty_money_2, "+10金币");
        assertEquals("去发布", text(screen, R.id.btn_line_2));
        assertEquals("20.00", text(screen, R.id.tv_money));
        tap(screen.findViewById(R.id.btn_line_2));
        // Publishing opens SortChooseActivity for a result; feeding that result back below is what
        // makes the task center reload.
        ShadowActivity.IntentForResult chooser = shadowOf(tasks).getNextStartedActivityForResult();
        assertEquals(SortChooseActivity.class.getName(), chooser.intent.getComponent().getClassName());

        Model.User me = model.userByPhone(ORDINARY);
        me.publishCount++; // the user publishes a post from the chooser, then comes back
        // A cancelled result with null data still triggers the reload; only the return itself
        // matters.
        shadowOf(tasks).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        waitForText(screen, R.id.btn_line_2, "去领取");
        tap(screen.findViewById(R.id.btn_line_2));
        waitForText(screen, R.id.btn_line_2, "已完成");
        // 20.00 on entry plus the 10-coin reward gives 30.00, and the same 10.00 also shows in
        // allowance.
        assertEquals("30.00", Model.text(me.money));
        assertEquals("10.00", Model.text(me.allowance));
    }

    @Test
    public void shareRewardIsClaimedOnceFromRowThree() throws Exception {
        Model.User me = model.userByPhone(ORDINARY);
        // Setting shareCount before the screen opens makes its first load show row three as
        // claimable.
        me.shareCount = 1;
        View screen = root(taskCenter());
        waitForText(screen, R.id.btn_line_3, "去领取");
        tap(screen.findViewById(R.id.btn_line_3));
        waitForText(screen, R.id.btn_line_3, "已完成");
        // 25.00 is 5.00 above the 20.00 balance that the publish test reads on entry.
        assertEquals("25.00", Model.text(me.money));
        tap(screen.findViewById(R.id.btn_line_3)); // done: it leads to sharing, it claims nothing
        // A finished share row leads to MainActivity to share again.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("25.00", Model.text(me.money));
        // Exactly one mine/get request shows that the second tap claimed nothing.
        assertEquals(1, logged("mine/get"));
    }
}
