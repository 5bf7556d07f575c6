package com.solrolor.hopeartsschool.widget.pickerview.adapter;

/**
 * The items a wheel shows; the wheel draws each item's text (String.valueOf).
 */
public interface WheelAdapter {

    Object getItem(int index);

    int getItemsCount();

    /**
     * The index of the item, as the wheel positions it.
     */
    int indexOf(Object o);
}
