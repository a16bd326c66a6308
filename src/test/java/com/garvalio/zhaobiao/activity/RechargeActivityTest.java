/*
 * Opens the recharge screen from the member tab and checks the required amount, the rules page,
 * both pay methods and the bonus preview. fromMemberTab waits until the tab shows the balance
 * before tapping, so the screen starts with a loaded account. A separate test shows that the
 * screen also opens when the account never loads. Neither pay method completes, so each press
 * leaves an unpaid order and the balance stays the same.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.fragment.MemberFragment;

import org.junit.Test;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 43: recharge from the member tab; both pay methods end unpaid and the balance stays. */
public class RechargeActivityTest extends MineSteps {

    private RechargeActivity fromMemberTab() throws Exception {
        View tab = openTab(ORDINARY, R.id.rd_member, MemberFragment.class).getView();
        // Waiting for "20.00" ensures the account has loaded before the recharge tap.
        waitForText(tab, R.id.tv_money, "20.00");
        tap(tab.findViewById(R.id.tv_chongzhi));
        return startNext(RechargeActivity.class);
    }

    @Test
    public void rechargeCreatesAnOrderThatBothPayMethodsLeaveUnpaid() throws Exception {
        RechargeActivity screen = fromMemberTab();
        assertEquals("20.00", text(root(screen), R.id.tv_total_money));
        WebView rules = screen.findViewById(R.id.wv_guize);
        // The rules arrive through loadDataWithBaseURL, so the shadow's last loaded data is polled
        // until it appears.
        waitFor("rules", () -> shadowOf(rules).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(rules).getLastLoadDataWithBaseURL().data.contains("单次充值满50元赠送10%"));

        tap(screen.findViewById(R.id.btn_sure));
        assertEquals("请输入充值金额", toast());

        type(root(screen), R.id.edt_money, "100");
        tap(screen.findViewById(R.id.btn_sure));
        // The default pay method ends with this toast, and only then is rbt_zfb chosen for the
        // second attempt.
        waitForToast("没有安装微信");
        choose(screen.findViewById(R.id.rbt_zfb));
        tap(screen.findViewById(R.id.btn_sure));
        waitForToast("支付未完成");

        assertFalse(screen.isFinishing());
        // Each press made one order: order 0 has payType "1" and order 1 has payType "2", and both
        // are unpaid for 100.00.
        assertEquals(2, model.orders.size());
        for (Model.Order order : model.orders) {
            assertEquals("unpaid", order.status);
            assertEquals("100.00", Model.text(order.amount));
        }
        assertEquals("1", model.orders.get(0).payType);
        assertEquals("2", model.orders.get(1).payType);
        assertEquals("20.00", Model.text(model.userByPhone(ORDINARY).money));
    }

    @Test
    public void rechargeOpensWhenTheMemberTabsAccountHasNotLoaded() throws Exception {
        server.stop(); // no network: the account never arrives
        View tab = openTab(ORDINARY, R.id.rd_member, MemberFragment.class).getView();
        settle();
        // Drains every queued started intent, so that startNext then sees only what the recharge
        // tap starts.
        while (nextStarted() != null) {
            // drop what the start asked for (permissions)
        }
        tap(tab.findViewById(R.id.tv_chongzhi));
        startNext(RechargeActivity.class);
    }

    @Test
    public void bonusPreviewAddsTenTwentyThirtyPercentFromFiftyTwoHundredFiveHundred() throws Exception {
        RechargeActivity screen = fromMemberTab();
        EditText amount = screen.findViewById(R.id.edt_money);
        // Each pair is a typed amount and the shown total. 49.99 stays 49.99, 50 becomes 55.0
        // (+10%), 199 becomes 218.9 (+10%), 200 becomes 240.0 (+20%), 500 becomes 650.0 (+30%),
        // and an empty field shows 0.
        String[][] cases = {{"49.99", "49.99"}, {"50", "55.0"}, {"199", "218.9"}, {"200", "240.0"}, {"500", "650.0"}, {"", "0"}};
        for (String[] c : cases) {
            type(amount, c[0]);
            assertEquals(c[0], c[1], text(root(screen), R.id.tv_money));
        }
    }
}
