/*
 * Hosts the editor web page. initWebView installs clients that drive the progress bar and stop the
 * pull-to-refresh spinner. loadData opens the page under the API base URL, and refresh reloads
 * whatever page is showing. onKeyDown walks back through web history before the back key reaches
 * the activity.
 */
package com.brivirex.shoppingguide.presenter.fpresenter;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brivirex.shoppingguide.presenter.fpresenter.contract.IIndexEditorSayPresenter;
import com.brivirex.shoppingguide.ui.fragment.view.IndexEditorSayListener;
import com.brivirex.shoppingguide.util.Api;

/**
 * 首页小编说：网页、加载进度、下拉刷新与网页内返回
 */
public class IndexEditorSayPresenter implements IIndexEditorSayPresenter {

    private final IndexEditorSayListener listener;

    public IndexEditorSayPresenter(IndexEditorSayListener listener) {
        this.listener = listener;
    }

    @Override
    public void initWebView() {
        listener.getWebView().getSettings().setJavaScriptEnabled(true);
        listener.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                listener.getProgressBar().setProgress(newProgress);
                // The bar stays visible below 100 and hides once loading completes.
                listener.getProgressBar().setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        listener.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Ends the spinner started by pull-to-refresh whenever any page finishes loading.
                listener.getSwipeToLoadLayout().setRefreshing(false);
            }
        });
    }

    @Override
    public void loadData() {
        listener.getWebView().loadUrl(Api.baseUrl(listener.getHostActivity()) + "editor");
    }

    @Override
    public void refresh() {
        // Reloads the current page, which may be a linked page rather than the editor start page.
        listener.getWebView().reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && listener.getWebView().canGoBack()) {
            listener.getWebView().goBack();
            // Consumed, so the activity does not also act on this back press; false lets the
            // caller run its default handling.
            return true;
        }
        return false;
    }
}
