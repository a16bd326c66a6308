package com.garvalio.zhaobiao.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garvalio.basecode.utils.SpHelper;
import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.activity.LoginActivity;
import com.garvalio.zhaobiao.activity.MainActivity;
import com.garvalio.zhaobiao.base.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.backend.Model;

import static org.junit.Assert.assertEquals;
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

    /**
     * The app's requests and chat logins of this test end before the next test starts (their
     * answers would reach its main looper), and the screens this test opened leave AppManager's
     * stack (on a device they leave it when destroyed; here they are never destroyed).
     */
    @After
    public void stopBackend() {
        Host.waitForThreads("RequestUtil", "EMClient-login");
        server.stop();
        AppManager.finishAllActivity();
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

    /** Taps a radio button (it gets checked; it has no click listener of its own). */
    protected void choose(View radio) {
        radio.performClick();
        idle();
    }

    /** Waits until every request the app has made is answered and its callback has run. */
    protected void settle() {
        do {
            waitFor("answers", () -> !Host.running("RequestUtil"));
            idle();
        } while (Host.running("RequestUtil"));
    }

    /**
     * Takes the steps one after another before any answer to their requests has run on screen; the
     * answers then run in the order of the steps, as when an earlier answer comes back late.
     */
    protected void answersAfter(Runnable... steps) {
        for (Runnable step : steps) {
            synchronized (model) { // the stand-in answers nothing while the step runs
                step.run();
            }
            Host.waitForThreads("RequestUtil");
        }
        settle();
    }

    /**
     * The list's next page fails once (the session has run out) and is asked again when the rows
     * are bound again, as scrolling back to the list's end binds them.
     */
    protected void nextPageFailsOnceThenLoads(RecyclerView list) {
        int shown = list.getAdapter().getItemCount();
        String token = SpHelper.getString(app, "userAccessToken");
        for (String session : new String[]{"expired", token}) {
            SpHelper.setString(app, "userAccessToken", session);
            list.getAdapter().notifyDataSetChanged();
            layOut(list);
            settle();
        }
        assertTrue(list.getAdapter().getItemCount() > shown);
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

    /** How many of the stand-in's log lines contain the text. */
    protected long logged(String text) {
        return server.log().stream().filter(l -> l.contains(text)).count();
    }

    /** Types the account into the login screen and taps login. */
    protected void logIn(LoginActivity login, String phone, String password) {
        type(login.findViewById(R.id.edt_phone), phone);
        type(login.findViewById(R.id.edt_pwd), password);
        tap(login.findViewById(R.id.btn_login));
    }

    /** Logs in through the login screen (which also logs in to the chat service); the home screen it opens. */
    protected MainActivity logIn(String phone) throws Exception {
        LoginActivity login = start(LoginActivity.class);
        logIn(login, phone, PASSWORD);
        waitForToast("登录成功");
        return startNext(MainActivity.class);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(root(screen), id);
    }

    protected static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    /** The first shown TextView under root with exactly this text, or null. */
    protected static TextView find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The views of the type under root, in layout order. */
    protected static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(all(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    protected static <T extends View> T find(View root, Class<T> type) {
        List<T> found = all(root, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The dialog shown last, or null. */
    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    /** In the picker shown last, taps the row of each column (left to right), then 确定. */
    protected void pick(String... rows) {
        Dialog picker = dialog();
        assertTrue("no picker shown", picker != null && picker.isShowing());
        for (int c = 0; c < rows.length; c++) { // a tap rebuilds the columns
            TextView row = find(all(picker.getWindow().getDecorView(), ScrollView.class).get(c), rows[c]);
            assertNotNull("no row " + rows[c], row);
            tap(row);
        }
        tap(find(picker.getWindow().getDecorView(), "确定"));
    }

    /** Lays the list out as a frame would, so that it shows its rows. */
    protected static void layOut(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** Waits until the list shows row n of the app's data (not the adapter's empty view) and returns it. */
    protected View row(RecyclerView list, int n) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        waitFor("row " + n, () -> {
            RecyclerView.Adapter<?> a = list.getAdapter();
            if (a == null || (a instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) a).getData().size() : a.getItemCount()) <= n) {
                return false;
            }
            if (list.findViewHolderForAdapterPosition(n) == null) {
                layOut(list);
            }
            return (holder[0] = list.findViewHolderForAdapterPosition(n)) != null;
        });
        return holder[0].itemView;
    }

    /** Plays the device gallery: answers the screen's image request (ACTION_GET_CONTENT) with a new file. */
    protected File galleryAnswers(Activity screen, String name) throws Exception {
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), ("image " + name).getBytes("UTF-8"));
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        return file;
    }
}
