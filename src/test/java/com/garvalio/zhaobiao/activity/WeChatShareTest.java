/*
 * Drives the app through WeChat share and pay round trips, with the test acting as WeChat. A tap
 * makes the app emit a request intent, and requestToWeChat picks it up. answer then builds the
 * reply, which is started in WXEntryActivity or WXPayEntryActivity. Each share test calls
 * tapUntilWeChatIsAsked and then answerShare, in that order, because answerShare reads the
 * transaction from the captured request. The tests then check the toast, the model's counters and
 * the server log that each reply leads to.
 */
package com.garvalio.zhaobiao.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.host.AppTest;
import com.garvalio.zhaobiao.wxapi.WXEntryActivity;
import com.garvalio.zhaobiao.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import standin.backend.Model;

import static com.garvalio.zhaobiao.activity.WeChatLoginTest.answer;
import static com.garvalio.zhaobiao.activity.WeChatLoginTest.installWeChat;
import static com.garvalio.zhaobiao.activity.WeChatLoginTest.requestToWeChat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 13 and 46's share answer, the share report of a post, and WeChat's pay answer. The test plays WeChat. */
public class WeChatShareTest extends AppTest {

    /** Taps the view until the app sends its request to WeChat (the screen may still be loading). */
    private Intent tapUntilWeChatIsAsked(View view) {
        // A one-slot array lets the lambda hand the captured intent back out, since a local
        // captured by a lambda must be effectively final.
        Intent[] request = new Intent[1];
        // The click is repeated inside the wait because a click made while the screen is still
        // loading yields no request; each pass clicks once and then checks once.
        waitFor("request to WeChat", () -> {
            view.performClick();
            return (request[0] = requestToWeChat(app)) != null;
        });
        return request[0];
    }

    /** WeChat's answer to a share request. */
    private void answerShare(Intent request, int errCode) throws Exception {
        // Fails early unless the captured request is a send-message command; the 0 default means a
        // request with no command extra also fails here.
        assertEquals(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX, request.getIntExtra("_wxapi_command_type", 0));
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        // Copying the request's transaction into the reply ties the answer to the share that asked
        // for it.
        resp.transaction = request.getStringExtra("_wxapi_basereq_transaction");
        // Starting WXEntryActivity with the reply is how the answer reaches the app, as WeChat
        // would deliver it.
        start(answer(app, WXEntryActivity.class, resp));
    }

    @Test
    public void shareAnswersReachTheSharingScreen() throws Exception {
        session(VIP);
        // Takes the first post of kind 1; get() throws if the model holds none.
        String id = "" + model.posts.values().stream().filter(p -> p.kind == 1).findFirst().get().id;
        TenderDetailActivity detail = (TenderDetailActivity) start(new Intent(app, TenderDetailActivity.class).putExtra("tid", id));
        View share = detail.findViewById(R.id.ll_share);
        // WeChat is not installed yet, so the tap must end in the not-installed toast; clicking
        // inside the wait covers a screen that is still loading.
        waitFor("no WeChat", () -> {
            share.performClick();
            return "没有安装微信".equals(toast());
        });

        // The same share view is then asked twice: ERR_OK must end in the success toast and
        // ERR_USER_CANCEL in the cancel toast, so both answer codes are checked.
        installWeChat(app);
        answerShare(tapUntilWeChatIsAsked(share), BaseResp.ErrCode.ERR_OK);
        waitForToast("分享成功");
        answerShare(tapUntilWeChatIsAsked(share), BaseResp.ErrCode.ERR_USER_CANCEL);
        waitForToast("用户取消");
    }

