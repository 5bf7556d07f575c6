/*
 * Lists students for selection in a ListView, with letter section headers. The constructor builds
 * static hmAlpha and sections tables from each student's character field, and getView draws the
 * photo, the name, a header letter and a transfer badge. Selection state lives in each
 * StudentModel's isChecked flag, while the studentIds list marks students that start out selected.
 * The constructor expects the list to be sorted by character, because headers and the index only
 * mark points where the character changes from the previous row.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.entity.StudentModel;
import com.solrolor.hopeartsschool.ui.homepage.fragment.SelectStudentsFragment;
import com.solrolor.www.lib.tools.glide.UGlide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectStudentListAdapter extends BaseAdapter {

    /**
     * Maps each section letter to the first row position that carries it. It is static, so the
     * most recently constructed adapter of this class overwrites it for every reader.
     */
    public static HashMap<String, Integer> hmAlpha;
    /**
     * Static lookup from attendance status code strings to their labels, filled once in the static
     * block.
     */
    public static Map<String,String> map = new HashMap<>();//点名状态
    /**
     * Has one slot per row. A slot holds a letter only where a new section starts and is null
     * elsewhere.
     */
    public static String[] sections;
    private LayoutInflater inflater;
    private List<StudentModel> studentModels;
    /**
     * IDs of students to show as selected. Every bind sets isChecked true for any row whose
     * student_id is in this list.
     */
    private List<String> studentIds;
    private Context mContext;
    private boolean mClickable = false;
    private int  mCount;
    SelectStudentsFragment.OnStudentDateListener mListener;

    static {
        map.put("1", "未考勤");
        map.put("2", "出勤");
        map.put("3", "缺勤");
        map.put("4", "退班");
        map.put("5", "转班");
        map.put("6", "退费中");
        map.put("7", "请假");
        map.put("8", "停课");
        map.put("9", "欠费");
    }

    public List<StudentModel> getStudentModels() {
        return studentModels;
    }

    /**
     * Swaps in a new list and redraws. hmAlpha and sections stay as the constructor built them
     * from the earlier list.
     */
    public void refresh(List<StudentModel> studentModels) {
        this.studentModels = studentModels;
        notifyDataSetChanged();
    }

    /**
     * The listener gets the initial list before the section index is built. A null listener is
     * allowed, but studentModels must not be null.
     */
    public SelectStudentListAdapter(Context mContext, List<StudentModel> studentModels, int count, SelectStudentsFragment.OnStudentDateListener listener, List<String> ids) {
        this.studentModels = studentModels;
        this.mContext = mContext;
        mListener = listener;
        this.studentIds = ids;
        if (mListener!=null){
            mListener.initStudentDate(studentModels);
        }
        mCount = count;
        inflater = LayoutInflater.from(mContext);
        this.studentModels = studentModels;
        hmAlpha = new HashMap();
        sections = new String[studentModels.size()];
        // Example: characters A, A, B give hmAlpha {A=0, B=2} and sections [A, null, B]. Row 0 is
        // compared with a single space, so it starts a section unless its own character is a
        // space.
        for (int i = 0; i < studentModels.size(); i++) {
            String currentStr = studentModels.get(i).character;
            String previewStr = (i - 1) >= 0 ? studentModels.get(i - 1).character : " ";
            if (!previewStr.equals(currentStr)) {
                String name = studentModels.get(i).character;
                hmAlpha.put(name, i);
                sections[i] = name;
            }
        }
    }



    @Override
    public int getCount() {
        return studentModels.size();
    }

    @Override
    public Object getItem(int position) {
        return studentModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static final class ViewHolder {
        ImageView studentPhoto;
        ImageView studentState;
        RatingBar rtbProductRating;
        TextView studentName;
        TextView alpha;
        TextView student_warn_show_inner_text;
        TextView status;
        LinearLayout itemLayout;
        LinearLayout student_warn_show_inner;
        LinearLayout student_warn_show;
        ImageView student_warn_show_inner_icon ;

    }

    /**
     * Recycles rows with the ViewHolder pattern: views are looked up once per inflated row and
     * stored as the row's tag, and later binds read them back from the tag.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final StudentModel attendanceData = studentModels.get(position);
        final ViewHolder viewHolder;

        if (convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_student_select_list, null);
            viewHolder.studentPhoto= (ImageView) convertView.findViewById(R.id.studentPhoto);
            viewHolder.studentState= (ImageView) convertView.findViewById(R.id.studentState);
            viewHolder.rtbProductRating = (RatingBar) convertView.findViewById(R.id.rtbProductRating);
            viewHolder.studentName = (TextView) convertView.findViewById(R.id.studentName);
            viewHolder.alpha = (TextView) convertView.findViewById(R.id.alpha);
            viewHolder.student_warn_show_inner_text = (TextView) convertView.findViewById(R.id.student_warn_show_inner_text);
            viewHolder.status = (TextView) convertView.findViewById(R.id.status);
            viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_layout);
            viewHolder.student_warn_show_inner = (LinearLayout) convertView.findViewById(R.id.student_warn_show_inner);
            viewHolder.student_warn_show = (LinearLayout) convertView.findViewById(R.id.student_warn_show);
            viewHolder.student_warn_show_inner_icon = (ImageView) convertView.findViewById(R.id.student_warn_show_inner_icon);


            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        UGlide.loadCircleImg(mContext, attendanceData.getAvatar(), viewHolder.studentPhoto,R.mipmap.ic_circle_head_default,R.mipmap.ic_circle_head_default);
        viewHolder.studentName.setText(attendanceData.getStudent_name());

        /**
         * 获取首字母
         */
        String currentStr = studentModels.get(position).character;
        // The header letter appears only on the first row of each run of equal characters,
        // matching the section starts found in the constructor.
        String previewStr = (position - 1) >= 0 ? studentModels.get(position - 1).character : " ";
        if (!previewStr.equals(currentStr)) {
            viewHolder.alpha.setText(currentStr);
        } else {
            viewHolder.alpha.setText("");
        }

        /**
         * 调入调出
         */
        tiaoRuTiaoChu(viewHolder,attendanceData);


        /**
         * 根据状态设置  未开课时 中间显示 不出现钩钩
         */
        if ("2".equals(attendanceData.getIs_usable())){
            // INVISIBLE, not GONE, keeps the tick's space in the layout so rows stay aligned.
            viewHolder.studentState.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.studentState.setVisibility(View.VISIBLE);
        }

        /**
         * 是否被选择
         */
        for (String id : studentIds){
            // The flag is only set here and never cleared, so a student listed in studentIds shows
            // as selected on every bind.
            if (TextUtils.equals(id,attendanceData.student_id)){
                attendanceData.isChecked = true;
            }
        }
        // Draws the tick from isChecked after the studentIds check, so preselected IDs take effect
        // before drawing.
        if (attendanceData.isChecked){
            viewHolder.studentState.setBackgroundResource(R.mipmap.ic_select_all);
        }else {
            viewHolder.studentState.setBackgroundResource(R.mipmap.ic_unselect_all);
        }
        // A tap toggles isChecked and removes every copy of this student's ID from studentIds.
        // Without the removal, the next bind would force the flag back to true. The i-- step
        // re-checks the slot that the remove shifted down, so adjacent duplicates are not skipped.
        // notifyDataSetChanged then rebinds the visible rows.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attendanceData.isChecked = !attendanceData.isChecked;

                for (int i = 0; i < studentIds.size();i++){
                    if (TextUtils.equals(studentIds.get(i),attendanceData.student_id)){
                        studentIds.remove(i);
                        i--;
                    }
                }

                notifyDataSetChanged();

            }
        });
        return convertView;
    }

    /**
     * Shows a transfer badge in the status view: type "1" uses the green background and type "2"
     * the grey one. Any other value, or null, hides it with GONE.
     */
    private void tiaoRuTiaoChu(ViewHolder viewHolder, StudentModel attendanceData) {
        if (attendanceData.getType()!=null) {
            if (attendanceData.getType().equals("1")) {
                viewHolder.status.setVisibility(View.VISIBLE);

                viewHolder.status.setBackgroundResource(R.drawable.student_status_green);
                viewHolder.status.setText("调入");
            } else if (attendanceData.getType().equals("2")) {
                viewHolder.status.setVisibility(View.VISIBLE);

                viewHolder.status.setBackgroundResource(R.drawable.student_status_grey);
                viewHolder.status.setText("调出");
            } else {
                viewHolder.status.setVisibility(View.GONE);

            }
        } else {
            viewHolder.status.setVisibility(View.GONE);

        }
    }
}
