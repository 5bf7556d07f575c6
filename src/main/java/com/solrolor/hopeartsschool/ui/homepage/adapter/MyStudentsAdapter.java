/*
 * Shows students in a list grouped by the letter from getCharacter, with a letter header on the
 * first row of each group. refreshData records in the static hmAlpha and sections where each
 * letter's group begins, so other code can look up the first row of a letter; these statics are
 * shared by every instance. Equal letters must sit next to each other, since grouping compares
 * only neighbouring rows. getView fills each row with avatar, name, classes, birthday and counts,
 * wires four buttons to the ArtCtrlClickListener for uploading and viewing works and silhouettes,
 * and wires a phone button to PhoneCallBack.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.coding.qzy.baselibrary.utils.background.view.BLTextView;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.entity.MyStudentEntity;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.glide.UGlide;

import java.util.HashMap;
import java.util.List;

public class MyStudentsAdapter extends BaseAdapter {
    private Activity activity;
    private List<MyStudentEntity> datas;
    /**
     * One slot per row, holding the letter only where a new group begins and null elsewhere.
     */
    public static String[] sections;// 存放存在的汉语拼音首字母
    /**
     * Maps each letter to the first row index of its group; a letter that appears in two separate
     * runs is put twice and the later start wins.
     */
    public static HashMap<String, Integer> hmAlpha;// 存放每个字母开始的item位置
    private PhoneCallBack mListener;

    public interface PhoneCallBack {
        void callStudent(MyStudentEntity entity);
    }

    public MyStudentsAdapter(Activity activity, PhoneCallBack callBack) {
        this.activity = activity;
        mListener = callBack;
    }

    /**
     * Keeps a reference to the given list, which must not be null because its size is read below.
     */
    public void refreshData(List<MyStudentEntity> datas) {
        this.datas = datas;

        // 重置数据
        if (hmAlpha == null) {
            hmAlpha = new HashMap();
        } else {
            hmAlpha.clear();
        }
        // Example: letters A, A, B give sections [A, null, B] and hmAlpha {A=0, B=2}; the first
        // row always starts a group because it is compared with a single space.
        sections = new String[datas.size()];
        // 存放数组
        for (int i = 0; i < datas.size(); i++) {
            String currentStr = datas.get(i).getCharacter();
            String previewStr = (i >= 1) ? datas.get(i - 1).getCharacter() : " ";
            if (!previewStr.equals(currentStr)) {
                String name = datas.get(i).getCharacter();
                hmAlpha.put(name, i);
                sections[i] = name;
            }
        }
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        final MyStudentEntity data = datas.get(position);

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the layout_ attributes on the row's root element are
            // not applied.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_my_students, null);
            holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
            holder.ivAvatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvClassName = (TextView) convertView.findViewById(R.id.tv_class_name);
            holder.tvBirthday = (TextView) convertView.findViewById(R.id.tv_birthday);
            holder.tvVisitBackCount = (TextView) convertView.findViewById(R.id.tv_visit_back_count);
            holder.ivCall = (ImageView) convertView.findViewById(R.id.iv_call);
            holder.tvUplad = (BLTextView) convertView.findViewById(R.id.tvUplad);
            holder.tvCutUplad = (BLTextView) convertView.findViewById(R.id.tvCutUplad);

            holder.tv_art_count = (TextView) convertView.findViewById(R.id.tv_art_count);
            holder.tv_art_view = (TextView) convertView.findViewById(R.id.tv_art_view);
            holder.tv_cut_count = (TextView) convertView.findViewById(R.id.tv_cut_count);
            holder.tv_cut_view = (TextView) convertView.findViewById(R.id.tv_cut_view);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 当前拼音与前一个拼音不同时才显示
        String currentStr = datas.get(position).getCharacter();
        // Same neighbour test as refreshData: the header letter shows only on a group's first row
        // and is cleared otherwise, so a recycled row does not keep an old letter.
        String previewStr = (position >= 1) ? datas.get(position - 1).getCharacter() : " ";
        if (!previewStr.equals(currentStr)) {
            holder.alpha.setText(currentStr);
        } else {
            holder.alpha.setText("");
        }

        UGlide.loadCircleImg(activity, data.getAvatar(), holder.ivAvatar, R.mipmap.ic_circle_head_default_gray, R.mipmap.ic_circle_head_default_gray);
        holder.tvName.setText(data.getName());
        StringBuilder sb = new StringBuilder();
        // Goods are joined one per line with no trailing break: two goods X and Y become X, a line
        // break, then Y; a null or empty list leaves the text empty.
        if (data.getGoods() != null && data.getGoods().size() > 0) {
            for (int i = 0; i < data.getGoods().size(); i++) {
                sb.append(data.getGoods().get(i));
                if (i == data.getGoods().size() - 1) break;
                sb.append("\n");
            }
        }
        holder.tv_cut_count.setText("剪影数:" + data.getSilhouette_count());
        holder.tv_art_count.setText("作品数:" + data.getWorks_count());
        holder.tvClassName.setText(sb.toString());
        holder.tvBirthday.setText(data.getBirthday());
        holder.tvVisitBackCount.setText(data.getNum());
        // Listeners are set on every bind so each one captures this row's data;
        // setArtCtrlClickListener must be called before these buttons are tapped, because
        // artCtrlClickListener is used without a null check.
        holder.tvCutUplad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                artCtrlClickListener.uploadCut(data,
                        Integer.parseInt(data.getSilhouette_count()));
            }
        });
        holder.tvUplad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                artCtrlClickListener.uploadArt(data);
            }
        });
        holder.tv_art_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                artCtrlClickListener.showArt(data, Integer.parseInt(data.getWorks_count()));
            }
        });
        holder.tv_cut_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                artCtrlClickListener.showCut(data, Integer.parseInt(data.getSilhouette_count()));
            }
        });
        holder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a null phone is stopped with a toast; otherwise the call is passed on when
                // a PhoneCallBack was given.
                if (data.getPhone() == null) {
                    TipToast.shortTip("电话为空");
                    return;
                }
                if (mListener != null) mListener.callStudent(data);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views in the view tag so recycled rows skip findViewById.
     */
    static class ViewHolder {
        TextView alpha;
        ImageView ivAvatar;
        TextView tvName;
        TextView tvClassName;
        TextView tvBirthday;
        TextView tvVisitBackCount;
        ImageView ivCall;
        BLTextView tvCutUplad;
        BLTextView tvUplad;

        TextView tv_art_count;
        TextView tv_art_view;
        TextView tv_cut_count;
        TextView tv_cut_view;
    }

    /**
     * The cut methods receive the silhouette count and showArt the works count, each parsed from
     * the row's text.
     */
    public interface ArtCtrlClickListener {
        void uploadCut(MyStudentEntity data, int srhouette_count);

        void uploadArt(MyStudentEntity data);

        void showCut(MyStudentEntity data, int i);

        void showArt(MyStudentEntity data, int i);
    }

    private ArtCtrlClickListener artCtrlClickListener;

    public void setArtCtrlClickListener(ArtCtrlClickListener artCtrlClickListener) {
        this.artCtrlClickListener = artCtrlClickListener;
    }
}
