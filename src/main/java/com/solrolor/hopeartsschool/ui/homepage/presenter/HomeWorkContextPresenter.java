/*
 * Loads one homework's content for display. getHomeWork shows a progress dialog and requests the
 * homework by merchant, employee and homework id plus the app model's package key. It then either
 * hands the result to showHomeWorkContext or switches the view to an empty page.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworkParams;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkResponse;
import com.solrolor.hopeartsschool.data.source.HomeWorkRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkContextView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.reactivex.disposables.Disposable;

public class HomeWorkContextPresenter extends BaseRxPresenter<HomeWorkContextView> {

    public void getHomeWork(String employee_id, String merchant_id, String homework_id) {
        getView().showProgressingDialog();
        GetHomeworkParams params = new GetHomeworkParams.Builder().getData(merchant_id, employee_id, homework_id, AppEnvironmentFactory.getAppModel().getPacKey()).build();
        HomeWorkRepository.getInstance().getHomework(params).subscribe(new RxNetworkResponseObserver<GetHomeworkResponse>() {
            @Override
            protected void onResponseSuccess(GetHomeworkResponse responseEntity) {

                // A null result counts as no data and shows the empty-data page, not the error
                // page.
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
                // The base observer's own failure handling runs first, and then the view shows the
                // network-error page in place of content.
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
