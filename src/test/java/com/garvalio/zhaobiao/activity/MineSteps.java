package com.garvalio.zhaobiao.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvalio.zhaobiao.host.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import standin.backend.Model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the membership and Mine tests share: open a tab, find and tap texts, play the gallery. */
public abstract class MineSteps extends AppTest {
    protected ActivityController<MainActivity> main;

    /** Gives the account a session, starts the app and opens the tab; returns the tab's fragment. */
    protected <F extends Fragment> F openTab(String phone, int tabId, Class<F> type) {
        session(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        choose(main.get().findViewById(tabId));
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("tab not shown: " + type.getSimpleName());
    }

    protected void backToMain() { // from a screen opened over it
        main.pause().resume();
        idle();
    }

    /** Taps a radio button (it gets checked; it has no click listener of its own). */
    protected void choose(View radio) {
        radio.performClick();
        idle();
    }

    private static TextView withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected void type(View root, int id, String text) {
        type((android.widget.EditText) root.findViewById(id), text);
    }

    protected static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected void waitForText(View root, int id, String text) {
        waitFor(text, () -> text.equals(text(root, id)));
    }

    protected static Dialog dialog() { // the one shown last
        return ShadowDialog.getLatestDialog();
    }

    protected static View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    /** Chooses rows in the picker shown last, column by column, and confirms. */
    protected void pick(String... rows) {
        for (String row : rows) {
            tap(withText(dialogView(), row));
        }
        tap(withText(dialogView(), "确定"));
    }

    /** Waits until the list shows row n and returns its view. */
    protected View row(RecyclerView list, int n) {
        waitFor("row " + n, () -> list.findViewHolderForAdapterPosition(n) != null);
        return list.findViewHolderForAdapterPosition(n).itemView;
    }

    protected void tapRow(RecyclerView list, int n) {
        tap(row(list, n));
    }

    /** Plays the device gallery: answers the screen's image request with a new file. */
    protected void galleryAnswers(Activity screen, String name) throws Exception {
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), ("image " + name).getBytes("UTF-8"));
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** How many of the app's log messages contain the text (its callbacks log what they got). */
    protected long appLogged(String text) {
        return ShadowLog.getLogs().stream().filter(l -> String.valueOf(l.msg).contains(text)).count();
    }

    protected void waitForAppLog(String text) {
        waitFor("app log " + text, () -> appLogged(text) > 0);
    }

    protected long logged(String text) {
        return server.log().stream().filter(l -> l.contains(text)).count();
    }

    /** The id of the stand-in's post of that kind (1 library, 2 talent, 3 studio, 4 franchise). */
    protected int post(int kind, String title) {
        for (Model.Post p : model.posts.values()) {
            if (p.kind == kind && p.title.equals(title)) {
                return p.id;
            }
        }
        throw new AssertionError("no post " + title);
    }

    /** A collect or footprint mark (kind = the mine/collect type), as the stand-in keeps them. */
    protected static void mark(List<Model.Mark> marks, int kind, int id) {
        Model.Mark m = new Model.Mark();
        m.kind = kind;
        m.id = id;
        marks.add(0, m);
    }
}
