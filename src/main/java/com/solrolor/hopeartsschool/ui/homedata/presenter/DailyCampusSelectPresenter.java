/*
 * Fetches the campuses an employee holds data rights for and offers them to the campus-select
 * view. It uses the same repository call as the filter presenter but unpacks result.data. It shows
 * the empty-data page when there are no campuses and the network-error page on failure. A progress
 * dialog is shown for the length of the request.
 */
package com.solrolor.hopeartsschool.ui.homedata.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetEmpDataAuthCampusParams;
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.hopeartsschool.data.source.BiDataRepository;
import com.solrolor.hopeartsschool.ui.homedata.view.DailyCampusSelectView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class DailyCampusSelectPresenter extends BaseRxPresenter<DailyCampusSelectView> {


    public void getEmpDataAuthCampus (String employee_id) {
        getView().showProgressingDialog();
        GetEmpDataAuthCampusParams params = new GetEmpDataAuthCampusParams.Builder()
                .employeeId(employee_id)
                .build();
        BiDataRepository.getInstance().getEmpDataAuthCampus(params)
                .subscribe(new RxNetworkResponseObserver<GetEmpDataAuthCampusResponse>() {
                    @Override
                    protected void onResponseSuccess(GetEmpDataAuthCampusResponse response) {
                        // Only data is null-checked, so result itself must be non-null or this
                        // line throws. An empty list, for example zero campuses, shows
                        // Configer.emptyData.
                        if(response.result.data == null || response.result.data.isEmpty()) {
                            getView().displayEmptyPage(Configer.emptyData);
                        } else {
                            getView().providerCampusData(response.result.data);
                        }

                    }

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
                        // Registers the subscription through add so it is held with the
                        // presenter's other subscriptions.
                        add(d);
                    }
                });
    }
}
