package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.hopeartsschool.entity.AttendSchoolEntity;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.List;

/**
 * View of SelectSchoolActivity, as its presenter drives it.
 */
public interface SelectSchoolView extends IBaseView {
    void initSchool(List<AttendSchoolEntity> attendSchoolEntities);
}
