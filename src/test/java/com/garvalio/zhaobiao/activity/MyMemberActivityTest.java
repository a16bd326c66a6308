/*
 * Buys memberships from the account balance, starting on the member tab. The personal purchase
 * credits 100 to the ordinary user, picks the first plan at 30, and checks the new type 2, the
 * balance and the cached type, then that the member's call on a post dials. Without the credit,
 * the same purchase is refused. The VIP's enterprise plan at 98 gives type 3.
 */
package com.garvalio.zhaobiao.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.fragment.MemberFragment;
import com.garvalio.zhaobiao.utils.MySharedPreferences;

import org.junit.Test;

import java.math.BigDecimal;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 39 and 40: personal and enterprise membership bought from the balance, from the member tab. */
public class MyMemberActivityTest extends MineSteps {

    /**
     * Opens the member tab as that account, taps the entry with the given id, and starts the
     * screen of the expected class that it launched.
     */
    private <T extends Activity> T fromMemberTab(String phone, int entry, Class<T> screen) throws Exception {
        tap(openTab(phone, R.id.rd_member, MemberFragment.class).getView().findViewById(entry));
        return startNext(screen);
    }

    @Test
    public void personalMembershipIsBoughtAndTheTypeFollows() throws Exception {
        Model.User me = model.userByPhone(ORDINARY);
        model.credit(me, new BigDecimal("100"), "测试充值");
        MyMemberActivity screen = fromMemberTab(ORDINARY, R.id.ll_person, MyMemberActivity.class);
        tap(screen.findViewById(R.id.tv_open));
        // Tapping open before a plan is chosen only prompts for a type.
        assertEquals("请选择开通类型", toast());
        tapRow((RecyclerView) screen.findViewById(R.id.rey_view), 0);
        tap(screen.findViewById(R.id.tv_open));
        assertEquals("30", text(dialogView(), R.id.tv_money));
        tap(dialog().findViewById(R.id.tv_vip_open));
        waitFor("screen closed", screen::isFinishing);
        assertTrue(toast().startsWith("开通成功，月度会员有效期至"));
        assertEquals(2, model.typeOf(me));
        // Balance trace: the ordinary user starts at 20.00, as the refusal test finds; adding the
        // 100 credit and taking the 30 plan gives 90.00.
        assertEquals("90.00", Model.text(me.money));
        assertEquals(2, MySharedPreferences.get(app, "type", 0));

        // a member's call on a post that is not public now dials
        Activity detail = start(new Intent(app, IndustryActivity.class).putExtra("id", post(2, "深圳市智联信息技术有限公司") + ""));
        waitForAppLog("行业人才详情");
        tap(detail.findViewById(R.id.ll_call));
        assertEquals("tel:13800000002", nextStarted().getDataString());
    }

    @Test
    public void membershipWithTooLittleBalanceIsRefused() throws Exception {
        MyMemberActivity screen = fromMemberTab(ORDINARY, R.id.ll_person, MyMemberActivity.class);
        tapRow((RecyclerView) screen.findViewById(R.id.rey_view), 0);
        tap(screen.findViewById(R.id.tv_open));
        tap(dialog().findViewById(R.id.tv_vip_open));
        // 20.00 is below the 30 plan, so the purchase is refused: the screen stays open and
        // neither type nor balance changes.
        waitForToast("余额不足，请先充值");
        Model.User me = model.userByPhone(ORDINARY);
        assertFalse(screen.isFinishing());
        assertEquals(0, model.typeOf(me));
        assertEquals("20.00", Model.text(me.money));
    }

    @Test
    public void enterpriseMembershipIsBought() throws Exception {
        MyCompanyVipActivity screen = fromMemberTab(VIP, R.id.ll_company, MyCompanyVipActivity.class);
        tapRow((RecyclerView) screen.findViewById(R.id.rey_view), 0);
        tap(screen.findViewById(R.id.tv_open));
        assertEquals("98", text(dialogView(), R.id.tv_money));
        tap(dialog().findViewById(R.id.tv_vip_open));
        waitFor("screen closed", screen::isFinishing);
        Model.User me = model.userByPhone(VIP);
        assertEquals(3, model.typeOf(me));
        // The 98 plan leaves the VIP with 22.00, so the VIP held 120.00 before.
        assertEquals("22.00", Model.text(me.money));
    }
}
