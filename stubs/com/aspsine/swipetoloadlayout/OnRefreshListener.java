/*
 * Stand-in for the SwipeToLoadLayout library (not served by any registry reachable here):
 * the refresh callback of its pull-to-refresh layout.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
