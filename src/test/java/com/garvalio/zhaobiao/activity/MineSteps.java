package com.garvalio.zhaobiao.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garvalio.zhaobiao.host.AppTest;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import standin.backend.Model;

/** Steps the membership and Mine tests share: open a tab, wait for its texts, mark posts. */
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

    protected void type(View root, int id, String text) {
        type((android.widget.EditText) root.findViewById(id), text);
    }

    protected void waitForText(View root, int id, String text) {
        waitFor(text, () -> text.equals(text(root, id)));
    }

    protected void tapRow(RecyclerView list, int n) {
        tap(row(list, n));
    }

    /** How many of the app's log messages contain the text (its callbacks log what they got). */
    protected long appLogged(String text) {
        return ShadowLog.getLogs().stream().filter(l -> String.valueOf(l.msg).contains(text)).count();
    }

    protected void waitForAppLog(String text) {
        waitFor("app log " + text, () -> appLogged(text) > 0);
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
