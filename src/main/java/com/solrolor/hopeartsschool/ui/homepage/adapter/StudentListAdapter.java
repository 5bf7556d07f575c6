/*
 * Lists a class's students in a ListView for roll call, with letter headers, attendance, card and
 * confirmation labels, and a call button. The constructor builds static hmAlpha and sections
 * tables from a list sorted by character. A tap on a row toggles StudentModel.status between "2"
 * (selected) and null, and adjusts mCount. Each tap reports the count and the full list to the
 * StudentsFragment listener. The phone button hands the student to that same listener for calling.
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
import com.solrolor.hopeartsschool.ui.homepage.fragment.StudentsFragment;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.glide.UGlide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentListAdapter extends BaseAdapter {

    /**
     * Maps each section letter to its first row position. It is static and is replaced by each new
     * adapter instance.
     */
    public static HashMap<String, Integer> hmAlpha;
    /**
     * Attendance code-to-label lookup used by getView. Codes "1" to "10" are filled in the static
     * block.
     */
    public static Map<String, String> map = new HashMap<>();//点名状态
    /**
     * Has one slot per row. It holds a letter where a section starts and null elsewhere.
     */
    public static String[] sections;
    private LayoutInflater inflater;
    private List<StudentModel> studentModels;
    private Context mContext;
    private boolean mClickable = false;
    /**
     * Running count of selected rows. It starts at the constructor's count and changes by one per
     * tap, so it matches the rows whose status is "2" only if that starting count did.
     */
    private int mCount;
    StudentsFragment.OnStudentDateListener mListener;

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
        map.put("10", "转校");


    }

    /**
     * Replaces the list and redraws. mCount, hmAlpha and sections are not recomputed from the new
     * list.
     */
    public void refresh(List<StudentModel> studentModels) {
        this.studentModels = studentModels;
        notifyDataSetChanged();
    }

    /**
     * The listener sees the initial list before indexing. Example: characters A, B, B give hmAlpha
     * {A=0, B=1} and sections [A, B, null].
     */
    public StudentListAdapter(Context mContext, List<StudentModel> studentModels, int count, StudentsFragment.OnStudentDateListener listener) {
        this.studentModels = studentModels;
        this.mContext = mContext;
        mListener = listener;
        if (mListener != null) {
            mListener.initStudentDate(studentModels);
        }
        mCount = count;
        inflater = LayoutInflater.from(mContext);
        this.studentModels = studentModels;
        hmAlpha = new HashMap();
        sections = new String[studentModels.size()];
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
        TextView studentBeizhu;
        TextView alpha;
        TextView student_warn_show_inner_text;
        TextView status;
        TextView status1;
        TextView status2;
        TextView status3;
        LinearLayout itemLayout;
        LinearLayout student_warn_show_inner;
        LinearLayout student_warn_show;
        LinearLayout student_phone;
        ImageView student_warn_show_inner_icon;

    }

    /**
     * Each bind resets every view it touches, because a recycled row still shows the previous
     * student's state.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final StudentModel attendanceData = studentModels.get(position);
        final ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the row's root layout parameters from the XML are
            // not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_student_list, null);
            viewHolder.studentPhoto = (ImageView) convertView.findViewById(R.id.studentPhoto);
            viewHolder.studentState = (ImageView) convertView.findViewById(R.id.studentState);
            viewHolder.rtbProductRating = (RatingBar) convertView.findViewById(R.id.rtbProductRating);
            viewHolder.studentName = (TextView) convertView.findViewById(R.id.studentName);
            viewHolder.alpha = (TextView) convertView.findViewById(R.id.alpha);
            viewHolder.student_warn_show_inner_text = (TextView) convertView.findViewById(R.id.student_warn_show_inner_text);
            viewHolder.status = (TextView) convertView.findViewById(R.id.status);
            viewHolder.status1 = (TextView) convertView.findViewById(R.id.status1);
            viewHolder.status2 = (TextView) convertView.findViewById(R.id.status2);
            viewHolder.status3 = (TextView) convertView.findViewById(R.id.status3);
            viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_layout);
            viewHolder.studentBeizhu = (TextView) convertView.findViewById(R.id.studentBeizhu);
            viewHolder.student_warn_show_inner = (LinearLayout) convertView.findViewById(R.id.student_warn_show_inner);
            viewHolder.student_warn_show = (LinearLayout) convertView.findViewById(R.id.student_warn_show);
            viewHolder.student_warn_show_inner_icon = (ImageView) convertView.findViewById(R.id.student_warn_show_inner_icon);
            viewHolder.student_phone = (LinearLayout) convertView.findViewById(R.id.student_phone);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        UGlide.loadCircleImg(mContext, attendanceData.getAvatar(), viewHolder.studentPhoto, R.mipmap.ic_circle_head_default, R.mipmap.ic_circle_head_default);
        viewHolder.studentName.setText(attendanceData.getStudent_name());

        /**
         * 获取首字母
         */
        String currentStr = studentModels.get(position).character;
        // Row 0 is compared with a single space, so it gets a header unless its own character is a
        // space.
        String previewStr = (position - 1) >= 0 ? studentModels.get(position - 1).character : " ";
        if (!previewStr.equals(currentStr)) {
            viewHolder.alpha.setText(currentStr);
        } else {
            viewHolder.alpha.setText("");

        }
        /**
         * 设置试听
         */
        setAuditionUI(viewHolder, attendanceData);

        /**
         * 根据状态设置  未开课时 中间显示 不出现钩钩
         */
        if ("2".equals(attendanceData.getIs_usable())) {
            // INVISIBLE keeps the tick's space, so names stay aligned when the tick is hidden.
            viewHolder.studentState.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.studentState.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty hides the button for both null and "" numbers, so the click handler
        // below never sees an empty number.
        if (TextUtils.isEmpty(attendanceData.getPhone_num())) {
            viewHolder.student_phone.setVisibility(View.GONE);
        } else {
            viewHolder.student_phone.setVisibility(View.VISIBLE);
        }
        //考勤状态
        if (map.containsKey(attendanceData.getStudenet_work_status())) {
            // Codes missing from map, including null, fall back to the same label as code "1".
            viewHolder.status1.setText(map.get(attendanceData.getStudenet_work_status()));
        } else {
            viewHolder.status1.setText("未考勤");
        }
        // A status of exactly "2" means selected. Null or any other value draws the unselected
        // icon.
        if (attendanceData.status != null && attendanceData.status.equals("2")) {
            viewHolder.studentState.setBackgroundResource(R.mipmap.ic_select_all);//已选择
        } else {
            viewHolder.studentState.setBackgroundResource(R.mipmap.ic_unselect_all);//未选择

        }
        //刷卡状态
        if ("1".equals(attendanceData.is_clock)) {
            // The card label is shown only when is_clock is "1" and is GONE otherwise, so it takes
            // no space.
            viewHolder.status3.setVisibility(View.VISIBLE);
            viewHolder.status3.setText("已刷卡");
        } else {
            viewHolder.status3.setVisibility(View.GONE);
        }
        //确认状态
        viewHolder.status2.setText("1".equals(attendanceData.is_confirm) ? "已确认" : "未确认");


        // Toggles selection. A selected row loses status "2" and mCount goes down by one. An
        // unselected row gets "2" and mCount goes up by one. Example: count 3, tap an unselected
        // row, and the listener receives 4. The remark is cleared in both cases, and
        // notifyDataSetChanged redraws the tick.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attendanceData.status != null && attendanceData.getStatus().equals("2")) {
                    attendanceData.setStatus(null);
                    mCount--;
                    attendanceData.setBeiZhu(null);
                    if (mListener != null) {
                        mListener.onStudentDate(mCount, studentModels);
                    }

                    notifyDataSetChanged();
                } else {
                    attendanceData.setStatus("2");
                    mCount++;
                    attendanceData.setBeiZhu(null);

                    if (mListener != null) {
                        mListener.onStudentDate(mCount, studentModels);
                    }
                    notifyDataSetChanged();
                }

            }
        });
        // Delegates the call to the listener and shows a toast only for a null number. With no
        // listener, a tap does nothing.
        viewHolder.student_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (attendanceData.getPhone_num() == null) {
                    TipToast.shortTip("电话为空");
                } else {
                    if (mListener != null) {
                        mListener.callStudent(attendanceData);
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Sets the shared status view to a transfer badge: "1" is green and "2" is grey. Other values
     * and null hide it.
     */
    private void tiaoRuTiaoChu(ViewHolder viewHolder, StudentModel attendanceData) {
        if (attendanceData.getType() != null) {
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

    /**
     * Writes the same status view as tiaoRuTiaoChu: is_audition "1" shows the green label and
     * anything else hides it. When both run, the later call decides what the view shows.
     */
    private void setAuditionUI(ViewHolder viewHolder, StudentModel model) {
        if ("1".equals(model.getIs_audition())) {
            viewHolder.status.setVisibility(View.VISIBLE);
            viewHolder.status.setBackgroundResource(R.drawable.student_status_green);
            viewHolder.status.setText("试听");
        } else {
            viewHolder.status.setVisibility(View.GONE);
        }
    }

}
