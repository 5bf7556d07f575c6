package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassFilterResponse;

/**
 * Rows of the branch filter list: each shows the branch name and a check image that reflects the
 * branch's isCheck flag.
 */
public class BranchFilterAdapter extends BaseRecyclerAdapter<ClassFilterResponse.ResultBean.BranchBean> {
    /**
     * Called when RecyclerView needs a new {@link RecyclerView.ViewHolder} of the given type to represent
     * an item.
     * <p>
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     * <p>
     * The new ViewHolder will be used to display items of the adapter using
     * {@link #onBindViewHolder(RecyclerView.ViewHolder, int)}. Since it will be re-used to display different
     * items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary {@link View#findViewById(int)} calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     * @see #getItemViewType(int)
     * @see #onBindViewHolder(RecyclerView.ViewHolder, int)
     */
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params of the XML root take effect.
        View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_condtion, parent, false);
        return new ViewHolder(parentView);
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at the given
     * position.
     * <p>
     * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the <code>position</code> parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use {@link RecyclerView.ViewHolder#getAdapterPosition()} which will
     * have the updated adapter position.
     *
     * @param viewHolder The ViewHolder which should be updated to represent the contents of the
     *                   item at the given position in the data set.
     * @param i          The position of the item within the adapter's data set.
     * @param gradeBean  The branch shown at this position.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int i, ClassFilterResponse.ResultBean.BranchBean gradeBean) {
        // The cast holds because onCreate always returns this ViewHolder type.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvValue.setText(gradeBean.getName());
        // Both branches load an image, so a recycled row never keeps the check state of the branch
        // it showed before.
        if(gradeBean.isCheck()){
            Glide.with(holder.itemView.getContext()).load(R.mipmap.ic_select_all).into(holder.checkBox);
        }else{
            Glide.with(holder.itemView.getContext()).load(R.mipmap.ic_unselect_all).into(holder.checkBox);
        }
    }

    /**
     * Fields are filled by ButterKnife, so the ids tvValue and checkBox must exist in
     * item_filter_condtion.
     */
    class ViewHolder extends BaseRecyclerAdapter<ClassFilterResponse.ResultBean.BranchBean>.Holder{
        @Bind(R.id.tvValue)
        TextView tvValue;
        @Bind(R.id.checkBox)
        ImageView checkBox;
        public ViewHolder(View itemView) {
            super(itemView);
            // The fields stay null until this bind runs, and onBind relies on them being set.
            ButterKnife.bind(this,itemView);
        }
    }
}
