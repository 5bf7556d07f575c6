/*
 * Fetches options for the trial lesson filter from the same class filter endpoint in two ways. One
 * request passes no arguments and gets the full option set; the other narrows it by a branch name.
 * Both hand the response's result to initFilterCondition, so the view cannot tell which request
 * answered and a later response replaces an earlier one's options.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.ClassFilterParams;
import com.solrolor.hopeartsschool.data.model.response.ClassFilterResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.AuditionLessonFilterView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class AuditionLessonFilterPresenter extends BaseRxPresenter<AuditionLessonFilterView> {

    public void getFilterConditions() {
        // No builder values are set, so the request carries no branch name.
        ClassFilterParams params = new ClassFilterParams.Builder().build();
        ClueRepository.getInstance().classFilter(params).
                subscribe(new RxNetworkResponseObserver<ClassFilterResponse>() {
                    @Override
                    protected void onResponseSuccess(ClassFilterResponse classFilterResponse) {
                        getView().initFilterCondition(classFilterResponse.result);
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

    public void getBranchConditions(String condition) {
        // condition is passed as the branch name; the response goes to the same
        // initFilterCondition as the unfiltered call.
        ClassFilterParams params = new ClassFilterParams.Builder().branchName(condition).build();
        ClueRepository.getInstance().classFilter(params).
                subscribe(new RxNetworkResponseObserver<ClassFilterResponse>() {
                    @Override
                    protected void onResponseSuccess(ClassFilterResponse classFilterResponse) {
                        getView().initFilterCondition(classFilterResponse.result);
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