    @Test
    public void sharingALockedTenderThreeTimesUnlocksItsRow() throws Exception {
        Model.User me = session(ORDINARY);
        installWeChat(app);
        HomeTab1Activity list = start(HomeTab1Activity.class);
        RecyclerView rows = list.findViewById(R.id.rey_view);
        View row = null;
        Model.Tender locked = null;
        // Walks the list rows from the top until one row's title matches a tender that is not
        // free; the loop has no other bound, so it relies on such a row existing.
        for (int i = 0; locked == null; i++) {
            row = row(rows, i);
            String title = ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
            locked = model.tenders.values().stream().filter(t -> !t.free && t.title.equals(title)).findFirst().orElse(null);
        }
        // The number of shares needed comes from the model's tenderPrice snum rather than a
        // constant; with snum 3, the loop runs three share rounds.
        int need = model.data.getJSONObject("tenderPrice").getIntValue("snum");
        // Each round taps the locked row, checks that the dialog offers sharing, shares, and
        // answers ERR_OK.
        for (int share = 1; share <= need; share++) {
            tap(row);
            Dialog dialog = dialog();
            assertTrue("locked row offers the dialog", dialog.isShowing());
            TextView shareButton = dialog.findViewById(R.id.tv_my_dialog_cancle);
            assertEquals("去分享", shareButton.getText().toString());
            tap(shareButton);
            answerShare(requestToWeChat(app), BaseResp.ErrCode.ERR_OK);
            settle();
            // After round n, the server must have logged exactly n ztender/detail calls, so each
            // share triggers one call.
            assertEquals(share, logged("ztender/detail"));
        }
        // After the last round, the model must hold the tender as unlocked, with a share count
        // equal to snum.
        assertTrue(me.unlockedTenders.contains(locked.id));
        assertEquals(need, (int) me.tenderShares.get(locked.id));
        // the unlock lands when ztender/detail's answer is back: tap the row until it opens the detail
        View unlocked = row;
        Intent[] next = new Intent[1];
        waitFor("the unlocked row opens its detail", () -> {
            unlocked.performClick();
            // Each pass dismisses the dialog that the tap opens while the row is still locked.
            dialog().dismiss();
            return (next[0] = nextStarted()) != null;
        });
        // The row must now open ZTenderDetailActivity for this tender, and exactly one
        // ztender/detail call must have answered 900.
        assertEquals(ZTenderDetailActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(locked.id + "", next[0].getStringExtra("id"));
        assertEquals(1, server.log().stream().filter(l -> l.contains("ztender/detail -> 900")).count());
    }

    @Test
    public void aSharedTalentPostIsReported() throws Exception {
        session(VIP);
        installWeChat(app);
        // Opens the first post of kind 2 in IndustryActivity with type "1"; get() throws if there
        // is none.
        Model.Post post = model.posts.values().stream().filter(p -> p.kind == 2).findFirst().get();
        IndustryActivity detail = (IndustryActivity) start(new Intent(app, IndustryActivity.class)
                .putExtra("id", post.id + "").putExtra("type", "1"));
        answerShare(tapUntilWeChatIsAsked(detail.findViewById(R.id.ll_share)), BaseResp.ErrCode.ERR_OK);
        settle();
        // One successful share must produce one Issue/scall report answered 900 and raise the
        // post's share count in the model to 1.
        assertEquals(1, logged("Issue/scall -> 900"));
        assertEquals(1, post.shares);
    }

    @Test
    public void weChatsPayAnswerReachesTheRechargeScreenOnce() throws Exception {
        Model.User me = session(VIP);
        BigDecimal before = me.money;
        installWeChat(app);
        RechargeActivity recharge = start(RechargeActivity.class);
        type(recharge.findViewById(R.id.edt_money), "100");
        tap(recharge.findViewById(R.id.btn_sure));
        Intent[] request = new Intent[1];
        // No further click is made here, because the single tap on the sure button is what sends
        // the pay request.
        waitFor("request to WeChat", () -> (request[0] = requestToWeChat(app)) != null);
        assertEquals(ConstantsAPI.COMMAND_PAY_BY_WX, request[0].getIntExtra("_wxapi_command_type", 0));
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // The prepay id is copied from the request into the reply, as WeChat would return it.
        resp.prepayId = request[0].getStringExtra("_wxapi_payreq_prepayid");
        // The toast count is taken before the reply, so the later check proves that the cancel
        // answer produced exactly one toast.
        int toasts = ShadowToast.shownToastCount();
        start(answer(app, WXPayEntryActivity.class, resp));
        waitForToast("支付取消");
        // Idling gives any second toast the chance to show before the count is compared.
        idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // A cancelled payment must leave the recharge screen open, the balance unchanged and the
        // newest order in the model unpaid.
        assertFalse(recharge.isFinishing());
        assertEquals(before, me.money);
        assertEquals("unpaid", model.orders.get(model.orders.size() - 1).status);
    }
}
