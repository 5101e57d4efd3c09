/*
 * Views the Ddq home page exposes: the slot ViewPager, the host activity, the tab background and
 * the loading layout, plus the page itself as a BaseFragment.
 */
package com.brivirex.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.brivirex.shoppingguide.ui.widget.HackyViewPager;

/**
 * 首页咚咚抢页面
 */
public interface IndexDdqListener {

    HackyViewPager getViewPager();

    Activity getHostActivity();

    RelativeLayout getTabBackground();

    LinearLayout getLoadingLayout();

    BaseFragment getBaseFragment();
}
