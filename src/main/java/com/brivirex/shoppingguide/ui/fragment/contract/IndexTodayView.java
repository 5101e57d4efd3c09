/*
 * Adds a category page's goods list, its category id from getCid, the loading layout, the order
 * bar and the error reload button to the shared views.
 */
package com.brivirex.shoppingguide.ui.fragment.contract;

import android.widget.Button;
import android.widget.LinearLayout;

import com.brivirex.shoppingguide.ui.widget.BetterRecyclerView;
import com.brivirex.shoppingguide.ui.widget.GoodsListOrderByView;

/**
 * 首页分类子页面
 */
public interface IndexTodayView extends IndexTodayListView {

    BetterRecyclerView getRecyclerGoodsList();

    String getCid();

    LinearLayout getLinearLoading();

    GoodsListOrderByView getOrderView();

    Button getBtnErrorReload();
}
