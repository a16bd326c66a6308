/*
 * Starts from the studio publish form. Choosing to make a post public there prompts a non-member
 * to open the member screen, where the test buys public-posting days. The test checks the cost,
 * the new balance and the stored day count, and that the form no longer prompts once days are
 * held. A second test shows that recharge still opens when the user info fails to load.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.RadioButton;

import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 38 from the publish forms: MemberActivity is the member tab as a screen, and its public days free the form's prompt. */
public class MemberActivityTest extends MineSteps {

    @Test
    public void publishFormOpensMemberScreenWhosePublicDaysEndThePrompt() throws Exception {
        session(ORDINARY);
        PubshStudioActivity form = start(PubshStudioActivity.class);
        RadioButton makePublic = form.findViewById(R.id.rbt_sure);
        // Choosing public without any public days opens the membership prompt dialog.
        choose(makePublic);
        tap(dialog().findViewById(R.id.tv_vip_open));
        MemberActivity member = startNext(MemberActivity.class);
        View screen = root(member);
        waitForText(screen, R.id.tv_money, "20.00");
        waitForText(screen, R.id.nember_text, "可0次置顶发布的信息，置顶有效24小时");
        assertEquals("陈志强", text(screen, R.id.tv_name));

        tap(screen.findViewById(R.id.ll_xinxi));
        type(dialogView(), R.id.edt_day, "3");
        // 3 days cost 15, so the balance of 20.00 drops to 5.00 after confirming.
        assertEquals("15", text(dialogView(), R.id.tv_money));
        tap(dialog().findViewById(R.id.tv_sure));
        waitForText(screen, R.id.tv_money, "5.00");
        waitFor("public days shown", () -> text(screen, R.id.tv_xinxi).endsWith("到期）"));
        // The bought days are stored in preferences under "is_public", which the form reads.
        assertEquals(3, SpHelper.getInt(app, "is_public", 0));

        // The dialog count is taken before toggling, so that any new prompt would show as a
        // difference.
        int shown = ShadowDialog.getShownDialogs().size();
        choose(form.findViewById(R.id.rbt_cancle));
        choose(makePublic);
        assertTrue(makePublic.isChecked());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void rechargeOpensWhenTheAccountHasNotLoaded() throws Exception {
        session(VIP);
        SpHelper.setString(app, "userAccessToken", "expired"); // the user-info request fails
        MemberActivity member = start(MemberActivity.class);
        settle();
        tap(member.findViewById(R.id.tv_chongzhi));
        // startNext checks that the recharge screen was the next one started.
        startNext(RechargeActivity.class);
    }
}
