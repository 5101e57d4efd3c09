/*
 * Views a goods-list page gives its presenter: the host activity, the goods RecyclerView with its
 * linear layout manager and pull-to-refresh layout, the empty, loading and error-reload layouts
 * with the reload button, and the float button with its current/total counter and back-to-top
 * part.
 */
package com.brivirex.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brivirex.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * 咚咚抢商品列表页共有的视图：列表、刷新、错误、空视图、加载中与悬浮按钮
 */
public interface GoodsListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerGoodsList();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseView();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatBtnToTop();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
