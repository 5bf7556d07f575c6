/*
 * Loads one approval application for an employee and submits a decision on it. Both methods open a
 * progress dialog, build their params with a named builder, call the approval repository and pass
 * the disposable to add. The dialog is closed before the response is handled. Details reach the
 * view through providerResponse, and an edit reply goes whole to providerEditStatusResponse,
 * leaving the view to act on its content. A failed details load also replaces the screen with the
 * network-error page.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.EditApprovalParams;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalDetailsParams;
import com.solrolor.hopeartsschool.data.model.response.EditApprovalResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalDetailsResponse;
import com.solrolor.hopeartsschool.data.source.ExamineApproveRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.TerminateClassDetailsView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class TerminateClassDetailsPresenter  extends BaseRxPresenter<TerminateClassDetailsView> {

    /**
     * applie_id is sent as the application id of the details query. The result goes to the view as
     * it is, even when null.
     */
    public void getApprovalDetails(String employee_id, String applie_id) {
        getView().showProgressingDialog();
        GetApprovalDetailsParams params = new GetApprovalDetailsParams.Builder()
                .employeeId(employee_id)
                .applieId(applie_id)
                .build();
        ExamineApproveRepository.getInstance().getApprovalDetails(params)
                .subscribe(new RxNetworkResponseObserver<GetApprovalDetailsResponse>() {
                    @Override
                    protected void onResponseSuccess(GetApprovalDetailsResponse response) {
                        getView().providerResponse(response.result);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        // The base failure handling runs before the network-error page is shown.
                        super.onResponseFail(e);
                        getView().displayEmptyPage(Configer.networkError);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }
                });
    }

    /**
     * status and reject_reason are passed to the builder as given, with no check here on their
     * values.
     */
    public void editApproval(String employee_id, String applie_id, String status,String reject_reason) {
        getView().showProgressingDialog();
        EditApprovalParams params = new EditApprovalParams.Builder()
                .employeeId(employee_id)
                .applie_id(applie_id)
                .status(status)
                .rejectReason(reject_reason)
                .build();
        ExamineApproveRepository.getInstance().editApproval(params)
                .subscribe(new RxNetworkResponseObserver<EditApprovalResponse>() {
                    @Override
                    protected void onResponseSuccess(EditApprovalResponse response) {
                        // The whole response goes to the view, not just one field, so the view
                        // sees every field of the reply.
                        getView().providerEditStatusResponse(response);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    // Only the base failure handling runs. Unlike getApprovalDetails, no empty page is
                    // shown, so the details already on screen stay visible.
                    @Override
                    public void onResponseFail(Exception e) {
                        super.onResponseFail(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }
                });
    }
}
