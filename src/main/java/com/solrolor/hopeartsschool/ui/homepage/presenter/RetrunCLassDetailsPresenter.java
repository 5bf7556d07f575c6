/*
 * Loads data for a course refund detail screen. refundCourseDetails sends the employee and refund
 * ids through ExamineApproveRepository and hands result.data to providerResponse.
 * getClassConsumptionList sends only the employee id, through BiDataRepository. Both open a
 * progress dialog first and close it in onBeforeResponseOperation; on a failed request they run
 * the observer's default handling and then switch the view to the network-error empty page.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetClassConsumptionListParams;
import com.solrolor.hopeartsschool.data.model.params.RefundCourseDetailsParams;
import com.solrolor.hopeartsschool.data.model.response.GetRevenueListResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundCourseDetailsResponse;
import com.solrolor.hopeartsschool.data.source.BiDataRepository;
import com.solrolor.hopeartsschool.data.source.ExamineApproveRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.ReturnClassDetailsView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class RetrunCLassDetailsPresenter extends BaseRxPresenter<ReturnClassDetailsView> {

    /**
     * The two ids go through named builder setters, so, unlike the positional setData calls
     * elsewhere, they cannot be silently swapped.
     */
    public void refundCourseDetails(String employee_id, String refundId) {
        getView().showProgressingDialog();
        RefundCourseDetailsParams params = new RefundCourseDetailsParams.Builder()
                .employeeId(employee_id)
                .refundId(refundId)
                .build();
        ExamineApproveRepository.getInstance().refundCourseDetails(params)
                .subscribe(new RxNetworkResponseObserver<RefundCourseDetailsResponse>() {

                    @Override
                    protected void onResponseSuccess(RefundCourseDetailsResponse response) {
                        // Only the data inside result reaches the view, not the whole response.
                        getView().providerResponse(response.result.data);

                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();

                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        // super runs first so the observer's own failure handling still happens;
                        // the empty page is shown in addition to it.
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
     * Uses BiDataRepository instead of ExamineApproveRepository and reads the reply as a
     * GetRevenueListResponse.
     */
    public void getClassConsumptionList(String employeeId) {
        getView().showProgressingDialog();
        GetClassConsumptionListParams params = new GetClassConsumptionListParams.Builder()
                .employeeId(employeeId)
                .build();
        BiDataRepository.getInstance().getClassConsumptionList(params)
                .subscribe(new RxNetworkResponseObserver<GetRevenueListResponse>() {
                    @Override
                    protected void onResponseSuccess(GetRevenueListResponse response) {

                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    // Same failure handling as refundCourseDetails: default handling first, then
                    // the network-error empty page.
                    @Override
                    public void onResponseFail(Exception e) {
                        super.onResponseFail(e);
                        getView().displayEmptyPage(Configer.networkError);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }
}
