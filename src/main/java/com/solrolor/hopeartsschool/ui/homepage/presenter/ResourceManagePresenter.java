/*
 * Fetches the resource summary for one employee and shows it. getResources opens a loading dialog,
 * queries ClueRepository and closes the dialog in onBeforeResponseOperation. It passes the
 * response to initCrmResource only when the response is non-null and Predictor.isNotEmpty accepts
 * its result.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.ResourceManageParams;
import com.solrolor.hopeartsschool.data.model.response.ResourceManageResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.ResourceManageView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.check.Predictor;

import io.reactivex.disposables.Disposable;

public class ResourceManagePresenter extends BaseRxPresenter<ResourceManageView> {
    public void getResources(String employee_id) {
        getView().showProgressingDialog(R.string.loading);
        ResourceManageParams params = new ResourceManageParams.Builder()
                .setData(employee_id)
                .build();
        ClueRepository.getInstance().resourceManage(params)
                .subscribe(new RxNetworkResponseObserver<ResourceManageResponse>() {

                    @Override
                    protected void onResponseSuccess(ResourceManageResponse response) {
                        // When the result is empty the view is not called at all, so it keeps
                        // whatever it showed before; the dialog is still closed by the hook below.
                        if(response!=null&& Predictor.isNotEmpty(response.result))
                            getView().initCrmResource(response);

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
