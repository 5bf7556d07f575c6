/*
 * Lists schools by name in a ListView with a letter header above the first school of each initial.
 * refreshData is the only way to set data: it stores the list, rebuilds sections and hmAlpha in
 * one pass, then notifies. getView reads sections by position, so both must come from the same
 * refreshData call.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.entity.AttendSchoolEntity;

import java.util.HashMap;
import java.util.List;

/**
 * Schools grouped under their initials. The list passed to refreshData must be sorted by initial so
 * each initial forms one run; the first row of a run shows the initial.
 */
public class SelectSchoolAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until refreshData is first called, which makes getCount return 0.
     */
    private List<AttendSchoolEntity> datas;
    /**
     * Holds an initial at the position where its run starts, null elsewhere.
     */
    public String[] sections;
    /**
     * Maps each initial to the position of its first school.
     */
    public HashMap<String, Integer> hmAlpha = new HashMap<>();

    public SelectSchoolAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * datas must not be null, since its size is read directly. A run starts wherever a row's
     * initial differs from the row before. For initials A, A, B, sections becomes [A, null, B] and
     * hmAlpha becomes {A=0, B=2}.
     */
    public void refreshData(List<AttendSchoolEntity> datas) {
        this.datas = datas;
        hmAlpha.clear();
        sections = new String[datas.size()];
        for (int i = 0; i < datas.size(); i++) {
            String currentStr = datas.get(i).getInitial();
            // The first row is compared against " ", so it starts a run unless its own initial is
            // exactly " ".
            String previewStr = (i >= 1) ? datas.get(i - 1).getInitial() : " ";
            if (!previewStr.equals(currentStr)) {
                // With an unsorted list such as A, B, A, put overwrites A's entry with 2, and A is
                // shown as a header twice.
                hmAlpha.put(currentStr, i);
                sections[i] = currentStr;
            }
        }
        // Notifies only after sections matches the new list, so getView never indexes an old
        // array.
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Caches both TextViews in the row's tag so recycled rows skip the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_school, parent, false);
            holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AttendSchoolEntity data = datas.get(position);
        // Recycled rows may have shown a header, so rows that start no run must hide it
        // explicitly.
        if (sections[position] != null) {
            holder.alpha.setText(sections[position]);
            holder.alpha.setVisibility(View.VISIBLE);
        } else {
            holder.alpha.setVisibility(View.GONE);
        }
        holder.tvName.setText(data.getName());
        return convertView;
    }

    static class ViewHolder {
        TextView alpha;
        TextView tvName;
    }
}
