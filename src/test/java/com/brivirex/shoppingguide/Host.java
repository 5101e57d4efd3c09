package com.brivirex.shoppingguide;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yuandianvip.R;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.ShopServer;

/**
 * Test helper: the stand-in server on a free loopback port (the app pointed at it through
 * api.base.url), waiting for answers on the main thread, and reading the log and the screen.
 */
public final class Host {

    private static HttpServer server;
    private static int port;

    /** Starts the stand-in server once, or again on the same port after {@link #stopServer()}. */
    public static void startServer() throws Exception {
        if (server == null) {
            server = ShopServer.start(port);
            port = server.getAddress().getPort();
        }
        // each Robolectric sandbox (one per graphics mode) holds its own Host and server
        System.setProperty("api.base.url", "http://127.0.0.1:" + port + "/");
    }

    public static void stopServer() {
        server.stop(0);
        server = null;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** The messages logged under the stat tags (StatLogger's and the analytics stand-in's), in order. */
    public static List<String> statLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("StatLogger") || item.tag.equals("StatAgent")) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    /** The page a pager (by its id) shows at a position, from the fragment manager that holds it. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(FragmentManager manager, int pagerId, int position) {
        return (T) manager.findFragmentByTag("android:switcher:" + pagerId + ":" + position);
    }

    /** Taps tab i of a CustomTabLayout. */
    public static void tapTab(View tabLayout, int i) throws InterruptedException {
        ((ViewGroup) ((ViewGroup) tabLayout).getChildAt(0)).getChildAt(i).performClick();
        waitFor(() -> true);
    }

    /** The titles a goods list shows. */
    public static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_goods_title)).getText().toString());
        }
        return titles;
    }

    /** Presses and releases the back key. */
    public static void back(android.app.Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
