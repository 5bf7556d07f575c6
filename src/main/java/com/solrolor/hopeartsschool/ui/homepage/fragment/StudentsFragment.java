/*
 * Shows a list of students grouped by letter, with a side letter bar that jumps the list to a
 * group. newInstance packs the groups into the arguments, onViewCreated reads them back, and
 * initView turns each group's students into StudentModel rows for StudentListAdapter. The host's
 * OnStudentDateListener is captured in onAttach, which runs before onViewCreated, so the adapter
 * receives it when it is built; onDetach drops it. A shared Handler and OverlayRunnable hide the
 * letter overlay shortly after the last letter touch.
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
import com.solrolor.hopeartsschool.ui.homepage.adapter.StudentListAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.StudentsPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.StudentsView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.LetterListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StudentsFragment extends BaseFragment<StudentsView, StudentsPresenter> implements StudentsView, AdapterView.OnItemClickListener {

    private static final String STUDENTS="students";
    private static final String TOUCH="touch";
    private static final String COUNT="count";
    /**
     * Rows built by initView, one per student across all groups; the adapter is built on this
     * list.
     */
    List<StudentModel> studentModels;
    private List<GetStudentAttendResponse.ResultBean.DataBean> mStudentList;
    @Bind(R.id.lvlist)
    ListView lvlist;
    @Bind(R.id.ltlvlist)
    LetterListView ltlvlist;
    @Bind(R.id.tvLetter)
    TextView tvLetter;
    private StudentListAdapter attendanceAdapter;
    public boolean mTouch;
    /**
     * Read from COUNT with a default of 0. newInstance puts no COUNT, so fragments made through it
     * pass 0 to the adapter.
     */
    public int mCount;
    OverlayRunnable overlayRunnable;
    Handler handler;
    private OnStudentDateListener mListener;


    /**
     * The cast only succeeds if the List implementation passed in is itself Serializable, such as
     * ArrayList.
     */
    public static StudentsFragment newInstance(List<GetStudentAttendResponse.ResultBean.DataBean> students) {
        StudentsFragment fragment = new StudentsFragment();
        Bundle args = new Bundle();
        args.putSerializable(STUDENTS, (Serializable) students);
        args.putBoolean(TOUCH,true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected StudentsPresenter createPresenterInstance() {
        return new StudentsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_students;
    }

    /**
     * 初始化view
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mTouch=getArguments().getBoolean(TOUCH,false);
            mStudentList = (List<GetStudentAttendResponse.ResultBean.DataBean>) getArguments().getSerializable(STUDENTS);
            mCount=getArguments().getInt(COUNT,0);
        }
        initView();
    }

    @Override
    public void zhuanHuan() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void allClick() {

    }

    @Override
    public void allChuQing() {

    }

    private void initView() {
        studentModels =new ArrayList<>();
        handler = new Handler();
        overlayRunnable=new OverlayRunnable();

        //重新组装一个数据
        for (GetStudentAttendResponse.ResultBean.DataBean s:mStudentList) {
            if (s.student_list != null) {
                for (GetStudentAttendResponse.ResultBean.DataBean.StudentListBean m:s.student_list) {
                    StudentModel studentModel=new StudentModel();

                    studentModel.setAvatar(m.avatar);
                    studentModel.setCharacter(s.sort_type);
                    studentModel.setStudent_name(m.student_name);
                    studentModel.setClue_id(m.clue_id);
                    studentModel.setStudent_id(m.student_id);
                    // Every row gets the logged-in merchant id and a phone flag of true, whatever
                    // the source entry holds.
                    studentModel.setMerchant_id(UserInfoManager.getMerchantId());
                    studentModel.setPhone(true);
                    studentModel.setPhone_num(m.phone_num);
                    studentModel.setStudenet_work_status(m.statusX);
                    studentModel.setIs_usable(m.is_usable);

                    studentModel.is_clock=m.is_clock;
                    studentModel.is_confirm=m.is_confirm;
                    studentModel.is_audition=m.is_audition;
                    studentModels.add(studentModel);
                }
            }
        }
        // mListener is whatever onAttach stored, or null for a host that doesn't implement the
        // interface. The adapter gets that value once, here.
        attendanceAdapter = new StudentListAdapter(visitActivity(),studentModels,mCount,mListener);

        lvlist.setAdapter(attendanceAdapter);
        lvlist.setOnItemClickListener(this);
        //导航
        ltlvlist.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                try{
                    // Letters with no entry in the static hmAlpha map are ignored, so touching
                    // them neither scrolls the list nor shows the overlay.
                    if(StudentListAdapter.hmAlpha.get(letter)!=null){
                        int positon=attendanceAdapter.hmAlpha.get(letter);
                        lvlist.setSelection(positon);
                        tvLetter.setText(attendanceAdapter.sections[positon]);
                        tvLetter.setVisibility(View.VISIBLE);
                        // Removing the pending hide before posting a new one restarts the 1500 ms
                        // timer, so the overlay vanishes 1.5 s after the last letter change. Any
                        // exception in this block is caught and dropped.
                        handler.removeCallbacks(overlayRunnable);
                        handler.postDelayed(overlayRunnable,1500);
                    }
                }catch (Exception e){
                }
            }
        });
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * The host implements these callbacks. This fragment calls none of them itself; it only hands
     * the listener to StudentListAdapter.
     */
    public interface OnStudentDateListener{
        void  onStudentDate(int count,List<StudentModel> models);

        void initStudentDate(List<StudentModel> models);

        void callStudent(StudentModel studentModel);
    }



    private class OverlayRunnable implements Runnable{
        @Override
        public void run() {
            // tvLetter is null once the ViewBinder's unbind has cleared it, which can happen
            // before the delayed post fires.
            if(tvLetter!=null){
                tvLetter.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that isn't a listener fails only if it is a StudentAttendActivity; any other
        // host is accepted and leaves mListener null.
        if (context instanceof OnStudentDateListener){
            mListener=(OnStudentDateListener)context;
        }else if (context instanceof StudentAttendActivity){
            throw new RuntimeException(context.toString()+" 必须实现 OnStudentDateListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener=null;
    }
}
