/*
 * Stand-in for com.aspsine.swipetoloadlayout.OnLoadMoreListener of the SwipeToLoadLayout library,
 * written from the app's calls: told when SwipeToLoadLayout starts loading more.
 */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
