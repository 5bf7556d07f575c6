/*
 * Fetches the details of one termination application and passes them to the detail view.
 * approvalCourseDetails shows a progress dialog and builds parameters from the employee id and
 * application id. It subscribes to ExamineApproveRepository and closes the dialog before the
 * outcome is handled. A success hands result.data to the view, and a failure shows the
 * network-error empty page.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.ApprovalCourseDetailsParams;
import com.solrolor.hopeartsschool.data.model.response.ApprovalCourseDetailsResponse;
import com.solrolor.hopeartsschool.data.source.ExamineApproveRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.TerminateLessonDetailsView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class TerminateLessonDetailsPresenter extends BaseRxPresenter<TerminateLessonDetailsView> {
    public void approvalCourseDetails(String employee_id, String applie_id) {
        // The dialog stays up until onBeforeResponseOperation fires for the response.
        getView().showProgressingDialog();
        ApprovalCourseDetailsParams params = new ApprovalCourseDetailsParams.Builder()
                .employeeId(employee_id)
                .applie_id(applie_id)
                .build();
        ExamineApproveRepository.getInstance().approvalCourseDetails(params)
                .subscribe(new RxNetworkResponseObserver<ApprovalCourseDetailsResponse>() {
                    @Override
                    protected void onResponseSuccess(ApprovalCourseDetailsResponse responseModel) {
                        // Only the data part of the result is forwarded to the view.
                        getView().providerResponse(responseModel.result.data);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        // The base failure handling runs before the error page is shown.
                        super.onResponseFail(e);
                        getView().displayEmptyPage(Configer.networkError);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription is tracked by the presenter through add.
                        add(disposable);
                    }
                });
    }
}
