package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.entity.MyStudentEntity;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.List;

/**
 * View of MyStudentsActivity, as its presenter drives it.
 */
public interface MyStudentsView extends IBaseView {
    void initStudents(List<MyStudentEntity> studentEntities);

    void uploadSucess();

    void addNoteComplete();
}
