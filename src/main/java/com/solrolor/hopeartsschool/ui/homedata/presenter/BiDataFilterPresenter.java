/*
 * Loads the campus filter conditions an employee may use and passes them to the filter view. It
 * makes one BiDataRepository request, shows a progress dialog first and closes it in the
 * before-response hook. The whole result object goes to the view unchanged, and the subscription
 * is registered through add.
 */
package com.solrolor.hopeartsschool.ui.homedata.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetEmpDataAuthCampusParams;
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.hopeartsschool.data.source.BiDataRepository;
import com.solrolor.hopeartsschool.ui.homedata.view.BiDataFilterView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class BiDataFilterPresenter extends BaseRxPresenter<BiDataFilterView> {


    public void getFilterConditions(String employee_id) {
        getView().showProgressingDialog();
        GetEmpDataAuthCampusParams params = new GetEmpDataAuthCampusParams.Builder()
                .employeeId(employee_id)
                .build();
        BiDataRepository.getInstance().getEmpDataAuthCampus(params)
                .subscribe(new RxNetworkResponseObserver<GetEmpDataAuthCampusResponse>() {
                    @Override
                    protected void onResponseSuccess(GetEmpDataAuthCampusResponse response) {
                        // No empty check is made here, so result reaches initFilterCondition as
                        // is, even when it is null.
                        getView().initFilterCondition(response.result);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        // Failure handling is left to the base observer, and no empty or error
                        // page is shown from this presenter.
                        super.onResponseFail(e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }
}
