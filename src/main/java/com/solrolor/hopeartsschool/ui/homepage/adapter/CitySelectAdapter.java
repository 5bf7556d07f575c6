/*
 * The adapter starts with an empty list and shows nothing until updateItems is called. Each call
 * replaces the whole list and rebinds every row. When a row is bound, its click handler captures
 * that row's CityEntity and position. A tap passes both to the listener through the three-argument
 * onItemClick, so a listener must override that form to receive it.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.entity.CityEntity;
import com.solrolor.hopeartsschool.ui.base.RecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per area of the level being shown. updateItems swaps in another level's list; a tap hands
 * the row's CityEntity and position to the listener.
 */
public class CitySelectAdapter extends RecyclerView.Adapter<CitySelectAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Created empty and never replaced, so getItemCount returns 0 before the first update, never
     * null.
     */
    private List<CityEntity> mItems = new ArrayList<>();
    private RecyclerViewItemClickListener itemClickListener;

    public CitySelectAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * May be left unset or set to null; taps are then ignored.
     */
    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Copies the items, so the caller may keep changing its own list.
     */
    public void updateItems(List<CityEntity> items) {
        // Cleared before adding. If the caller passes this adapter's own list, clearing empties it
        // first and no rows remain; a null argument makes addAll throw.
        mItems.clear();
        mItems.addAll(items);
        // Rows are not diffed, so every visible row is rebound with its new entity and position.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_city_select, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CityEntity entity = mItems.get(position);
        holder.tvCityName.setText(entity.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Calls the three-argument form. A listener that overrides only the
                    // four-argument one gets nothing, because the default three-argument method is
                    // empty.
                    itemClickListener.onItemClick(v, entity, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCityName;

        ViewHolder(View itemView) {
            super(itemView);
            tvCityName = (TextView) itemView.findViewById(R.id.tv_city_name);
        }
    }
}
