/*
 * Views the editor-say page exposes: the web view that shows the page, its progress bar, the
 * pull-to-refresh layout and the host activity.
 */
package com.brivirex.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

/**
 * 首页小编说页面
 */
public interface IndexEditorSayListener {

    AdvancedWebView getWebView();

    ProgressBar getProgressBar();

    SwipeToLoadLayout getSwipeToLoadLayout();

    Activity getHostActivity();
}
