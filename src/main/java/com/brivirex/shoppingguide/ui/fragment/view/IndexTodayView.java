/*
 * Views the home page exposes to its presenter: the title logo and hot-search text, the grid, the
 * ViewPager with its CustomTabLayout and the line under the indicator, the error-reload layout,
 * and the draggable float view with its ad image. getFragment returns the page as a BaseFragment.
 */
package com.brivirex.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivirex.shoppingguide.ui.widget.DragFloatView;
import com.brivirex.shoppingguide.ui.widget.HackyViewPager;
import com.brivirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 首页（今日推荐）页面
 */
public interface IndexTodayView {

    LinearLayout getTitleLogoLayout();

    TextView getTvTitleHotSearchDesc();

    ImageView getImageTitleLogo();

    Activity getHostActivity();

    BaseFragment getFragment();

    GridView getGridView();

    HackyViewPager getViewPager();

    CustomTabLayout getCustomTabLayout();

    LinearLayout getLinearErrorReload();

    DragFloatView getDragFloatView();

    ImageView getImageFloatIndexAd();

    View getViewCutLineIndicator();
}
