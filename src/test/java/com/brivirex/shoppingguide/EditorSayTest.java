/*
 * Tests the editor-say tab, MainActivity tab 3, through Robolectric's ShadowWebView. setUp starts
 * the server, opens the tab and takes the web view from the swipe_target id. The tests check the
 * URL loaded, how the progress bar follows progress, that pull-to-refresh reloads and stops on
 * page finish, and that back walks the web history before it leaves the activity.
 */
package com.brivirex.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivirex.shoppingguide.ui.activity.MainActivity;
import com.yuandianvip.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class EditorSayTest {

    private MainActivity activity;
    private View page;
    private WebView webView;
    private ShadowWebView shadow;

    @Before
    public void setUp() throws Exception {
        Host.startServer();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.tapTab(activity.findViewById(R.id.main_tab), 3);
        page = ((android.support.v4.app.Fragment) Host.page(activity.getSupportFragmentManager(), R.id.main_viewpager, 3)).getView();
        webView = (WebView) page.findViewById(R.id.swipe_target);
        shadow = shadowOf(webView);
    }

    @Test
    public void theEditorPageLoadsWithProgressAndPullingDownReloadsIt() {
        // The expected URL is built from the same system property that Api.baseUrl prefers, so the
        // page has to honor that override.
        assertEquals(System.getProperty("api.base.url") + "editor", shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        ProgressBar progress = (ProgressBar) page.findViewById(R.id.progress_webview_editor_say);
        // Calls the chrome client directly to simulate progress: 40 shows the bar at 40, and 100
        // hides it.
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page.findViewById(R.id.swipeToLoadLayout);
        // Starting a refresh must cause exactly one reload, and the refresh ends only when the web
        // client reports the page finished.
        swipe.setRefreshing(true);
        assertEquals(1, shadow.getReloadInvocations());
        shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void backGoesBackThroughTheWebHistoryThenLeaves() {
        // the pages the web view has shown: the editor page, then a link followed from it
        shadow.pushEntryToHistory(shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory(System.getProperty("api.base.url") + "search?q=x");
        // With two history entries the first back steps back one page and keeps the activity open;
        // with one entry left, the second back finishes it.
        Host.back(activity);
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        assertEquals(System.getProperty("api.base.url") + "editor", webView.getOriginalUrl());
        Host.back(activity);
        assertTrue(activity.isFinishing());
    }
}
