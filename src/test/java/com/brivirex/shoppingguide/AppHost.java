package com.brivirex.shoppingguide;

import android.view.View;

import com.brivirex.shoppingguide.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start in its host: the stand-in server, then MainActivity under Robolectric; prints
 * what each tab shows and what was logged. Run with: mvn test -Dtest=AppHost
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        Host.startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tabs = activity.findViewById(com.yuandianvip.R.id.main_tab);
        // The loop covers the four main tabs, and each page is read after its background requests
        // have had time to answer.
        for (int tab = 0; tab < 4; tab++) {
            Host.tapTab(tabs, tab);
            Thread.sleep(500);
            Host.waitFor(() -> true);
            android.support.v4.app.Fragment page = Host.page(activity.getSupportFragmentManager(), com.yuandianvip.R.id.main_viewpager, tab);
            // Nothing is asserted; the page texts and the logs, including failed requests, are
            // printed for reading.
            System.out.println("== tab " + tab + ": " + Host.texts(page.getView()));
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg);
        }
    }
}
