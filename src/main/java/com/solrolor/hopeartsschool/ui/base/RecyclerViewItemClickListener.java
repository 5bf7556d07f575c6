package com.solrolor.hopeartsschool.ui.base;

import android.view.View;

/**
 * Click on a list row. Adapters that tell kinds of rows apart pass a type (the organisation list
 * gives 0 for a group and 1 for a person); the others leave it out. A listener overrides the form
 * its adapter calls.
 */
public interface RecyclerViewItemClickListener {

    default void onItemClick(View view, Object data, int position) {
    }

    default void onItemClick(View view, Object data, int position, int type) {
        onItemClick(view, data, position);
    }
}
