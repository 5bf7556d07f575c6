/*
 * Binds the filter screen's thirteen views to fields of the activity in bind, and clears those
 * fields in unbind. Each view is looked up by its resource ID through the ButterKnife Finder and
 * then cast to the field's declared type. The string passed with each lookup is the description
 * the Finder gets for that field. unbind sets the same thirteen fields to null, so the activity
 * must not use them after unbinding until bind runs again.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;

/**
 * T is bounded by the activity type, so the code can assign the activity's package-visible view
 * fields directly.
 */
public class AuditionLessonFilterActivity$$ViewBinder<T extends AuditionLessonFilterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of lines first requires the view to
        // exist in source, then casts it to the field's type, so a missing or mistyped view fails
        // inside bind.
        View view;
        view = finder.findRequiredView(source, R.id.titleName, "field 'titleName'");
        target.titleName = finder.castView(view, R.id.titleName, "field 'titleName'");
        view = finder.findRequiredView(source, R.id.rv_campus, "field 'rvCampus'");
        target.rvCampus = finder.castView(view, R.id.rv_campus, "field 'rvCampus'");
        view = finder.findRequiredView(source, R.id.rv_branch_school, "field 'rvBranchSchool'");
        target.rvBranchSchool = finder.castView(view, R.id.rv_branch_school, "field 'rvBranchSchool'");
        view = finder.findRequiredView(source, R.id.ll_branch_school, "field 'llBranchSchool'");
        target.llBranchSchool = finder.castView(view, R.id.ll_branch_school, "field 'llBranchSchool'");
        view = finder.findRequiredView(source, R.id.rv_subject_1, "field 'rvSubject1'");
        target.rvSubject1 = finder.castView(view, R.id.rv_subject_1, "field 'rvSubject1'");
        view = finder.findRequiredView(source, R.id.rv_subject_2, "field 'rvSubject2'");
        target.rvSubject2 = finder.castView(view, R.id.rv_subject_2, "field 'rvSubject2'");
        view = finder.findRequiredView(source, R.id.ll_subject_2, "field 'llSubject2'");
        target.llSubject2 = finder.castView(view, R.id.ll_subject_2, "field 'llSubject2'");
        view = finder.findRequiredView(source, R.id.rv_lesson_type, "field 'rvLessonType'");
        target.rvLessonType = finder.castView(view, R.id.rv_lesson_type, "field 'rvLessonType'");
        view = finder.findRequiredView(source, R.id.ll_leader, "field 'llLeader'");
        target.llLeader = finder.castView(view, R.id.ll_leader, "field 'llLeader'");
        view = finder.findRequiredView(source, R.id.rv_suit_grade, "field 'rvSuitGrade'");
        target.rvSuitGrade = finder.castView(view, R.id.rv_suit_grade, "field 'rvSuitGrade'");
        view = finder.findRequiredView(source, R.id.confirmFilter, "field 'confirmFilter'");
        target.confirmFilter = finder.castView(view, R.id.confirmFilter, "field 'confirmFilter'");
        view = finder.findRequiredView(source, R.id.resetFilter, "field 'resetFilter'");
        target.resetFilter = finder.castView(view, R.id.resetFilter, "field 'resetFilter'");
        view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutRoot'");
        target.layoutRoot = finder.castView(view, R.id.layout_root, "field 'layoutRoot'");
    }

    /**
     * Drops every reference that bind set, so the activity no longer holds its views once unbound.
     */
    @Override
    public void unbind(T target) {
        target.titleName = null;
        target.rvCampus = null;
        target.rvBranchSchool = null;
        target.llBranchSchool = null;
        target.rvSubject1 = null;
        target.rvSubject2 = null;
        target.llSubject2 = null;
        target.rvLessonType = null;
        target.llLeader = null;
        target.rvSuitGrade = null;
        target.confirmFilter = null;
        target.resetFilter = null;
        target.layoutRoot = null;
    }
}
