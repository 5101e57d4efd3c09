/*
 * Views a home-page goods-list child page gives its presenter: the host activity, the
 * pull-to-refresh layout and grid layout manager, the float button with its current/total counter
 * and back-to-top part, and the error-reload layout.
 */
package com.brivirex.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 首页商品列表子页面共有的视图：刷新、错误与首页的悬浮按钮
 */
public interface IndexTodayListView {

    Activity getHostActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    View getFloatBtnRoot();

    LinearLayout getLinearErrorReload();
}
