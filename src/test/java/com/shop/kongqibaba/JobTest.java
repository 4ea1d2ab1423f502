package com.shop.kongqibaba;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.kongqibaba.data.SharedPreferencesUtils;
import com.shop.kongqibaba.network.api.HttpLoader;
import com.shop.kongqibaba.server.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Base of the jobs' tests: the app against a fresh backend stand-in, reached through the server setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected Server server;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        server = Server.start();
        System.setProperty("kongqibaba.server", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        // HttpLoader keeps its first client for the process; each test has a new Application.
        Field loader = HttpLoader.class.getDeclaredField("httpLoader");
        loader.setAccessible(true);
        loader.set(null, null);
        // A new default EventBus: screens of earlier tests are never destroyed and would still get the events.
        Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        app.onCreate();
    }

    @After
    public void stopBackend() {
        // Replies still on their way would reach the next test's main looper: end them here.
        okhttp3.Dispatcher calls = com.fenrefen.okhttpmanager.OkManager.getInstance().getOkHttpClient().dispatcher();
        calls.cancelAll();
        long end = System.currentTimeMillis() + 5000;
        while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.yield();
        System.clearProperty("kongqibaba.server");
        server.stop();
    }

    /** Logs the phone's user in on the server and saves its token as LoginActivity does. */
    protected void loggedIn(String phone) {
        SharedPreferencesUtils.setParam(app, "token", server.login(phone));
        com.shop.kongqibaba.data.UserSession.getInstance().setUserLogin(app, true);
    }

    /** Points the server setting at a closed port of this machine: every request from now on fails. */
    protected static void serverUnreachable() throws java.io.IOException {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            System.setProperty("kongqibaba.server", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
    }

    /** Runs the main looper until the condition holds (OkHttp answers on its own threads). */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static void idleFor(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next Activity the app started, or fails. */
    protected Intent nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null) fail("no activity started");
        return next;
    }

    /** The texts of the shown TextViews (buttons included) under the view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Taps the shown text under the view as a user would: the nearest view around it that takes clicks. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) fail("no \"" + text + "\" in " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Logs the phone's user in and sends its token as MainActivity does at the start, for screens started directly. */
    protected com.shop.kongqibaba.server.Store.User signedIn(String phone) {
        loggedIn(phone);
        com.shop.kongqibaba.data.GlobalStore.getInStance().map.put("authorization", (String) SharedPreferencesUtils.getParam(app, "token", ""));
        return server.store().byPhone(phone);
    }

    /** The header store is static: no test leaves its token to the next. */
    @After
    public void forgetToken() {
        com.shop.kongqibaba.data.GlobalStore.getInStance().map.remove("authorization");
    }

    /** ButterKnife's click debounce is static and re-enabled by a post that a test's end drops: each test starts clickable. */
    @Before
    public void clicksEnabled() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** The text of the latest toast, shown by utilcode's ToastUtils (own view) or by Toast.makeText; null if none. */
    protected static String toast() {
        if (org.robolectric.shadows.ShadowToast.getLatestToast() == null) return null;
        View own = org.robolectric.shadows.ShadowToast.getLatestToast().getView();
        TextView text = own == null ? null : own.findViewById(android.R.id.message);
        return text != null ? text.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
