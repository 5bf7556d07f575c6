/*
 * Lists students for selection, from a grouped student list and a list of ids passed as arguments.
 * onViewCreated reads the arguments, and initView flattens every group into StudentModel rows.
 * Those rows go to SelectStudentListAdapter with the count, the host listener and the ids. A
 * letter index bar jumps the list to a letter's first row while briefly showing that letter. The
 * host activity gets events through OnStudentDateListener, captured in onAttach and dropped in
 * onDetach; getStudentModels exposes the adapter's rows.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.hopeartsschool.entity.StudentModel;
import com.solrolor.hopeartsschool.ui.base.BaseFragment;
import com.solrolor.hopeartsschool.ui.homepage.activity.StudentAttendActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.SelectStudentListAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.StudentsPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.StudentsView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.LetterListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectStudentsFragment extends BaseFragment<StudentsView, StudentsPresenter> implements StudentsView, AdapterView.OnItemClickListener {

    /**
     * Set only when the host implements the interface; it is null for other hosts and after
     * detach.
     */
    private OnStudentDateListener mListener;

    @Bind(R.id.lvlist)
    ListView lvlist;
    @Bind(R.id.ltlvlist)
    LetterListView ltlvlist;
    @Bind(R.id.tvLetter)
    TextView tvLetter;

    private SelectStudentListAdapter attendanceAdapter;
    Handler handler;
    OverlayRunnable overlayRunnable;
    /**
     * Read from the COUNT argument, which newInstance never sets, so it is 0 for fragments built
     * there.
     */
    public int mCount;
    public boolean mTouch;
    private static final String TOUCH = "touch";
    private static final String COUNT = "count";
    private static final String STUDENTS = "students";
    private static final String IDS = "IDS";
    private List<GetStudentAttendResponse.ResultBean.DataBean> mStudentList;
    private List<String> ids;
    List<StudentModel> studentModels;

    /**
     * TOUCH is always put as true here, so mTouch reads true for these fragments; a bundle without
     * it gives false.
     */
    public static SelectStudentsFragment newInstance(List<GetStudentAttendResponse.ResultBean.DataBean> student, List<String> ids) {
        SelectStudentsFragment fragment = new SelectStudentsFragment();
        Bundle args = new Bundle();
        args.putSerializable(STUDENTS, (Serializable) student);
        args.putSerializable(IDS, (Serializable) ids);

        args.putBoolean(TOUCH, true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the adapter's rows, so it may only be called after initView has built the adapter.
     */
    public List<StudentModel> getStudentModels() {
        return attendanceAdapter.getStudentModels();
    }

    @Override
    protected StudentsPresenter createPresenterInstance() {
        return new StudentsPresenter();
    }


    @Override
    public void zhuanHuan() {

    }

    @Override
    public void reset() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_students;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before initView, which iterates mStudentList and passes mCount and
        // ids to the adapter.
        if (getArguments() != null) {
            mTouch = getArguments().getBoolean(TOUCH, false);
            ids = (List<String>) getArguments().getSerializable(IDS);
            mStudentList = (List<GetStudentAttendResponse.ResultBean.DataBean>) getArguments().getSerializable(STUDENTS);
            mCount = getArguments().getInt(COUNT, 0);
        }
        initView();
    }

    private void initView() {
        studentModels = new ArrayList<>();
        handler = new Handler();
        overlayRunnable = new OverlayRunnable();
        // Groups with a null student_list are skipped. Each student in a group becomes one model
        // whose character is the group's sort_type, so a group "A" with 3 students adds 3 rows
        // marked "A".
        for (GetStudentAttendResponse.ResultBean.DataBean dataBean : mStudentList) {
            if (dataBean.student_list != null)
                for (GetStudentAttendResponse.ResultBean.DataBean.StudentListBean dataBean1 : dataBean.student_list) {
                    StudentModel model = new StudentModel();
                    model.setAvatar(dataBean1.avatar);
                    model.setCharacter(dataBean.sort_type);
                    model.setStudent_name(dataBean1.student_name);
                    model.setClue_id(dataBean1.clue_id);
                    model.setStudent_id(dataBean1.student_id);
                    model.setMerchant_id(UserInfoManager.getMerchantId());
                    model.setPhone(true);
                    model.setPhone_num(dataBean1.phone_num);
                    model.setStudenet_work_status(dataBean1.statusX);
                    model.setIs_usable(dataBean1.is_usable);
                    model.is_clock = dataBean1.is_clock;
                    model.is_confirm = dataBean1.is_confirm;

                    studentModels.add(model);
                }
        }
        // mListener is already set here, because onAttach runs before onViewCreated.
        attendanceAdapter = new SelectStudentListAdapter(visitActivity(), studentModels, mCount, mListener, ids);
        lvlist.setAdapter(attendanceAdapter);
        lvlist.setOnItemClickListener(this);

        ltlvlist.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            public void onTouchingLetterChanged(String s) {
                try {
                    // hmAlpha maps an index letter to a list position, and letters with no entry
                    // are ignored. The overlay text is read from sections at that same position.
                    if (SelectStudentListAdapter.hmAlpha.get(s) != null) {
                        int position = SelectStudentListAdapter.hmAlpha.get(s);
                        lvlist.setSelection(position);
                        tvLetter.setText(SelectStudentListAdapter.sections[position]);
                        tvLetter.setVisibility(View.VISIBLE);
                        // Removing the pending hide before posting again restarts the 1500 ms
                        // timer. The overlay stays up while the finger keeps moving and disappears
                        // 1.5 s after the last letter change.
                        handler.removeCallbacks(overlayRunnable);
                        handler.postDelayed(overlayRunnable, 1500);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void allChuQing() {

    }

    @Override
    public void allClick() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that implements the listener is used. A StudentAttendActivity that does not is
        // rejected with a RuntimeException, while any other host is accepted with no listener.
        if (context instanceof OnStudentDateListener) {
            mListener = (OnStudentDateListener) context;
        } else if (context instanceof StudentAttendActivity) {
            throw new RuntimeException(context.toString()
                    + " 必须实现 OnStudentDateListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private class OverlayRunnable implements Runnable {

        @Override
        public void run() {
            if (tvLetter != null)
                tvLetter.setVisibility(View.GONE);
        }

    }

    /**
     * Host-side callbacks; this fragment only stores the implementation and passes it to the
     * adapter.
     */
    public interface OnStudentDateListener {
        void callStudent(StudentModel model);

        /**
         * 返回选中
         *
         * @param count
         * @param selectStudents
         */
        void onStudentDate(int count, List<StudentModel> selectStudents);

        void initStudentDate(List<StudentModel> selectStudents);
    }
}
