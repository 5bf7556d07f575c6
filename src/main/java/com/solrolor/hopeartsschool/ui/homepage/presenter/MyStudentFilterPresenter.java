/*
 * Fetches the student filter options for one employee and hands the response's result to the
 * view's initFilterCondition.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.StudentConditionParams;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.hopeartsschool.data.source.StudentRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.MyStudentFilterView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class MyStudentFilterPresenter extends BaseRxPresenter<MyStudentFilterView> {
    public void getFilterConditions(String employee_id) {
        // Only the employee id is sent; no progress dialog is opened, so onBeforeResponseOperation
        // below has nothing to close.
        StudentConditionParams params = new StudentConditionParams.Builder().setData(employee_id).build();
        StudentRepository.getInstance().studentCondition(params).subscribe(new RxNetworkResponseObserver<StudentConditionResponse>() {
            @Override
            protected void onResponseSuccess(StudentConditionResponse studentConditionResponse) {
                // result is passed on as returned, without a null check.
                getView().initFilterCondition(studentConditionResponse.result);
            }

            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription joins the presenter's own collection through add, as in every
                // presenter here.
                MyStudentFilterPresenter.this.add(disposable);
            }
        });
    }
}
