/*
 * Loads the option lists for a new contact record from ClueRepository and submits the finished
 * record. Each method builds a params object, subscribes to the matching repository call with a
 * RxNetworkResponseObserver, and passes the subscription to the inherited add. The lookup methods
 * call the view's matching init method only when the returned data is non-empty, and they show no
 * progress dialog. Course options need an employee and a campus id, and classification options
 * need an employee id. addRecord alone opens a progress dialog, closes it in
 * onBeforeResponseOperation and then reports either success or a retry toast.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddRecordParams;
import com.solrolor.hopeartsschool.data.model.params.GetCallStatusParams;
import com.solrolor.hopeartsschool.data.model.params.GetCampusParams;
import com.solrolor.hopeartsschool.data.model.params.GetClassificationParams;
import com.solrolor.hopeartsschool.data.model.params.GetCourseParams;
import com.solrolor.hopeartsschool.data.model.params.GetTargetParams;
import com.solrolor.hopeartsschool.data.model.response.AddRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCallStatusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCampusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetClassificationResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCourseResponse;
import com.solrolor.hopeartsschool.data.model.response.GetTargetResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.AddConnectRecordView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.check.Predictor;

import io.reactivex.disposables.Disposable;

public class AddConnectRecordPresenter extends BaseRxPresenter<AddConnectRecordView> {
    public AddConnectRecordPresenter() {
    }

    /**
     * Fetches the call-status options; setData is never called on the builder, so the request
     * carries only what the builder fills in by itself.
     */
    public void getCallStatus() {
        GetCallStatusParams getCallStatusParams = new GetCallStatusParams.Builder().build();
        ClueRepository.getInstance().getCallStatus(getCallStatusParams).subscribe(new RxNetworkResponseObserver<GetCallStatusResponse>() {
            @Override
            protected void onResponseSuccess(GetCallStatusResponse response) {
                // An empty result leaves the view untouched: initCallStatus is never called with
                // an empty list, so any options the view already shows stay as they were.
                if (Predictor.isNotEmpty(response.result.data)) {
                    getView().initCallStatus(response.result.data);
                }
            }

            // The lookups open no progress dialog, so there is nothing to close here; addRecord
            // differs.
            @Override
            protected void onBeforeResponseOperation() {

            }

            // Passing the subscription to the inherited add lets the presenter keep hold of it;
            // every request in this file does the same.
            @Override
            public void onSubscribe(Disposable disposable) {
                add(disposable);
            }
        });
    }

    /**
     * Same flow as getCallStatus, but the non-empty result goes to initTarget.
     */
    public void getTarget() {
        GetTargetParams getTargetParams = new GetTargetParams.Builder().build();
        ClueRepository.getInstance().getTarget(getTargetParams).subscribe(new RxNetworkResponseObserver<GetTargetResponse>() {
            @Override
            protected void onResponseSuccess(GetTargetResponse response) {
                if (Predictor.isNotEmpty(response.result.data)) {
                    getView().initTarget(response.result.data);
                }
            }

            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                add(disposable);
            }
        });
    }

    /**
     * Same flow as getCallStatus, but the non-empty result goes to initCampus.
     */
    public void getCampus() {
        GetCampusParams getCampusParams = new GetCampusParams.Builder().build();
        ClueRepository.getInstance().getCampus(getCampusParams).subscribe(new RxNetworkResponseObserver<GetCampusResponse>() {
            @Override
            protected void onResponseSuccess(GetCampusResponse response) {
                if (Predictor.isNotEmpty(response.result.data)) {
                    getView().initCampus(response.result.data);
                }
            }

            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                add(disposable);
            }
        });
    }

    /**
     * Course options depend on both the employee and the campus ids, so a different campus choice
     * needs a new call before the course list matches it.
     */
    public void getCourse(String employee_id, String campus_id) {
        GetCourseParams getCourseParams = new GetCourseParams.Builder().setData(employee_id, campus_id).build();
        ClueRepository.getInstance().getCourse(getCourseParams).subscribe(new RxNetworkResponseObserver<GetCourseResponse>() {
            @Override
            protected void onResponseSuccess(GetCourseResponse response) {
                if (Predictor.isNotEmpty(response.result.data)) {
                    getView().initCourse(response.result.data);
                }
            }

            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                add(disposable);
            }
        });
    }

    /**
     * Classification options depend only on the employee id.
     */
    public void getClassification(String employee_id) {
        GetClassificationParams getClassificationParams = new GetClassificationParams.Builder().setData(employee_id).build();
        ClueRepository.getInstance().getClassification(getClassificationParams).subscribe(new RxNetworkResponseObserver<GetClassificationResponse>() {
            @Override
            protected void onResponseSuccess(GetClassificationResponse response) {
                if (Predictor.isNotEmpty(response.result.data)) {
                    getView().initClassification(response.result.data);
                }
            }

            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                add(disposable);
            }
        });
    }

    /**
     * Submits one contact record. All ten values are strings and go to setData in this order, so
     * swapping two arguments sends the wrong fields without any compile error.
     */
    public void addRecord(String employee_id, String clue_id, String call_status,
                          String content, String intention_id, String next_contact_date, String classification_id,
                          String campus_id, String course_id, String lesson) {
        // Opened before the request and closed in onBeforeResponseOperation below, so the dialog
        // covers only this submission.
        getView().showProgressingDialog(R.string.managing);
        AddRecordParams params = new AddRecordParams.Builder().setData(employee_id,
                clue_id, call_status, content,
                intention_id, next_contact_date, classification_id,
                campus_id, course_id, lesson).build();
        ClueRepository.getInstance().addRecord(params).subscribe(new RxNetworkResponseObserver<AddRecordResponse>() {
            @Override
            protected void onResponseSuccess(AddRecordResponse response) {
                // A response can arrive normally and still report status false; that case shows
                // the retry toast instead of calling submitSuccess.
                if (response.status) {
                    getView().submitSuccess();
                } else {
                    getView().showToastMsg("操作失败，请重试");
                }
            }

            @Override
            protected void onBeforeResponseOperation() {
                // Unlike the lookups, this observer has to close the dialog that addRecord opened
                // at the start.
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                add(disposable);
            }
        });
    }
}
