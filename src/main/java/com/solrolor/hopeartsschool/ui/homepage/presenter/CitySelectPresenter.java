/*
 * Loads the list of areas for a city picker behind a loading dialog and gives the area data to the
 * view when there is any.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetAreaParams;
import com.solrolor.hopeartsschool.data.model.response.GetAreaResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.CitySelectView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.check.Predictor;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CitySelectPresenter extends BaseRxPresenter<CitySelectView> {
    public void getCities() {
        // The dialog is dismissed in onBeforeResponseOperation, so it also closes when no cities
        // are delivered.
        getView().showProgressingDialog("加载中...");
        final List<String> targetCities = new ArrayList<>();
        final List<String> cities = new ArrayList<>();
        final List<String> common_used = new ArrayList<>();
        List<String> currentCities = new ArrayList<>();

        GetAreaParams params = new GetAreaParams.Builder().build();

        ClueRepository.getInstance().getArea(params).
                subscribe(new RxNetworkResponseObserver<GetAreaResponse>() {
                    @Override
                    protected void onResponseSuccess(GetAreaResponse getAreaResponse) {

                        // A null response or empty data returns without calling initCities,
                        // leaving the view's current list as it is.
                        if (getAreaResponse == null || !Predictor.isNotEmpty(getAreaResponse.result.data)) {
                            return;
                        }
                        getView().initCities(getAreaResponse.result.data);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }
}
