/*
 * Loads the market briefing team members and gives them to the market-user view. It shows the
 * empty-data page when there are none and the network-error page on failure. It makes the same
 * repository request as DataPresenter.getMarketBriefingTeamEmp, but adds a progress dialog and
 * these two fallback pages.
 */
package com.solrolor.hopeartsschool.ui.homedata.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingTeamEmpParams;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingTeamEmpResponse;
import com.solrolor.hopeartsschool.data.source.BiDataRepository;
import com.solrolor.hopeartsschool.ui.homedata.view.MarketUserView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class MarkerUserPresenter extends BaseRxPresenter<MarketUserView> {

    public void getMarketBriefingTeamEmp(String userId) {
        getView().showProgressingDialog();
        GetMarketBriefingTeamEmpParams params = new GetMarketBriefingTeamEmpParams.Builder()
                .employeeId(userId)
                .build();
        BiDataRepository.getInstance().getMarketBriefingTeamEmp(params)
                .subscribe(new RxNetworkResponseObserver<GetMarketBriefingTeamEmpResponse>() {
                    @Override
                    protected void onResponseSuccess(GetMarketBriefingTeamEmpResponse response) {
                        // result is assumed non-null, and only data is checked, so an empty member
                        // list shows Configer.emptyData instead of reaching providerMarketUser.
                        if(response.result.data == null || response.result.data.isEmpty()) {
                            getView().displayEmptyPage(Configer.emptyData);
                        } else {
                            getView().providerMarketUser(response.result.data);
                        }
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        // Base failure handling runs first, and then the network-error page is
                        // shown.
                        super.onResponseFail(e);
                        getView().displayEmptyPage(Configer.networkError);
                    }
                });
    }
}
