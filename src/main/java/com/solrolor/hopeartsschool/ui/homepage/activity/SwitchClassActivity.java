/*
 * Lets the user pick students from one lesson and move them to another lesson. onViewCreated reads
 * the source lesson id from the "id" extra and asks the presenter for that lesson's students.
 * initStudent then shows the lesson heading and fills a four-column grid. Selection lives in two
 * places that must stay in step: the isSelect flag on each DataBean and the selectedDataList of
 * student ids, changed by selectAll and by the adapter's studentSelect callback. The target lesson
 * arrives through onActivityResult. tv_switch sends the employee id, the selected ids and both
 * lesson ids to the presenter, and addComplete then closes the screen.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentsResponse;
import com.solrolor.hopeartsschool.event.SwitchClassEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.ClassStudentAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.SwitchClassPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.SwitchClassView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.rx.RxBus;

import java.util.ArrayList;
import java.util.List;

public class SwitchClassActivity extends BaseActivity<SwitchClassView, SwitchClassPresenter> implements SwitchClassView, ClassStudentAdapter.OnStudentSelectListener {

    /**
     * Flipped by the select-all row and recomputed in studentSelect, so it is true only when every
     * loaded student is selected.
     */
    private boolean isSelectAll = false;
    @Bind(R.id.tv_course_time)
    TextView tvCourseTime;
    @Bind(R.id.iv_select_all)
    ImageView ivSelectAll;
    @Bind(R.id.tv_select_all)
    TextView tvSelectAll;
    @Bind(R.id.rv_student)
    RecyclerView rvStudent;
    @Bind(R.id.tv_selected_course)
    TextView tvSelectedCourse;
    private ClassStudentAdapter adapter;
    /**
     * Stays null when the loaded lesson has no students, and selectAll then does nothing.
     */
    private List<ClassStudentsResponse.ResultBean.DataBean> dataList;
    private User user;
    private String lessonId;
    /**
     * Rebuilt whole by selectAll and changed one id at a time by studentSelect.
     * List.remove(Object) drops only the first matching id.
     */
    private List<String> selectedDataList;
    /**
     * Set only in onActivityResult. The switch is refused while it is empty.
     */
    private String targetLessonId;

    public static void startFrom(Context context, String lesson_id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", lesson_id);
        LauncherManager.getLauncher().launch(((Activity) context), SwitchClassActivity.class, bundle);
    }

    @Override
    protected SwitchClassPresenter createPresenterInstance() {
        return new SwitchClassPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_switch_class;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        // getExtras() is non-null only if the launch carried a bundle, as startFrom does.
        lessonId = getIntent().getExtras().getString("id");
        _presenter.getClassStudents(lessonId);
    }

    @OnClick({R.id.ll_select_all, R.id.tv_select_course, R.id.tv_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_all:
                // The flag is flipped first so selectAll applies the new state. With no students
                // loaded it still flips, but selectAll returns before updating the icon and
                // colour.
                isSelectAll = !isSelectAll;
                selectAll();
                break;
            case R.id.tv_select_course:
                AttendanceActivity.startFrom(visitActivity(), "3");
                break;
            case R.id.tv_switch:
                // Checks run in this order: source lesson, then target lesson, then at least one
                // student. The first one that fails shows a toast and stops.
                if (TextUtils.isEmpty(lessonId)) {
                    showToastMsg("请先选择调整课程");
                    return;
                }
                if (TextUtils.isEmpty(targetLessonId)) {
                    showToastMsg("请先选择目标课程");
                    return;
                }
                if (selectedDataList == null || selectedDataList.size() == 0) {
                    showToastMsg("您还未选择任何学员");
                    return;
                }
                _presenter.addSwitch(user.getEmployee_id(), selectedDataList, lessonId, targetLessonId);
                break;
        }
    }

    private void selectAll() {
        if (dataList != null && dataList.size() > 0) {
            // A fresh list replaces any single picks, so the ids match the beans exactly: every
            // student id when selecting, an empty list when clearing.
            selectedDataList = new ArrayList<>();
            for (ClassStudentsResponse.ResultBean.DataBean bean :
                    dataList) {
                bean.isSelect = isSelectAll;
                if (isSelectAll) selectedDataList.add(bean.student_id);
            }
            adapter.refresh(dataList);
        } else {
            return;
        }
        tvSelectAll.setTextColor(getResources().getColor(isSelectAll ? R.color.theme_color : R.color.color_333333));
        ivSelectAll.setImageResource(isSelectAll ? R.mipmap.ic_select_all : R.mipmap.ic_unselect_all);
    }

    @Override
    public void initStudent(ClassStudentsResponse.ResultBean resultBean) {
        tvCourseTime.setText(resultBean.lesson_num + "：" + resultBean.open_date);
        // A null or empty result keeps the previous dataList, while the adapter below still
        // receives the new data.
        if (resultBean.data != null && resultBean.data.size() > 0) {
            dataList = resultBean.data;
        }
        // The adapter and grid are created on the first result only; later results just refresh
        // the adapter.
        if (adapter == null) {
            adapter = new ClassStudentAdapter(visitActivity(), this);
            final GridLayoutManager rvManager = new GridLayoutManager(visitActivity(), 4);
            rvStudent.setLayoutManager(rvManager);
            rvStudent.setAdapter(adapter);
            adapter.refresh(resultBean.data);
        } else {
            adapter.refresh(resultBean.data);
        }
    }

    @Override
    public void addComplete() {
        showToastMsg("调课成功");
        // RxBus subscribers are told about the completed switch before this screen finishes.
        RxBus.post(new SwitchClassEvent());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must equal SWITCH_CLASS. data is read without
        // a null check, so that result must carry an Intent, with the display text under "date"
        // and the target id under "lesson_id".
        if (requestCode == Constants.RequestCode.SWITCH_CLASS && resultCode == Constants.RequestCode.SWITCH_CLASS) {
            final String lessonMessage = data.getStringExtra("date");
            targetLessonId = data.getStringExtra("lesson_id");
            tvSelectedCourse.setText(lessonMessage);
        }
    }

    @Override
    public void studentSelect(ClassStudentsResponse.ResultBean.DataBean data, boolean isSelect) {
        // The list is created lazily because a student can be tapped before selectAll has ever
        // built it.
        if (selectedDataList == null) selectedDataList = new ArrayList<>();
        if (isSelect) {
            selectedDataList.add(data.student_id);
        } else {
            selectedDataList.remove(data.student_id);
        }
        // Example: with 4 students loaded and 3 selected, selecting the fourth gives size 4 == 4
        // and select-all turns on; deselecting one drops it to 3 and turns it off.
        isSelectAll = selectedDataList.size() > 0 && dataList != null && selectedDataList.size() == dataList.size();
        tvSelectAll.setTextColor(getResources().getColor(isSelectAll ? R.color.theme_color : R.color.color_333333));
        ivSelectAll.setImageResource(isSelectAll ? R.mipmap.ic_select_all : R.mipmap.ic_unselect_all);
    }
}
