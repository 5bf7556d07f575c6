/*
 * Loads three BI detail lists for one employee (revenue, class consumption and face-to-face
 * enrolment time) and feeds each into the same view method. Each public method builds its own
 * params by employee id, calls the matching BiDataRepository method and subscribes with an
 * observer of the same shape. A progress dialog opens before the call and closes in the
 * before-response hook. A null or empty list shows the empty-data page, a non-empty list goes to
 * providerRevenueListResponse, and a failure shows the network-error page. All three responses are
 * typed as GetRevenueListResponse, so the view renders them through one path.
 */
package com.solrolor.hopeartsschool.ui.homedata.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetClassConsumptionListParams;
import com.solrolor.hopeartsschool.data.model.params.GetEnrolmentTimeListParams;
import com.solrolor.hopeartsschool.data.model.params.GetRevenueListParams;
import com.solrolor.hopeartsschool.data.model.response.GetRevenueListResponse;
import com.solrolor.hopeartsschool.data.source.BiDataRepository;
import com.solrolor.hopeartsschool.ui.homedata.view.BiDetailsView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class BiDetailsPresenter extends BaseRxPresenter<BiDetailsView> {

    /**
     * 收入明细
     * @param employee_id
     */
    public void getRevenueList(String employee_id) {
        // The dialog opened here is closed only in onBeforeResponseOperation, so the two must stay
        // paired if the flow changes.
        getView().showProgressingDialog();
        GetRevenueListParams params = new GetRevenueListParams.Builder()
                .employeeId(employee_id)
                .build();
        BiDataRepository.getInstance().getRevenueList(params)
                .subscribe(new RxNetworkResponseObserver<GetRevenueListResponse>() {
                    @Override
                    protected void onResponseSuccess(GetRevenueListResponse response) {
                        // Null and empty are treated alike: a result with zero rows shows
                        // Configer.emptyData instead of reaching the view as an empty list.
                        if(response.result == null || response.result.isEmpty()) {
                            getView().displayEmptyPage(Configer.emptyData);
                        } else {
                            getView().providerRevenueListResponse(response.result);
                        }
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        // Base failure handling runs first, then the view is switched to the
                        // network-error page.
                        super.onResponseFail(e);
                        getView().displayEmptyPage(Configer.networkError);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracks this subscription with the presenter's other disposables through
                        // add.
                        add(d);
                    }
                });
    }

    /***
     * 消课明细
     */
    public void getClassConsumptionList(String employee_id) {
        // This method follows getRevenueList with different params and a different endpoint. The
        // response type and view callback are shared, so a change to GetRevenueListResponse
        // affects all three lists.
        getView().showProgressingDialog();
        GetClassConsumptionListParams params = new GetClassConsumptionListParams.Builder()
                .employeeId(employee_id)
                .build();
        BiDataRepository.getInstance().getClassConsumptionList(params)
                .subscribe(new RxNetworkResponseObserver<GetRevenueListResponse>() {
                    @Override
                    protected void onResponseSuccess(GetRevenueListResponse response) {
                        if(response.result == null || response.result.isEmpty()) {
                            getView().displayEmptyPage(Configer.emptyData);
                        } else {
                            getView().providerRevenueListResponse(response.result);
                        }                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        super.onResponseFail(e);
                        // As in the other two methods, a failure always ends on the network-error
                        // page and never on the empty-data page.
                        getView().displayEmptyPage(Configer.networkError);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }


    /**
     * 面授入学时间明细
     * @param employee_id
     */
    public void getGetEnrolmentTimeList(String employee_id) {
        // The same flow is used here for enrolment times, and the result passes the same
        // null-or-empty check before it reaches the view.
        getView().showProgressingDialog();
        GetEnrolmentTimeListParams params = new GetEnrolmentTimeListParams.Builder()
                .employeeId(employee_id)
                .build();
        BiDataRepository.getInstance().getEnrolmentTimeList(params)
                .subscribe(new RxNetworkResponseObserver<GetRevenueListResponse>() {
                    @Override
                    protected void onResponseSuccess(GetRevenueListResponse response) {
                        if(response.result == null || response.result.isEmpty()) {
                            getView().displayEmptyPage(Configer.emptyData);
                        } else {
                            getView().providerRevenueListResponse(response.result);
                        }                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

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
