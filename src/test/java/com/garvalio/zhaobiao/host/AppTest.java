package com.garvalio.zhaobiao.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garvalio.basecode.utils.SpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.backend.Model;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh backend stand-in for each test, the app pointed at it, and the
 * steps a user takes (start a screen, type, tap, wait for the answer).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The seed accounts of the stand-in's data file (svip with an approved company, vip, ordinary). */
    public static final String SVIP = "13800000001", VIP = "13800000002", ORDINARY = "13800000003";
    public static final String PASSWORD = "abc123456";

    protected BackendServer server;
    protected Model model;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        model = server.model;
        Host.pointAppAt(server);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Starts the activity as Android would (created, started, resumed, laid out). */
    protected <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Starts the activity of the intent as Android would. */
    protected Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity that the app asked Android to start, or null. */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Starts the next activity the app asked for, after checking that it is of the given class. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T startNext(Class<T> type) throws Exception {
        Intent intent = nextStarted();
        assertNotNull("no activity was started", intent);
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(type.getName()));
        return (T) start(intent);
    }

    protected void type(EditText field, String text) {
        field.setText(text);
    }

    protected void tap(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        idle();
    }

    /** Runs what the main looper has queued. */
    protected void idle() {
        Host.waitUntil(() -> true, 0);
    }

    /** Runs the main looper until the condition holds (the app's requests come back meanwhile). */
    protected void waitFor(String what, BooleanSupplier condition) {
        assertTrue("timed out waiting for " + what, Host.waitUntil(condition, 10000));
    }

    /** The text of the latest toast, or null. */
    protected String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with the text. */
    protected void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    /** Gives the app the session that a login with this account stores (the host seeds it). */
    protected Model.User session(String phone) {
        Model.User user = model.userByPhone(phone);
        SpHelper.setString(app, "userAccessToken", model.issueToken(user));
        SpHelper.setString(app, "is_finish", user.finished ? "1" : "0");
        return user;
    }
}
