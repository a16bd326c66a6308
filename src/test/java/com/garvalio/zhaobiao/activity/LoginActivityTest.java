/*
 * Covers the login screen: a successful login from the main screen, the server's error message,
 * the local input checks, the forgot-password link, and a failure of the chat login. A success
 * needs both the app server and the chat service. Only then are the token and the finish flag
 * stored in preferences and main started. The failing cases check that none of this is stored.
 * System properties point the app at another base address for a single test, and Host.pointAppAt
 * sets it back to the test server.
 */
package com.garvalio.zhaobiao.activity;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.host.AppTest;
import com.garvalio.zhaobiao.host.Host;
import com.hyphenate.chat.EMClient;

import org.junit.Test;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** Jobs 1 and 2: log in with phone and password; forgot password dials the service number. */
public class LoginActivityTest extends AppTest {

    @Test
    public void logInFromTheAppStartStoresTheSessionAndOpensMain() throws Exception {
        MainActivity main = start(MainActivity.class);
        // Without a session the Mine tab opens the login screen.
        choose(main.findViewById(R.id.rd_mime));
        LoginActivity login = startNext(LoginActivity.class);
        logIn(login, SVIP, PASSWORD);
        waitFor("login", () -> login.isFinishing());

        Model.User user = model.userByPhone(SVIP);
        // The stored token must map back to the same user in the model.
        assertSame(user, model.userByToken(SpHelper.getString(app, "userAccessToken")));
        assertEquals("1", SpHelper.getString(app, "is_finish"));
        // The chat client is logged in under the user's numeric id.
        assertEquals(user.id + "", EMClient.getInstance().getCurrentUser());
        assertEquals("登录成功", toast());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        LoginActivity login = start(LoginActivity.class);
        logIn(login, SVIP, "wrong1234");
        waitForToast("手机号或密码错误");
        assertEquals("", SpHelper.getString(app, "userAccessToken", ""));
        assertNull(EMClient.getInstance().getCurrentUser());
        assertNull(nextStarted());
    }

    @Test
    public void eachInputCheckShowsItsMessage() {
        LoginActivity login = start(LoginActivity.class);
        // Each row holds the phone, the password and the expected message. A 10-digit phone fails,
        // as does an 11-digit one starting with 12. A 5-character password fails, as does one
        // containing an underscore.
        String[][] cases = {
                {"", PASSWORD, app.getString(R.string.empty_txt_phone)},
                {"1380000000", PASSWORD, app.getString(R.string.error_txt_phone)},
                {"12800000001", PASSWORD, app.getString(R.string.error_txt_phone)},
                {SVIP, "", app.getString(R.string.empty_txt_pwd)},
                {SVIP, "abc12", app.getString(R.string.error_txt_pwd)},
                {SVIP, "abc_123456", app.getString(R.string.error_txt_pwd)},
        };
        for (String[] c : cases) {
            logIn(login, c[0], c[1]);
            // The phone/password pair is used as the failure message, so a failing row names
            // itself.
            assertEquals(c[0] + "/" + c[1], c[2], toast());
        }
        // All of these are caught locally, so no login request reaches the server.
        assertEquals(0, server.log().stream().filter(l -> l.contains("login/login")).count());
    }

    @Test
    public void forgotPasswordShowsTheServiceNumberAndDialsIt() {
        // while login/tel has not answered (here: no server reachable) the link asks to try later
        System.setProperty("api.base", "http://127.0.0.1:1");
        LoginActivity offline = start(LoginActivity.class);
        tap(offline.findViewById(R.id.tv_pwd));
        assertEquals("网络繁忙，请稍后再试", toast());
        assertNull(dialog());
        // Points the app back at the test server for the rest of the test.
        Host.pointAppAt(server);

        LoginActivity login = start(LoginActivity.class);
        String tel = model.data.getString("servicePhone");
        // The link works only once login/tel has answered, so the click is repeated until a dialog
        // appears.
        waitFor("login/tel", () -> {
            login.findViewById(R.id.tv_pwd).performClick();
            return dialog() != null;
        });
        Dialog dialog = dialog();
        assertEquals(tel, ((TextView) dialog.findViewById(R.id.tv_tel)).getText().toString());
        tap(dialog.findViewById(R.id.tv_sure));
        Intent dial = nextStarted();
        // ACTION_DIAL opens the dialer with the number rather than calling it.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + tel, dial.getDataString());
    }

    @Test
    public void aChatLoginFailureIsShownAndStoresNothing() {
        System.setProperty("chat.base", server.baseUrl() + "/missing"); // the chat service does not answer
        LoginActivity login = start(LoginActivity.class);
        logIn(login, SVIP, PASSWORD);
        waitFor("a message", () -> toast() != null);
        // Waits for the chat login thread and the main looper so that nothing is stored late,
        // after the assertions.
        Host.waitForThreads("EMClient-login");
        idle();
        assertEquals("", SpHelper.getString(app, "userAccessToken", ""));
        assertNull(nextStarted());
    }
}
