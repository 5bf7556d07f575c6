/*
 * Loads the make-up student filter options for one employee from MakeupRepository and passes the
 * result to the view's initFilterCondition. No progress dialog is shown, so
 * onBeforeResponseOperation has nothing to dismiss and is empty. The subscription is registered
 * with add().
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetStudentFilterParams;
import com.solrolor.hopeartsschool.data.model.response.GetStudentFilterResponse;
import com.solrolor.hopeartsschool.data.source.MakeupRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.MakeUpStudentFilterView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class MakeUpStudentFilterPresenter extends BaseRxPresenter<MakeUpStudentFilterView> {
    public void getFilterConditions(String employeeId) {
        GetStudentFilterParams params = new GetStudentFilterParams.Builder()
                .setData(employeeId)
                .build();
        MakeupRepository.getInstance().getStudentFilter(params).subscribe(new RxNetworkResponseObserver<GetStudentFilterResponse>() {
            @Override
            protected void onResponseSuccess(GetStudentFilterResponse getStudentFilterResponse) {
                // result is passed on as received, with no null or empty check.
                getView().initFilterCondition(getStudentFilterResponse.result);
            }

            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }
}
