/*
 * Checks the home tab of MainActivity against the model. login stores a session plus the chat
 * credentials in SpHelper. home starts MainActivity and waits until the first tile's label is set.
 * rewardShown recognises the reward dialog by its open image. The tests then follow what home
 * stores in preferences, the one-time reward, the banner's targets, the search box's type and the
 * login and profile gate on the tiles.
 */
package com.garvalio.zhaobiao.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.activity.InfoPerfectActivity;
import com.garvalio.zhaobiao.activity.InvitationActivity;
import com.garvalio.zhaobiao.activity.LoginActivity;
import com.garvalio.zhaobiao.activity.MainActivity;
import com.garvalio.zhaobiao.activity.PartnerActivity;
import com.garvalio.zhaobiao.activity.SearchActivity;
import com.garvalio.zhaobiao.host.AppTest;
import com.garvalio.zhaobiao.utils.MySharedPreferences;
import com.hyphenate.chat.EMClient;
import com.siberiadante.customdialoglib.CustomDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: the user's home data, the reward, the banner, the tiles' gate and the search box. */
public class HomeFragmentTest extends AppTest {

    /** The session and chat account that a login with this phone stores. */
    private Model.User login(String phone) {
        Model.User user = session(phone);
        // Storing the chat account under ease_username and ease_password is what the chat sign-in
        // in the first test relies on.
        SpHelper.setString(app, "ease_username", user.id + "");
        SpHelper.setString(app, "ease_password", user.chatPassword);
        return user;
    }

    private MainActivity home() {
        MainActivity main = start(MainActivity.class);
        TextView tile1 = main.findViewById(R.id.tv_1);
        // Waiting on the tile label ensures that the home layout is filled before tests tap into
        // it.
        waitFor("tiles", () -> "招标信息".equals(tile1.getText().toString()));
        return main;
    }

    private static boolean rewardShown() {
        Dialog dialog = dialog();
        // The dialog counts as the reward only if it is a CustomDialog, is still showing and holds
        // img_open; any other case returns false.
        return dialog instanceof CustomDialog && dialog.isShowing() && dialog.findViewById(R.id.img_open) != null;
    }

    @Test
    public void homeLoadsTheUsersDataAndSignsInToChat() {
        Model.User user = login(SVIP);
        home();
        // The stored type reaching 3 marks the mine/personage answer as saved, so the reads after
        // it see that answer's data.
        waitFor("mine/personage stored", () -> (int) MySharedPreferences.get(app, "type", 0) == 3);
        assertEquals(user.id, MySharedPreferences.get(app, "user_id", 0));
        assertEquals(user.img, MySharedPreferences.get(app, "from_user_head", ""));
        assertEquals(user.realname, MySharedPreferences.get(app, "from_user_name", ""));
        assertEquals(user.img, SpHelper.getString(app, "userpic"));
        assertEquals(user.realname, app.getSharedPreferences("user_profile", Context.MODE_PRIVATE).getString("nick", null));
        // The chat sign-in is waited for on its own and then confirmed in the server log.
        waitFor("chat login", () -> (user.id + "").equals(EMClient.getInstance().getCurrentUser()));
        assertTrue(server.log().contains("chat login " + user.id + " -> ok"));
    }

    @Test
    public void rewardIsClaimedOnceThenNoLongerOffered() {
        Model.User user = login(ORDINARY);
        BigDecimal before = user.money;
        home();
        waitFor("reward dialog", HomeFragmentTest::rewardShown);
        tap(dialog().findViewById(R.id.img_open));
        waitForToast("领取成功，获得5金币");
        // Claiming the reward adds exactly 5 to the balance and closes the dialog.
        assertEquals(before.add(new BigDecimal("5")), user.money);
        assertFalse(dialog().isShowing());

        // the next visit: index/index answers chance 1, so no dialog
        ShadowDialog.reset();
        home();
        settle();
        // Two index/index answers, one per visit, prove the second visit did reach the server
        // before the absent dialog is judged.
        assertEquals(2, logged("index/index -> 900"));
        assertFalse(rewardShown());
        assertEquals(before.add(new BigDecimal("5")), user.money);
    }

    @Test
    public void bannerOpensPartnerFirstAndInvitationAfter() throws Exception {
        login(SVIP);
        MainActivity main = home();
        ViewGroup banner = main.findViewById(R.id.xbanner);
        settle(); // the banner
        tap(banner.getChildAt(0));
        assertNotNull(startNext(PartnerActivity.class));
        shadowOf(main.getMainLooper()).idleFor(Duration.ofSeconds(5)); // auto play shows the next banner
        // The same child index is tapped again and must now open InvitationActivity instead of
        // PartnerActivity.
        tap(banner.getChildAt(0));
        assertNotNull(startNext(InvitationActivity.class));
    }

    @Test
    public void searchBoxOpensSearchForAllKinds() throws Exception {
        login(VIP);
        MainActivity main = home();
        tap(main.findViewById(R.id.tv_search));
        SearchActivity search = startNext(SearchActivity.class);
        // The search box must pass type 0; the -1 default makes a missing extra fail.
        assertEquals(0, search.getIntent().getIntExtra("type", -1));
    }

    @Test
    public void tilesAskGuestsToLogInAndUnfinishedProfilesToComplete() throws Exception {
        // No login has run yet, so the first tile meets a guest and must lead to LoginActivity.
        MainActivity main = home();
        tap(main.findViewById(R.id.lin_1));
        assertNotNull(startNext(LoginActivity.class));

        login(SVIP);
        // Setting is_finish to "0" marks the profile as unfinished, so the third tile must open
        // InfoPerfectActivity.
        SpHelper.setString(app, "is_finish", "0");
        tap(main.findViewById(R.id.lin_3));
        Intent next = nextStarted();
        assertEquals(InfoPerfectActivity.class.getName(), next.getComponent().getClassName());
    }
}
