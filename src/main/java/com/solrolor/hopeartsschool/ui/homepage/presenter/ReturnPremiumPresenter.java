/*
 * Runs the paged refund list for one employee and reloads it when an audit event is posted.
 * setParams stores the employee id and fixes type to "1". request(currentPage) then sends those
 * values with the page number and Constants.DEFAULT_PAGE_SIZE, both converted to strings. Each
 * page request opens a progress dialog, which is closed after the base observer's own
 * pre-handling. An AuditEvent on RxBus calls the view's refreshEvent.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.RefundListParams;
import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.hopeartsschool.data.source.ExamineApproveRepository;
import com.solrolor.hopeartsschool.event.AuditEvent;
import com.solrolor.hopeartsschool.ui.homepage.view.ReturnPremiumView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ReturnPremiumPresenter extends BaseRecycleEmptypagePresenter<ReturnPremiumView, RefundListResponse.ResultBean.DataBean> {
    String employee_id;
    String type;

    /**
     * super runs first so the base class registers its own observers before the event subscription
     * is added.
     */
    @Override
    protected void registerObservers() {
        super.registerObservers();
        // The Disposable returned by RxBus.register goes to add, so it is tracked with the
        // presenter's request subscriptions.
        add(RxBus.register(AuditEvent.class, new Consumer<AuditEvent>() {
            @Override
            public void accept(AuditEvent event) throws Exception {
                getView().refreshEvent();
            }
        }));
    }

    public void setParams(String employee_id) {
        this.employee_id = employee_id;
        // type is always "1" in this presenter; no other method assigns it.
        this.type = "1";
    }

    @Override
    protected void request(int currentPage) {
        // The dialog opens for every page request, later pages included, not only the first load.
        getView().showProgressingDialog();
        RefundListParams params = new RefundListParams.Builder()
                .setData(employee_id, type, String.valueOf(currentPage), String.valueOf(Constants.DEFAULT_PAGE_SIZE))
                .build();
        ExamineApproveRepository.getInstance().refundList(params)
                .subscribe(new LoadRxNetworkResponseObserver<RefundListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        // The base observer's hook runs before the dialog is closed, so its own
                        // pre-handling is kept.
                        super.onBeforeResponseOperation();
                        getView().dismissProgressDialog();
                    }

                    @Override
                    protected void onLoadFail(NetWorkException e) {
                        getView().displayEmptyPage(Configer.networkError);
                    }

                    @Override
                    protected void onEmpty() {
                        getView().displayEmptyPage(Configer.emptyData);
                    }

                    @Override
                    protected void onInit(RefundListResponse response) {
                        // Same bookkeeping as the resource list: a null data list records size 0,
                        // and the total is set whenever result exists.
                        if (response != null && response.result != null) {
                            if (response.result.data != null) {
                                setResponseSize(response.result.data.size());
                                setData(response.result.data);
                            } else {
                                setResponseSize(0);
                            }
                            setTotal(Integer.valueOf(response.result.total));
                        }
                    }
                });
    }
}
