package com.garvalio.zhaobiao.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.host.AppTest;
import com.garvalio.zhaobiao.host.Host;

import org.robolectric.shadows.ShadowDialog;

import standin.backend.Model;

import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The steps of the post tests (publishing, lists, details, cards): test-only helpers. */
public abstract class PostSteps extends AppTest {

    /** From the app's start, logged in: the centre button, then one of SortChoose's four choices. */
    protected <T extends Activity> T openForm(int choice, Class<T> form) throws Exception {
        MainActivity main = start(MainActivity.class);
        settle();
        tap(main.findViewById(R.id.img_protruding));
        SortChooseActivity sort = open(SortChooseActivity.class);
        for (int id : new int[]{R.id.tv_tb, R.id.tv_hy, R.id.tv_zy, R.id.tv_zs}) {
            assertTrue(sort.findViewById(id).isShown());
        }
        tap(sort.findViewById(choice));
        return open(form);
    }

    /** Logged in as this account from the app's start: the home tab has loaded the profile. */
    protected MainActivity loggedIn(String phone) {
        session(phone);
        MainActivity main = start(MainActivity.class);
        settle();
        return main;
    }

    /** A post of that account as its form publishes it (a precondition set in the stand-in's model). */
    protected Model.Post post(String phone, int kind, String type, String title, int city, int county, String isPublic) {
        Model.Post p = new Model.Post();
        p.uid = model.userByPhone(phone).id;
        p.kind = kind;
        p.type = type;
        p.title = title;
        p.province = city / 10000 * 10000;
        p.city = city;
        p.county = county;
        p.realname = "发布人";
        p.tel = phone;
        p.detail = "详情：" + title;
        p.require = "要求：" + title;
        p.intro = "介绍：" + title;
        p.isPublic = isPublic;
        return model.addPost(p);
    }

    /** A list screen (HomeTab4/5/6) after twenty new posts of that kind and type: two full pages. */
    protected <T extends Activity> T listing(Class<T> screen, int kind, String type, String title) {
        for (int i = 0; i < 20; i++) {
            post(SVIP, kind, type, title + i, 430100, 430104, "1");
        }
        loggedIn(ORDINARY);
        T list = start(screen);
        settle();
        return list;
    }

    /** Asks for the list's next page, as its last row does once it is laid out. */
    protected Runnable nextPage(RecyclerView list) {
        return () -> {
            layOut(list);
            idle();
        };
    }

    /** The loaded detail screen of a post, opened with its id and type as its list opens it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T detail(Class<T> screen, Model.Post p) throws Exception {
        T d = (T) start(new Intent(app, screen).putExtra("id", p.id + "").putExtra("type", p.type));
        settle();
        return d;
    }

    /** The texts of every row the list shows. */
    protected static List<String> rowTexts(RecyclerView list) {
        return titles(list, 0);
    }

    /** True when the account has the post in its collects (or footprints) in the stand-in. */
    protected static boolean marked(List<Model.Mark> marks, Model.Post p) {
        return marks.stream().anyMatch(m -> m.id == p.id);
    }

    /** The first activity the app has asked for since the last look that matches, or null (the rest is dropped). */
    protected Intent started(java.util.function.Predicate<Intent> which) {
        Intent i;
        while ((i = nextStarted()) != null) {
            if (which.test(i)) {
                return i;
            }
        }
        return null;
    }

    /** Starts the activity of that class that the app asked for (other requests are dropped). */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Class<T> type) throws Exception {
        Intent i = started(type);
        assertNotNull(type.getSimpleName() + " was not started", i);
        return (T) start(i);
    }

    protected Intent started(Class<? extends Activity> type) {
        return started(i -> i.getComponent() != null && i.getComponent().getClassName().equals(type.getName()));
    }

    /** The dial intent the app asked for, or null. */
    protected Intent dialled() {
        return started(i -> Intent.ACTION_DIAL.equals(i.getAction()));
    }

    /** My posts (Mine's 我的发布) on the given tab: the titles of its rows. */
    protected List<String> myPosts(int tab) {
        MyPushListActivity list = start(MyPushListActivity.class);
        settle();
        tap(list.findViewById(tab));
        settle();
        return titles(list.rey_view, R.id.tv_title);
    }

    /** A post list screen (HomeTab4/5/6) on the given tab: the texts of its rows. */
    protected List<String> listed(Class<? extends Activity> screen, int tab) {
        Activity list = start(screen);
        settle();
        tap(list.findViewById(tab));
        settle();
        return rowTexts((RecyclerView) list.findViewById(R.id.rey_view));
    }

    /** The texts of one view (id 0: all views) of every row the list shows. */
    protected static List<String> titles(RecyclerView list, int id) {
        List<String> texts = new java.util.ArrayList<>();
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            texts.addAll(id == 0 ? Host.texts(v) : Host.texts(v.findViewById(id)));
        }
        return texts;
    }

    protected static List<String> shown(Activity a) {
        return Host.texts(root(a));
    }

    protected static void assertShows(Activity a, String text) {
        assertTrue(text + " not in " + shown(a), shown(a).contains(text));
    }

    /** The shown dialog that shows the text, or null. */
    protected static Dialog shownDialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && Host.texts(d.getWindow().getDecorView()).contains(text)) {
                return d;
            }
        }
        return null;
    }

    protected static boolean dialogShows(String text) {
        return shownDialog(text) != null;
    }

    /** True when the text is drawn blurred (the app's MyTextUtil.textBlurry). */
    protected static boolean blurred(View text) {
        CharSequence t = ((TextView) text).getText();
        return t instanceof android.text.Spanned
                && ((android.text.Spanned) t).getSpans(0, t.length(), android.text.style.MaskFilterSpan.class).length > 0;
    }
}
