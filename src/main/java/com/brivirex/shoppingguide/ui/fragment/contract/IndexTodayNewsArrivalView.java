/*
 * Adds the new-arrival list and a header reset to the shared list-page views.
 */
package com.brivirex.shoppingguide.ui.fragment.contract;

import android.support.v7.widget.RecyclerView;

/**
 * 首页新货子页面
 */
public interface IndexTodayNewsArrivalView extends IndexTodayListView {

    RecyclerView getRecyclerNewsArrival();

    void resetHeader();
}
