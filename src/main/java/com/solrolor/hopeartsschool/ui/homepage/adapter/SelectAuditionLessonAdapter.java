/*
 * Backs a ListView of audition lessons, one row per list entry, showing each lesson's lesson_num.
 * Clicking a row passes that row's DataBean to the AuditionListener. The list is kept by
 * reference, so a caller that changes it must notify the adapter.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionLessonResponse;

import java.util.List;

/**
 * Rows of the audition-lesson popup, one per lesson. Tapping a row hands its lesson to the
 * listener. The list is the popup's own, refilled in place.
 */
public class SelectAuditionLessonAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Shared with the caller, not copied; a null list yields no rows.
     */
    private List<GetAuditionLessonResponse.ResultBean.DataBean> datas;
    private AuditionListener mListener;

    public interface AuditionListener {
        void audition(GetAuditionLessonResponse.ResultBean.DataBean data);
    }

    public SelectAuditionLessonAdapter(Context context, List<GetAuditionLessonResponse.ResultBean.DataBean> datas,
                                       AuditionListener listener) {
        this.mContext = context;
        this.datas = datas;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across refills.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one but looks up the TextView on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_audition_lesson, parent, false);
        }
        TextView tvLesson = (TextView) convertView.findViewById(R.id.tv_lesson);
        // Final so the click handler captures this row's lesson. Every bind replaces the handler,
        // so a recycled row never reports its previous lesson.
        final GetAuditionLessonResponse.ResultBean.DataBean data = datas.get(position);
        // String.valueOf makes the field plain text, so setText never reads a number as a resource
        // id.
        tvLesson.setText(String.valueOf(data.lesson_num));
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.audition(data);
                }
            }
        });
        return convertView;
    }
}
