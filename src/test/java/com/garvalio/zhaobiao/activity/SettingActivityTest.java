/*
 * Robolectric tests for the settings flows: log out, an expired token, changing the password and
 * the phone, the about page, and the input checks of both change forms. Each test either logs in
 * through the real login screen or seeds a session, drives Mine and then Settings, and checks
 * three things: the UI (toasts, finishing activities, started intents), the backing model, and
 * shared preferences. logInAndOpenMine keeps the main screen's controller in mainScreen so that a
 * later test can pause and resume it to make Mine reload. openSettings keeps tapping the settings
 * row until an intent carries the profile of the expected phone.
 */
package com.garvalio.zhaobiao.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.bean.UserInfoDataM;
import com.garvalio.zhaobiao.host.AppTest;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8, 61, 62, 63 and the token check: log out, change password and phone, about us, expiry. */
public class SettingActivityTest extends AppTest {
    /**
     * The number the change-phone test moves an account to; the input-check test also uses it as a
     * well-formed phone.
     */
    private static final String NEW_PHONE = "13655556666";

    /**
     * Controller of the main screen built by logInAndOpenMine; null until that runs, and kept so a
     * test can drive its lifecycle later.
     */
    private ActivityController<MainActivity> mainScreen;

    /** Logs in through the login screen and opens the mine tab of the main screen it leads to. */
    private MainActivity logInAndOpenMine(String phone, String password) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        logIn(login, phone, password);
        // Reading nextStarted only after login finishes makes sure the intent is the one login
        // started on success.
        waitFor("login", login::isFinishing);
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Builds MainActivity from the exact intent login started, so its extras reach the screen;
        // setup runs it through create, start and resume.
        mainScreen = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = mainScreen.get();
        choose(main.findViewById(R.id.rd_mime));
        return main;
    }

    /** Taps Mine's settings row until it opens Settings with the loaded profile of that phone. */
    private SettingActivity openSettings(MainActivity main, String phone) throws Exception {
        View row = main.findViewById(R.id.tv_set);
        // A one-element array lets the lambda hand back the matching intent, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        waitFor("settings", () -> {
            row.performClick();
            // Each attempt drains every started intent and keeps only a SettingActivity intent
            // whose "bean" holds the given phone. After a phone change, for example, a stale
            // profile still holding ORDINARY is dropped and the tap is retried until NEW_PHONE
            // arrives.
            for (Intent i; (i = nextStarted()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(SettingActivity.class.getName())
                        && phone.equals(((UserInfoDataM) i.getSerializableExtra("bean")).getUser().getPhone())) {
                    started[0] = i;
                }
            }
            return started[0] != null;
        });
        // Starts the captured intent itself so Settings receives that same "bean" profile.
        return (SettingActivity) start(started[0]);
    }

    /**
     * Requests an SMS code and waits for the sent toast; a later model.smsCode lookup for that
     * phone depends on this request having been made.
     */
    private void getCode(View screen, String phone) {
        type(screen.findViewById(R.id.edt_phone), phone);
        tap(screen.findViewById(R.id.btn_get_code));
        waitForToast("验证码已发送");
    }

    @Test
    public void logOutClearsTheSessionAndGatedTabsAskForLoginAgain() throws Exception {
        MainActivity main = logInAndOpenMine(SVIP, PASSWORD);
        SettingActivity settings = openSettings(main, SVIP);
        // Precondition for the null check after logout: the chat client must really be signed in
        // first.
        assertNotNull(EMClient.getInstance().getCurrentUser());

        tap(settings.findViewById(R.id.btn_exit));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Both Settings and Main must finish, so Back cannot return to a logged-in main screen.
        assertTrue(settings.isFinishing() && main.isFinishing());
        assertEquals("", SpHelper.getString(app, "userAccessToken"));
        assertEquals("", SpHelper.getString(app, "ease_password"));
        assertNull(EMClient.getInstance().getCurrentUser());

        // A fresh main screen without a session; the member tab is gated, so choosing it must
        // start login.
        MainActivity again = start(MainActivity.class);
        choose(again.findViewById(R.id.rd_member));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anExpiredTokenSendsTheHomeScreenToLogin() {
        // session stores a token for VIP; clearing the model's tokens below makes the server
        // reject that token when Main loads.
        session(VIP);
        model.tokens.clear(); // the server no longer knows the stored token
        MainActivity main = start(MainActivity.class);
        // The rejection comes back from a request, so the test waits for its toast before checking
        // that the token is cleared.
        waitForToast("登录已失效，请重新登录");
        assertEquals("", SpHelper.getString(app, "userAccessToken"));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void changePasswordThenLoginTakesTheNewOneOnly() throws Exception {
        SettingActivity settings = openSettings(logInAndOpenMine(VIP, PASSWORD), VIP);
        tap(settings.findViewById(R.id.tv_set_pwd));
        ChangePwdActivity change = startNext(ChangePwdActivity.class);
        getCode(change.findViewById(android.R.id.content), VIP);
        // The code must come from the model after getCode, because only that request made the
        // model issue one for VIP.
        type(change.findViewById(R.id.edt_ycode), model.smsCode(VIP, "2"));
        type(change.findViewById(R.id.edt_pwd_old), PASSWORD);
        type(change.findViewById(R.id.edt_pwd_new), "newpass99");
        tap(change.findViewById(R.id.btn_sure));
        waitForToast("密码修改成功");
        assertTrue(change.isFinishing());

        // Logging out and in again proves the change reached the server: the old password is
        // refused and only the new one logs in.
        tap(settings.findViewById(R.id.btn_exit));
        LoginActivity login = startNext(LoginActivity.class);
        logIn(login, VIP, PASSWORD);
        waitForToast("手机号或密码错误");
        logIn(login, VIP, "newpass99");
        waitFor("login", login::isFinishing);
        assertEquals(model.userByPhone(VIP).id + "", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void changePhoneThenSettingsShowsItAndLoginUsesIt() throws Exception {
        MainActivity main = logInAndOpenMine(ORDINARY, PASSWORD);
        SettingActivity settings = openSettings(main, ORDINARY);
        tap(settings.findViewById(R.id.tv_set_phone));
        ChangePhoneActivity change = startNext(ChangePhoneActivity.class);
        getCode(change.findViewById(android.R.id.content), NEW_PHONE);
        type(change.findViewById(R.id.edt_ycode), model.smsCode(NEW_PHONE, "2"));
        tap(change.findViewById(R.id.btn_sure));
        waitForToast("手机号修改成功");
        assertTrue(change.isFinishing());
        // No user is left under the old number, so the account was moved rather than a second one
        // created.
        assertNull(model.userByPhone(ORDINARY));

        // back to Mine (it reloads the profile), then Settings again
        settings.finish();
        mainScreen.pause().resume();
        // idle runs the reload that resume queued, before openSettings waits for a profile holding
        // NEW_PHONE.
        idle();
        settings = openSettings(main, NEW_PHONE);
        assertEquals(NEW_PHONE, ((TextView) settings.findViewById(R.id.tv_set_phone)).getText().toString());

        tap(settings.findViewById(R.id.btn_exit));
        LoginActivity login = startNext(LoginActivity.class);
        // The password is unchanged; only the login phone moved.
        logIn(login, NEW_PHONE, PASSWORD);
        waitFor("login", login::isFinishing);
        assertEquals(model.userByPhone(NEW_PHONE).id + "", EMClient.getInstance().getCurrentUser());
    }

    @Test
    public void aboutUsShowsTheServedText() throws Exception {
        SettingActivity settings = openSettings(logInAndOpenMine(SVIP, PASSWORD), SVIP);
        tap(settings.findViewById(R.id.tv_set_about));
        AboutUsActivity about = startNext(AboutUsActivity.class);
        WebView web = about.findViewById(R.id.web_count);
        // The shadow records a loadDataWithBaseURL call only once the about text has arrived, so
        // the test waits for that record.
        waitFor("about", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // Checks containment, not equality, so any markup around the served text does not matter.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(model.data.getJSONObject("texts").getString("about")));
    }

    @Test
    public void eachInputCheckOfThePasswordAndPhoneFormsShowsItsMessage() {
        session(VIP);
        ChangePwdActivity pwd = start(ChangePwdActivity.class);
        // Field order matches the first four columns of each case row; column 4 is the expected
        // message resource.
        int[] fields = {R.id.edt_phone, R.id.edt_ycode, R.id.edt_pwd_old, R.id.edt_pwd_new};
        // Each row breaks one field of an otherwise valid form, so its message shows which check
        // refuses it; for example "1380000000x" contains a letter and yields error_txt_phone.
        Object[][] cases = {
                {"", "123456", PASSWORD, "newpass99", R.string.empty_txt_phone},
                {"1380000000x", "123456", PASSWORD, "newpass99", R.string.error_txt_phone},
                {VIP, "", PASSWORD, "newpass99", R.string.empty_txt_ycode},
                {VIP, "123456", "", "newpass99", R.string.txt_change_pwd_5},
                {VIP, "123456", PASSWORD, "", R.string.txt_change_pwd_6},
                {VIP, "123456", PASSWORD, "short", R.string.error_txt_pwd},
        };
        for (Object[] c : cases) {
            for (int i = 0; i < fields.length; i++) {
                // All four fields are retyped on every case, so values from the previous row do
                // not leak into the next.
                type(pwd.findViewById(fields[i]), (String) c[i]);
            }
            tap(pwd.findViewById(R.id.btn_sure));
            // The toast is read right after the tap, with no wait, because these refusals happen
            // before any request.
            assertEquals(app.getString((Integer) c[4]), toast());
        }
        type(pwd.findViewById(R.id.edt_phone), "1380000000x");
        tap(pwd.findViewById(R.id.btn_get_code));
        assertEquals(app.getString(R.string.error_txt_phone), toast());
        // a wrong code is refused by the server and the password stays
        type(pwd.findViewById(R.id.edt_phone), VIP);
        // The code field still holds "123456" from the last case, so this form passes the local
        // checks and reaches the server, which answers with the wrong-code toast.
        type(pwd.findViewById(R.id.edt_pwd_new), "newpass99");
        tap(pwd.findViewById(R.id.btn_sure));
        waitForToast("验证码错误");
        assertFalse(pwd.isFinishing());
        assertEquals(PASSWORD, model.userByPhone(VIP).password);

        ChangePhoneActivity phone = start(ChangePhoneActivity.class);
        // The phone screen starts empty, so asking for a code with no number gives the empty-phone
        // message.
        tap(phone.findViewById(R.id.btn_get_code));
        assertEquals(app.getString(R.string.empty_txt_phone), toast());
        type(phone.findViewById(R.id.edt_phone), NEW_PHONE);
        tap(phone.findViewById(R.id.btn_sure));
        assertEquals(app.getString(R.string.empty_txt_ycode), toast());
        // None of the refused taps on either form sent a request to the SMS path or the
        // phone-change path.
        assertFalse(server.log().stream().anyMatch(l -> l.contains("mine/sms") || l.contains("mine/set_phone")));
    }
}
