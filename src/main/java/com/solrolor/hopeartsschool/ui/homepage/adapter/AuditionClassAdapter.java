/*
 * Lists trial classes through the shared BaseAdapter and routes two buttons on each row to an
 * IAuditionOperateListener. Each row's select-time and recent-course buttons report that class's
 * id and name. With the one-argument constructor there is no listener, and this code attaches no
 * handlers to those buttons.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionClassResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.AuditionClassViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class AuditionClassAdapter extends BaseAdapter<AuditionClassViewHolder, GetAuditionClassResponse.ResultBean.DataBean> {
    private IAuditionOperateListener operateListener;

    public AuditionClassAdapter(Context context) {
        super(context);
    }

    public AuditionClassAdapter(Context context, BaseViewHolder.OnItemListener<GetAuditionClassResponse.ResultBean.DataBean> onItemListener, IAuditionOperateListener operateListener) {
        super(context, onItemListener);
        this.operateListener = operateListener;
    }

    @Override
    protected void addViewHolderData(AuditionClassViewHolder holder, final int position) {
        // mModel comes from BaseAdapter; the holder keeps the entry it is bound to.
        holder.model = mModel.get(position);
        // Handlers are attached only when a listener exists. Each one looks up the entry again
        // when clicked, using the position captured when the row was bound.
        if (operateListener != null) {
            holder.tvSelectCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operateListener.selectCourseTime(mModel.get(position).id,mModel.get(position).name);
                }
            });
            holder.tvRecentlyCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    operateListener.selectRecentlyCourse(mModel.get(position).id,mModel.get(position).name);
                }
            });
        }


    }

    @NonNull
    @Override
    public AuditionClassViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context and attachToRoot set to false, so the
        // RecyclerView adds the row itself.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_audition_class, parent, false);
        return new AuditionClassViewHolder(contentView);
    }

    /**
     * Receives clicks on the two row buttons; both methods are given the class's id and name.
     */
    public interface IAuditionOperateListener {
        void selectCourseTime(String id,String name);                //选择上课时间

        void selectRecentlyCourse(String id,String name);
    }
}
