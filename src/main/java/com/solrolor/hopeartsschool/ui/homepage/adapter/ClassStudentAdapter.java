/*
 * Shows class students as selectable rows and reports each toggle to a listener. Binding only
 * attaches the model and a click handler. A tap flips the model's isSelect flag, swaps the tick
 * icon and the row background to match, then calls studentSelect with the new state.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentsResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder.ClassStudentViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;

/**
 * <p> Project HopeArtsSchool. </p>
 */

public class ClassStudentAdapter extends BaseAdapter<ClassStudentViewHolder, ClassStudentsResponse.ResultBean.DataBean> {

    private OnStudentSelectListener listener;

    public ClassStudentAdapter(Context context, OnStudentSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void addViewHolderData(final ClassStudentViewHolder holder, final int position) {
        // The click handler reads holder.model when it is tapped, not when it is bound, so a
        // recycled holder toggles whichever student it was last bound to.
        holder.model = mModel.get(position);

        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.model.isSelect = !holder.model.isSelect;
                if(holder.model.isSelect) {
                    holder.ivSelectStatus.setImageResource(R.mipmap.ic_select_all);
                    holder.llContainer.setBackgroundResource(R.drawable.bg_corner_stroke_theme);
                }else{
                    holder.ivSelectStatus.setImageResource(R.mipmap.ic_unselect_all);
                    holder.llContainer.setBackgroundResource(R.drawable.bg_corner_white);
                }
                // The listener is called on every tap, so the constructor must be given a non-null
                // listener. The model is passed after its flag has flipped.
                listener.studentSelect(holder.model, holder.model.isSelect);
            }
        });
    }

    @NonNull
    @Override
    public ClassStudentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_class_student, parent, false);
        return new ClassStudentViewHolder(contentView);
    }

    public interface OnStudentSelectListener{

        void studentSelect(ClassStudentsResponse.ResultBean.DataBean model, boolean isSelect);
    }

}
