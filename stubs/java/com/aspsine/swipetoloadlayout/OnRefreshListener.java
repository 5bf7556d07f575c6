/*
 * Stand-in for com.aspsine.swipetoloadlayout.OnRefreshListener of the SwipeToLoadLayout library,
 * written from the app's calls: told when SwipeToLoadLayout starts refreshing.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
