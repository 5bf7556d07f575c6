/*
 * Wraps a view as a RecyclerView row without binding any data to it.
 */
package com.solrolor.hopeartsschool.ui.message.adapter.viewholder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
