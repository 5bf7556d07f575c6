/*
 * Requests search conditions for an employee and a condition type, then either hands the result to
 * the view or shows the server's code message.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.SearchConditionParams;
import com.solrolor.hopeartsschool.data.model.response.SearchConditionResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.CrmFilterView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class CrmFilterPresenter extends BaseRxPresenter<CrmFilterView> {

    public void getFilter(String employee_id, String type) {
        // employee_id and type are the only values set on the request.
        SearchConditionParams params = new SearchConditionParams.Builder()
                .setData(employee_id, type)
                .build();
        ClueRepository.getInstance().searchCondition(params).
                subscribe(new RxNetworkResponseObserver<SearchConditionResponse>() {
                    @Override
                    protected void onResponseSuccess(SearchConditionResponse searchConditionResponse) {
                        // The status flag picks the branch: true passes result to initConditions,
                        // false shows code_msg as a toast, and no progress dialog is involved.
                        if (searchConditionResponse.status) {
                            getView().initConditions(searchConditionResponse.result);
                        } else {
                            getView().showToastMsg(searchConditionResponse.code_msg);
                        }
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
