/*
 * Presenter for an organization member screen, fed from two sources. A sticky RxBus subscription
 * passes the data bean from each OrganizationEvent straight to the view. getOrganization opens a
 * loading dialog, fetches the organization for an id and refreshes the member list. The dialog is
 * closed in onBeforeResponseOperation, and subscriptions from both paths go through add.
 */
package com.solrolor.hopeartsschool.ui.message.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetOrganizationParams;
import com.solrolor.hopeartsschool.data.model.response.GetOrganizationResponse;
import com.solrolor.hopeartsschool.data.source.RongImRepository;
import com.solrolor.hopeartsschool.event.OrganizationEvent;
import com.solrolor.hopeartsschool.ui.message.view.OrganizationView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OrganizationPresenter extends BaseRxPresenter<OrganizationView> {

    @Override
    protected void registerObservers() {
        super.registerObservers();
        // This uses the sticky registration, unlike the plain RxBus.register in ImPresenter. Each
        // event's data bean is passed unchanged to inputData.
        add(RxBus.getInstance().registerSticky(OrganizationEvent.class, new Consumer<OrganizationEvent>() {
            @Override
            public void accept(OrganizationEvent organizationEvent) throws Exception {
                getView().inputData(organizationEvent.getDataBean());
            }
        }));
    }

    public void getOrganization(String id) {
        getView().showProgressingDialog(R.string.loading);
        GetOrganizationParams getOrganizationParams = new GetOrganizationParams.Builder().initConditions(id).build();
        RongImRepository.getInstance().getOrganization(getOrganizationParams)
                .subscribe(new RxNetworkResponseObserver<GetOrganizationResponse>() {
                    @Override
                    protected void onResponseSuccess(GetOrganizationResponse getOrganizationResponse) {
                        // The view is refreshed only when user_info or sublist is non-null and
                        // non-empty. If both are empty, nothing is called and the view keeps what
                        // it already shows.
                        if ((getOrganizationResponse.result.data.user_info != null
                                && getOrganizationResponse.result.data.user_info.size() > 0)
                                || (getOrganizationResponse.result.data.sublist != null
                                && getOrganizationResponse.result.data.sublist.size() > 0)) {
                            getView().refreshMembers(getOrganizationResponse.result.data);
                        }
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        // This dismisses the dialog opened at the start of getOrganization; it is
                        // the only call in this class that closes it.
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }
}
