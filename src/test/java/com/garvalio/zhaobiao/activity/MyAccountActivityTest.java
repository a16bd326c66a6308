/*
 * Seeds the member account with a credit, a gift and a commission through the model, and then
 * reads them back through the account screen reached from the Mine tab. The test also opens the
 * balance detail list and the commission detail list. The balance list is newest first, so each
 * row's running balance can be checked against the seeded amounts. A second test shows that
 * recharge opens even when the account request fails.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.fragment.MineFragment;
import com.garvalio.zhaobiao.host.Host;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 44: my account from the Mine tab: balance, commission, allowance and their detail lists. */
public class MyAccountActivityTest extends MineSteps {

    @Test
    public void accountShowsFiguresAndBothDetailLists() throws Exception {
        Model.User me = model.userByPhone(VIP);
        model.credit(me, new BigDecimal("50"), "金币充值");
        model.gift(me, new BigDecimal("5"), "首页红包");
        // The commission is kept apart from the balance.
        model.addCommission(me, new BigDecimal("3"), "好友开通会员佣金");
        View mine = openTab(VIP, R.id.rd_mime, MineFragment.class).getView();
        tap(mine.findViewById(R.id.tv_my_code));
        MyAccountActivity account = startNext(MyAccountActivity.class);
        View screen = root(account);
        // Waits for the account request to fill the screen.
        waitForText(screen, R.id.tv_money, "175.00");
        assertEquals("3.00", text(screen, R.id.tv_fenxiao));
        // The gift is shown as the platform allowance as well as being counted in the balance.
        assertEquals("5.00", text(screen, R.id.tv_pingtai));

        tap(screen.findViewById(R.id.tv_detail_yue));
        BalanceActivity balance = startNext(BalanceActivity.class);
        // Newest first: the 5.00 gift brings the balance from 170.00 up to 175.00.
        assertTrue(texts(balance, 0).containsAll(Arrays.asList("首页红包", "余额:175.00", "+5.00")));
        assertTrue(texts(balance, 1).containsAll(Arrays.asList("金币充值", "余额:170.00", "+50.00")));

        tap(screen.findViewById(R.id.tv_detail_yongjin));
        CommissionActivity commission = startNext(CommissionActivity.class);
        assertTrue(texts(commission, 0).containsAll(Arrays.asList("好友开通会员佣金", "+3.00")));
    }

    /**
     * Returns every text of the n-th row of the list on the given screen.
     */
    private List<String> texts(android.app.Activity list, int n) {
        RecyclerView rows = list.findViewById(R.id.rey_view);
        return Host.texts(row(rows, n));
    }

    @Test
    public void rechargeOpensWhenTheAccountHasNotLoaded() throws Exception {
        session(VIP);
        SpHelper.setString(app, "userAccessToken", "expired"); // the account request fails
        MyAccountActivity account = start(MyAccountActivity.class);
        settle();
        tap(account.findViewById(R.id.tv_chongzhi));
        startNext(RechargeActivity.class);
    }
}
