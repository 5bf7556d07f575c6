/*
 * Shows picked images as a grid and, while fewer than selectMax are picked, one add tile after
 * them. getItemCount and getItemViewType together decide whether the add tile exists and where it
 * sits. onBindViewHolder then wires that tile to the listener and each image's delete mark to
 * removal from the shared list. The list is held by reference, so the adapter and the caller
 * always see the same contents.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.solrolor.hopeartsschool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the picked images, followed by an add tile while fewer than selectMax are picked. The add
 * tile calls the listener; an image's delete mark takes it out of the list given to setList.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View types: an item is the add tile only at position list.size(); every earlier position is
     * a picture.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context mContext;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9 until setSelectMax is called; getItemCount compares list.size() with it.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list itself, so a deletion here shows in it too.
     */
    public void setList(List<LocalMedia> list) {
        // setList does not call notifyDataSetChanged, so the grid shows the new list only after
        // the adapter is told of the change.
        this.list = list;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile while there is room. With selectMax 9, three images give
        // 4 items with the tile last; nine images give 9 items and no tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // list.size() is a valid position only when getItemCount counted the add tile, so this
        // never marks a picture as TYPE_ADD.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_homework_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            holder.homeworkAdd.setVisibility(View.VISIBLE);
            holder.homeWorkDelete.setVisibility(View.GONE);
            holder.homeWorkImage.setImageResource(R.mipmap.home_work_add);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        holder.homeworkAdd.setVisibility(View.GONE);
        holder.homeWorkDelete.setVisibility(View.VISIBLE);
        LocalMedia media = list.get(position);
        // Loads the compressed file when compression ran, otherwise the original path.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(mContext).load(new File(path)).into(holder.homeWorkImage);
        // Recycled holders may have been the add tile, so its click handler is cleared here.
        holder.itemView.setOnClickListener(null);
        holder.homeWorkDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, because earlier deletions shift rows after
                // this holder was bound. The check skips holders that are no longer laid out and
                // stale indexes past the list's end.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // A full refresh rebinds every row and brings the add tile back once the count
                    // drops below selectMax.
                    notifyDataSetChanged();
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView homeWorkImage;
        LinearLayout homeworkAdd;
        ImageView homeWorkDelete;

        ViewHolder(View itemView) {
            super(itemView);
            homeWorkImage = (ImageView) itemView.findViewById(R.id.homeWorkImage);
            homeworkAdd = (LinearLayout) itemView.findViewById(R.id.homeworkAdd);
            homeWorkDelete = (ImageView) itemView.findViewById(R.id.homeWorkDelete);
        }
    }
}
