/*
 * Covers sign-up with an SMS code, the first login of the new account, the sign-up form's input
 * checks and the agreement page. The main test keeps the login screen's controller so that it can
 * stop the screen during sign-up and bring it back afterwards. Meanwhile it reads the code the
 * backend model issued and submits a wrong code and then the right one. fill sets all four inputs
 * at once, so each case in the input-check table gets one bad input and valid values for the rest.
 */
package com.garvalio.zhaobiao.activity;

import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.host.AppTest;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 and 4: register with an SMS code, then log in with the new account; the agreement. */
public class RegisterActivityTest extends AppTest {
    /**
     * The refused sign-up below leaves userByPhone null for this number, so no account holds it.
     */
    private static final String NEW_PHONE = "13912345678";

    private RegisterActivity openFromLogin(LoginActivity login) throws Exception {
        tap(login.findViewById(R.id.tv_register));
        return startNext(RegisterActivity.class);
    }

    private void fill(RegisterActivity r, String phone, String code, String password, boolean agreed) {
        type(r.findViewById(R.id.edt_phone), phone);
        type(r.findViewById(R.id.edt_y_code), code);
        type(r.findViewById(R.id.edt_pwd), password);
        ((CheckBox) r.findViewById(R.id.ck_box)).setChecked(agreed);
    }

    @Test
    public void registerWithTheSmsCodeThenLogInWithTheNewAccount() throws Exception {
        // The screen is built through a controller rather than start, so the same login screen can
        // be paused, stopped and later restarted.
        ActivityController<LoginActivity> loginScreen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = loginScreen.get();
        RegisterActivity register = openFromLogin(login);
        loginScreen.pause().stop();

        type(register.findViewById(R.id.edt_phone), NEW_PHONE);
        TextView getCode = register.findViewById(R.id.btn_get_code);
        tap(getCode);
        // Requesting a code starts a countdown from 60 and disables the button.
        assertEquals("(60)秒后可重新发送", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        waitForToast("验证码已发送");
        // smsCode(phone, "1") reads the code issued for this phone with type "1", which is the
        // same code the server log line must show.
        String code = model.smsCode(NEW_PHONE, "1");
        assertTrue(server.log().contains("SMS code for " + NEW_PHONE + " (type 1): " + code));
        // Ten seconds on the main looper take the countdown from 60 to 50.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("(50)秒后可重新发送", getCode.getText().toString());

        // a wrong code is refused: nothing is created and the screen stays
        String wrong = code.equals("111111") ? "222222" : "111111";
        fill(register, NEW_PHONE, wrong, "newpass88", true);
        tap(register.findViewById(R.id.btn_register));
        settle();
        // Exactly one register call was refused with 100200.
        assertEquals(1, logged("login/register -> 100200 验证码错误"));
        assertFalse(register.isFinishing());
        assertNull(model.userByPhone(NEW_PHONE));

        fill(register, NEW_PHONE, code, "newpass88", true);
        tap(register.findViewById(R.id.btn_register));
        waitFor("registered", register::isFinishing);
        Model.User user = model.userByPhone(NEW_PHONE);
        assertEquals("newpass88", user.password);

        // back on the login screen, prefilled; the new account has no profile yet
        loginScreen.restart().resume();
        assertEquals(NEW_PHONE, ((EditText) login.findViewById(R.id.edt_phone)).getText().toString());
        assertEquals("newpass88", ((EditText) login.findViewById(R.id.edt_pwd)).getText().toString());
        tap(login.findViewById(R.id.btn_login));
        waitFor("login", login::isFinishing);
        // The chat client is now signed in under the new user's id.
        assertEquals(user.id + "", EMClient.getInstance().getCurrentUser());
        // is_finish "0" and the start of InfoPerfectActivity show that the new account's profile
        // is not yet filled.
        assertEquals("0", SpHelper.getString(app, "is_finish"));
        assertEquals(InfoPerfectActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void eachInputCheckShowsItsMessage() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        // Each row holds phone, code, password, agreement and the expected message. For example,
        // "abc" as the password gives error_txt_pwd, and an unchecked box gives txt_7.
        Object[][] cases = {
                {"", "123456", "newpass88", true, R.string.empty_txt_phone},
                {"2391234567", "123456", "newpass88", true, R.string.error_txt_phone},
                {NEW_PHONE, "", "newpass88", true, R.string.empty_txt_ycode},
                {NEW_PHONE, "123456", "", true, R.string.empty_txt_pwd},
                {NEW_PHONE, "123456", "abc", true, R.string.error_txt_pwd},
                {NEW_PHONE, "123456", "newpass88", false, R.string.txt_7},
        };
        for (Object[] c : cases) {
            fill(register, (String) c[0], (String) c[1], (String) c[2], (Boolean) c[3]);
            tap(register.findViewById(R.id.btn_register));
            assertEquals(app.getString((Integer) c[4]), toast());
        }
        // the code button checks the phone too, and asks nothing of the server then
        type(register.findViewById(R.id.edt_phone), "");
        tap(register.findViewById(R.id.btn_get_code));
        assertEquals(app.getString(R.string.empty_txt_phone), toast());
        // This number has ten digits, so it is refused as error_txt_phone.
        type(register.findViewById(R.id.edt_phone), "1391234567");
        tap(register.findViewById(R.id.btn_get_code));
        assertEquals(app.getString(R.string.error_txt_phone), toast());
        // The button stays enabled because no countdown was started.
        assertTrue(register.findViewById(R.id.btn_get_code).isEnabled());
        assertFalse(server.log().stream().anyMatch(l -> l.contains("login/")));
    }

    @Test
    public void agreementLinkShowsTheServedText() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        tap(register.findViewById(R.id.tv_service));
        ServiceActivity service = startNext(ServiceActivity.class);
        WebView web = service.findViewById(R.id.web_count);
        // The agreement text comes from the model's data, and the WebView's loaded data must
        // contain it.
        String agreement = model.data.getJSONObject("texts").getString("agreement");
        waitFor("agreement", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(agreement));
    }
}
