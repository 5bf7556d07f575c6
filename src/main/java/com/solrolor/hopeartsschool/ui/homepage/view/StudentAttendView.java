/*
 * Callbacks through which the attendance presenter fills the screen: student rows with attended
 * and total counts, the title, campus id, lesson time, commit state, a second list of ListBean
 * students, and completion signals for confirm and note.
 */
package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

/**
 * View of StudentAttendActivity and SelectStudentActivity, as their presenter drives them.
 */
public interface StudentAttendView extends IBaseView {
    /**
     * The attended and total counts come as separate ints beside the list.
     */
    void setStudentsAttendance(List<GetStudentAttendResponse.ResultBean.DataBean> studentAttendances, int attendance_num, int student_total_num);

    void showTitle(String title);

    void showCampusId(String cid);

    void setEditAttendance();

    void confirmSuccess();

    void displayEmptyPage(EmptyPageLayout.Builder.Empty empty);

    void setLessonTime(String open_date);

    void showCommit(int is_usable, int is_attendances);

    void showTiaoChuStudent(List<GetStudentAttendResponse.ResultBean.ListBean> list);

    void addNoteComplete();
}
