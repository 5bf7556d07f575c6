package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworkParams;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkResponse;
import com.solrolor.hopeartsschool.data.source.HomeWorkRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkInfoView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.reactivex.disposables.Disposable;

/**
 * Loads one homework for the info screen; on a null result or a failure, an empty page is shown
 * instead.
 */
public class HomeWorkInfoPresenter extends BaseRxPresenter<HomeWorkInfoView> {

    public void getHomeWork(String employee_id, String merchant_id, String homework_id) {
        getView().showProgressingDialog();
        // Argument order for the params is merchant_id, employee_id, homework_id, then the app
        // model's getPacKey value.
        GetHomeworkParams params = new GetHomeworkParams.Builder().getData(merchant_id, employee_id, homework_id, AppEnvironmentFactory.getAppModel().getPacKey()).build();
        HomeWorkRepository.getInstance().getHomework(params).subscribe(new RxNetworkResponseObserver<GetHomeworkResponse>() {
            @Override
            protected void onResponseSuccess(GetHomeworkResponse responseEntity) {
                // Content is shown only when result is non-null; otherwise the empty-data page is
                // used.
                if (responseEntity.result != null) {
                    getView().showHomeWorkContext(responseEntity.result);
                } else {
                    getView().displayEmptyPage(EmptyPageLayout.libEmptyData);
                }

            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onResponseFail(Exception e) {
                // The base failure handling runs before the network-error page is shown.
                super.onResponseFail(e);
                getView().displayEmptyPage(EmptyPageLayout.libNetworkError);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }
}
