/*
 * Checks the Mine tab, opened through MineSteps.openTab and returned once the profile name is
 * filled. The tests cover the summary's counts, the member badge, the company and sub-account rows
 * for each user type, and the service phone dialled from the tab and from Settings. badge reduces
 * the badge image to one of four words, based on its visibility and the resource its drawable came
 * from.
 */
package com.garvalio.zhaobiao.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.activity.MineSteps;
import com.garvalio.zhaobiao.activity.SettingActivity;
import com.garvalio.zhaobiao.utils.MySharedPreferences;

import org.junit.Test;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab (jobs 53, 60, Settings): the profile summary, the rows each member type sees, the service phone. */
public class MineFragmentTest extends MineSteps {

    private View mineTab(String phone) {
        View tab = openTab(phone, R.id.rd_mime, MineFragment.class).getView();
        // A non-empty name marks the profile answer as shown.
        waitFor("profile", () -> text(tab, R.id.tv_name).length() > 0);
        return tab;
    }

    /** svip, vip, none (shown without an image) or gone. */
    private static String badge(View tab) {
        ImageView badge = tab.findViewById(R.id.imgh_state);
        // A hidden badge gives "gone"; a shown badge with no drawable gives "none"; a drawable
        // from R.mipmap.svip gives "svip"; any other drawable counts as "vip".
        return !badge.isShown() ? "gone" : badge.getDrawable() == null ? "none"
                : shadowOf(badge.getDrawable()).getCreatedFromResId() == R.mipmap.svip ? "svip" : "vip";
    }

    @Test
    public void summaryShowsTheProfileAndCounts() {
        Model.User me = model.userByPhone(SVIP);
        // The collect mark made before the tab opens is what the collect count of 1 reflects.
        mark(me.collects, 4, 4002);
        View tab = mineTab(SVIP);
        assertEquals("王建国", text(tab, R.id.tv_name));
        assertEquals("华建工程咨询有限公司", text(tab, R.id.tv_company_1));
        assertEquals("1", text(tab, R.id.tv_my_collect));
        assertEquals("0", text(tab, R.id.tv_my_zj));
        assertEquals("3", text(tab, R.id.tv_msg_num)); // two welcome messages and the company approval
        assertEquals("svip", badge(tab));
        assertEquals(3, MySharedPreferences.get(app, "type", 0));
        assertEquals(me.id, MySharedPreferences.get(app, "user_id", 0));
    }

    @Test
    public void companyAndSubAccountRowsFollowTheMemberType() {
        // Creates a child account that is tied to the SVIP user by fid and has a finished profile;
        // it serves as the fourth case.
        Model.User child = model.createUser("13900000021", PASSWORD);
        child.fid = model.userByPhone(SVIP).id;
        child.finished = true;
        child.realname = "子账号";
        // phone, badge, rows shown; the last is the ordinary account once its company is approved
        String[][] cases = {{SVIP, "svip", "true"}, {VIP, "vip", "true"}, {ORDINARY, "none", "false"},
                {"13900000021", "svip", "false"}, {ORDINARY, "gone", "true"}};
        // The cases run in order, and the last one approves the ordinary user's company in the
        // model for good, so it must stay last.
        for (String[] c : cases) {
            if (c[1].equals("gone")) {
                model.approveCompany(model.userByPhone(ORDINARY), true);
            }
            View tab = mineTab(c[0]);
            assertEquals(c[0], c[1], badge(tab));
            // The company row and the sub-account row must be shown or hidden together, as c[2]
            // states.
            assertEquals(c[0], Boolean.valueOf(c[2]), tab.findViewById(R.id.tv_company).isShown());
            assertEquals(c[0], Boolean.valueOf(c[2]), tab.findViewById(R.id.tv_my_chid).isShown());
        }
    }

    @Test
    public void customerServiceIsDialledFromMineAndSettingsWhichShowsPhoneAndVersion() throws Exception {
        View tab = mineTab(VIP);
        tap(tab.findViewById(R.id.tv_kefu));
        // The service tap must start a dial intent, not a direct call, for the service number.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());

        tap(tab.findViewById(R.id.tv_set));
        View settings = root(startNext(SettingActivity.class));
        assertEquals(VIP, text(settings, R.id.tv_set_phone));
        assertEquals("1.0", text(settings, R.id.tv_set_version));
        tap(settings.findViewById(R.id.tv_set_service));
        // From Settings, the number first appears in a dialog, and only the dialog's sure button
        // starts the dial.
        assertEquals("4008001234", text(dialogView(), R.id.tv_phone));
        tap(dialog().findViewById(R.id.tv_sure));
        assertEquals("tel:4008001234", nextStarted().getDataString());
    }
}
