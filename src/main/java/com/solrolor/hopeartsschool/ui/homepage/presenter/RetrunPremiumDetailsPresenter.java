/*
 * Shows one premium refund and records an approval decision on it, both through
 * ExamineApproveRepository. refundDetails loads the record by employee and refund id and passes
 * result.data to providerResponse. editRefund sends a status and a reject reason and passes the
 * whole reply to providerEditStatusResponse. Each call opens a progress dialog and closes it in
 * onBeforeResponseOperation, but only refundDetails replaces the screen with the network-error
 * empty page on failure.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.EditRefundParams;
import com.solrolor.hopeartsschool.data.model.params.RefundDetailsParams;
import com.solrolor.hopeartsschool.data.model.response.EditRefundResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundDetailsResponse;
import com.solrolor.hopeartsschool.data.source.ExamineApproveRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.ReturnPremiumDetailsView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class RetrunPremiumDetailsPresenter extends BaseRxPresenter<ReturnPremiumDetailsView> {
    /**
     * Loads the refund record; the ids go through named setters, so their order in the builder
     * chain does not matter.
     */
    public void refundDetails(String employee_id, String refundId) {
        getView().showProgressingDialog();
        RefundDetailsParams params = new RefundDetailsParams.Builder()
                .employeeId(employee_id)
                .refundId(refundId)
                .build();
        ExamineApproveRepository.getInstance().refundDetails(params)
                .subscribe(new RxNetworkResponseObserver<RefundDetailsResponse>() {
                    @Override
                    protected void onResponseSuccess(RefundDetailsResponse response) {
                        // Only result.data is handed to the view.
                        getView().providerResponse(response.result.data);

                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        // Default failure handling runs before the empty page replaces the details
                        // screen.
                        super.onResponseFail(e);
                        getView().displayEmptyPage(Configer.networkError);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }

    /**
     * Submits a decision on the refund. status and rejectReason are sent exactly as given, with no
     * check here on which combinations are valid, so the caller decides what to pass.
     */
    public void editRefund(String employee_id, String refundId,
                           String status, String rejectReason) {
        getView().showProgressingDialog();
        EditRefundParams params = new EditRefundParams.Builder()
                .employeeId(employee_id)
                .refundId(refundId)
                .status(status)
                .rejectReason(rejectReason)
                .build();
        ExamineApproveRepository.getInstance().editRefund(params)
                .subscribe(new RxNetworkResponseObserver<EditRefundResponse>() {
                    @Override
                    protected void onResponseSuccess(EditRefundResponse response) {
                        // The whole response goes to the view, which reads the outcome itself;
                        // nothing here inspects a status field.
                        getView().providerEditStatusResponse(response);

                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    // Only the default handling runs, so a failed edit leaves the loaded details
                    // on screen instead of swapping in the empty page.
                    @Override
                    public void onResponseFail(Exception e) {
                        super.onResponseFail(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }
}
