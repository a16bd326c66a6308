package com.garvalio.zhaobiao.host;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's side of the tests: points the app at the backend stand-in, runs the main looper while
 * the app's requests come back, and reads what a screen shows.
 */
public final class Host {

    private Host() {
    }

    /** The settings that replace the app's fixed server addresses with the stand-in's. */
    public static void pointAppAt(BackendServer server) {
        System.setProperty("api.base", server.baseUrl());
        System.setProperty("chat.base", server.baseUrl());
        System.setProperty("wechat.api.base", server.baseUrl());
    }

    /** Runs the main looper until the condition holds; false when it still fails after the timeout. */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** True while a thread of one of these names (the app's background work) is alive. */
    public static boolean running(String... names) {
        List<String> wanted = Arrays.asList(names);
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.isAlive() && wanted.contains(t.getName()));
    }

    /** Waits (without running the main looper) until no such thread is alive, at most 10 s. */
    public static void waitForThreads(String... names) {
        for (int i = 0; i < 500 && running(names); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
