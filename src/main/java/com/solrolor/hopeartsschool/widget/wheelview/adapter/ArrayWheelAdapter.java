/*
 * Serves a plain array to a wheel, by index count and position.
 */
package com.solrolor.hopeartsschool.widget.wheelview.adapter;

import android.content.Context;

import com.solrolor.hopeartsschool.widget.pickerview.adapter.WheelAdapter;

/**
 * A wheel of the array's items, shown by their toString.
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    @Override
    public Object getItem(int index) {
        // An index outside the array yields an empty string instead of throwing.
        return index >= 0 && index < items.length ? items[index] : "";
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public int indexOf(Object o) {
        for (int i = 0; i < items.length; i++) {
            // Null-aware equality; -1 means absent.
            if (items[i] == null ? o == null : items[i].equals(o)) {
                return i;
            }
        }
        return -1;
    }
}
