/*
 * Follows one invitation from start to finish. The test reads the rules and the invite code from
 * the invitation screen's dialogs, registers a second account with that code through the register
 * screen, and then checks that the friend list and the inviter's balance reflect it. The
 * invitation screen stays alive while registration runs, so its friend link still works
 * afterwards.
 */
package com.garvalio.zhaobiao.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.fragment.MineFragment;
import com.garvalio.zhaobiao.host.Host;

import org.junit.Test;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 46: invite friends from the Mine tab; a friend who registers with the code is listed. */
public class InvitationActivityTest extends MineSteps {

    @Test
    public void friendRegisteredWithTheInviteCodeIsListed() throws Exception {
        // Logs the member account in and opens the Mine tab to reach the invite link.
        View mine = openTab(VIP, R.id.rd_mime, MineFragment.class).getView();
        tap(mine.findViewById(R.id.tv_yaoqing));
        InvitationActivity invitation = startNext(InvitationActivity.class);
        // The tap opens nothing until the rules have loaded, so the click is repeated on each
        // poll.
        waitFor("rules", () -> {
            invitation.findViewById(R.id.tv_guize).performClick();
            return dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.dg_content) != null; // shown once the rules came
        });
        assertTrue(text(dialogView(), R.id.dg_content).contains("好友注册时填写您的邀请码，您将获得20金币奖励"));
        tap(dialog().findViewById(R.id.img_close));
        tap(invitation.findViewById(R.id.ll_out));
        // The code comes from the dialog's text, not from the model, so the registration below
        // uses what the screen shows.
        String code = text(dialogView(), R.id.tv_my_code);
        assertEquals("ZL8002", code);
        tap(dialog().findViewById(R.id.img_close));

        RegisterActivity register = start(RegisterActivity.class); // the friend, on their phone
        type(root(register), R.id.edt_phone, "13900000009");
        tap(register.findViewById(R.id.btn_get_code));
        waitForToast("验证码已发送");
        // Reads the code the model issued for this phone, so the registration passes SMS
        // verification.
        type(root(register), R.id.edt_y_code, model.smsCode("13900000009", "1"));
        type(root(register), R.id.edt_pwd, "friend123");
        type(root(register), R.id.edt_yq_code, code);
        ((CheckBox) register.findViewById(R.id.ck_box)).setChecked(true);
        tap(register.findViewById(R.id.btn_register));
        // The register screen finishes itself once registration succeeds.
        waitFor("registered", register::isFinishing);

        tap(invitation.findViewById(R.id.tv_friend));
        MyFriendListActivity friends = startNext(MyFriendListActivity.class);
        View row = row((RecyclerView) friends.findViewById(R.id.rey_view), 0);
        // The friend's phone number is shown masked in the middle.
        assertTrue(Host.texts(row).contains("139****0009"));
        // The inviter's balance, formatted by Model.text, is checked after the friend registered
        // with the code.
        assertEquals("140.00", Model.text(model.userByPhone(VIP).money));
    }
}
