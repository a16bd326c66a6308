/*
 * Checks the member tab reached through MineSteps.openTab. memberTab returns only after both the
 * balance and the pin line are shown. Each test then buys something from the balance through the
 * tab's dialogs and checks the model user, the shown balance and the is_public preference.
 */
package com.garvalio.zhaobiao.fragment;

import android.view.View;
import android.webkit.WebView;

import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.activity.MineSteps;

import org.junit.Test;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member tab (jobs 38, 41, 42): prices, pin packages and public days paid from the balance. */
public class MemberFragmentTest extends MineSteps {

    /** The member tab once both of its answers (profile, member rules) are shown. */
    private View memberTab(String phone, String balance) {
        View tab = openTab(phone, R.id.rd_member, MemberFragment.class).getView();
        // Waiting on both texts ensures that the profile answer and the member-rule answer have
        // each been applied, since either alone could still be pending.
        waitForText(tab, R.id.tv_money, balance);
        waitForText(tab, R.id.nember_text, "可0次置顶发布的信息，置顶有效24小时");
        return tab;
    }

    @Test
    public void memberTabShowsAccountPricesAndStoresPublicDays() {
        View tab = memberTab(VIP, "120.00");
        assertEquals("李晓梅", text(tab, R.id.tv_name));
        assertEquals("到期时间：2030-06-30", text(tab, R.id.tv_time_end));
        // For this user, is_public must be stored as 0; the -1 default makes a missing value fail.
        assertEquals(0, SpHelper.getInt(app, "is_public", -1));
        WebView rules = tab.findViewById(R.id.wv_guize);
        assertTrue(shadowOf(rules).getLastLoadDataWithBaseURL().data.contains("个人会员可免费查看全部招标详情"));
    }

    @Test
    public void pinPackageIsPaidFromTheBalance() {
        View tab = memberTab(ORDINARY, "20.00");
        tap(tab.findViewById(R.id.ll_dingzhi));
        // The pin package costs 10; paying it from 20.00 must leave 10.00 and give 3 pins.
        assertEquals("10", text(dialogView(), R.id.tv_money));
        tap(dialog().findViewById(R.id.tv_sure));
        waitForToast("购买成功，获得3次置顶");
        Model.User me = model.userByPhone(ORDINARY);
        assertEquals(3, me.pins);
        assertEquals("10.00", Model.text(me.money));
    }

    @Test
    public void publicDaysArePaidFromTheBalanceAndShown() {
        View tab = memberTab(ORDINARY, "20.00");
        tap(tab.findViewById(R.id.ll_xinxi));
        View d = dialogView();
        // The day field starts at 30 with a price of 150, which is 5 per day, so typing 2 must
        // change the price to 10.
        assertEquals("30", text(d, R.id.edt_day));
        assertEquals("150", text(d, R.id.tv_money));
        type(d, R.id.edt_day, "2");
        assertEquals("10", text(d, R.id.tv_money));
        tap(d.findViewById(R.id.tv_sure));
        // Paying 10 from 20.00 leaves 10.00, and the tab must refresh to show it.
        waitForText(tab, R.id.tv_money, "10.00");
        Model.User me = model.userByPhone(ORDINARY);
        waitForText(tab, R.id.tv_xinxi, "（信息公开特权" + Model.day(me.publicUntil) + "到期）");
        assertEquals(2, SpHelper.getInt(app, "is_public", 0));
    }

    @Test
    public void purchaseWithTooLittleBalanceIsRefusedAndLeavesTheBalance() {
        View tab = memberTab(ORDINARY, "20.00");
        tap(tab.findViewById(R.id.ll_xinxi));
        // The dialog's default of 30 days costs 150, more than the 20.00 balance, so confirming
        // without editing must be refused.
        tap(dialog().findViewById(R.id.tv_sure));
        waitForToast("余额不足，请先充值");
        Model.User me = model.userByPhone(ORDINARY);
        // A refused purchase changes neither the model's balance nor its public date, and the
        // shown balance stays the same.
        assertEquals("20.00", Model.text(me.money));
        assertEquals(0, me.publicUntil);
        assertEquals("20.00", text(tab, R.id.tv_money));
    }
}
