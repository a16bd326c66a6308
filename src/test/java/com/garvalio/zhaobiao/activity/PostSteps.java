package com.garvalio.zhaobiao.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvalio.zhaobiao.R;
import com.garvalio.zhaobiao.host.AppTest;
import com.garvalio.zhaobiao.host.Host;

import org.robolectric.shadows.ShadowDialog;

import standin.backend.Model;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

    /** Taps a view that has no click listener of its own (a radio button: it checks itself). */
    protected void press(View v) {
        v.performClick();
        idle();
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

    /** Waits until every request the app has made is answered and its callback has run. */
    protected void settle() {
        do {
            waitFor("answers", () -> !requestsRunning());
            idle();
        } while (requestsRunning());
    }

    private static boolean requestsRunning() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.isAlive() && "RequestUtil".equals(t.getName()));
    }

    /** In the shown picker, taps the rows with these texts (one per column, left to right), then 确定. */
    protected void pick(String... rows) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no picker shown", d != null && d.isShowing());
        for (String row : rows) {
            View v = find(d.getWindow().getDecorView(), row);
            assertNotNull("no row " + row, v);
            tap(v);
        }
        tap(find(d.getWindow().getDecorView(), "确定"));
    }

    /** The last shown view under root with exactly this text. */
    protected static View find(View root, String text) {
        View found = null;
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            found = root;
        }
        for (int i = 0; root.isShown() && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            found = v != null ? v : found;
        }
        return found;
    }

    /** The row views a RecyclerView shows now. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** Plays the device gallery: answers the started ACTION_GET_CONTENT with a new picture file. */
    protected void answerGallery(Activity a, String name) throws Exception {
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        File file = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("picture " + name).getBytes("UTF-8"));
        }
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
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
        if (list.getAdapter().getItemCount() > 0) {
            row(list, 0);
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            texts.addAll(id == 0 ? Host.texts(v) : Host.texts(v.findViewById(id)));
        }
        return texts;
    }

    protected static List<String> shown(Activity a) {
        return Host.texts(a.getWindow().getDecorView());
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
