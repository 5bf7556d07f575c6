/*
 * Loads pages of termination-approval entries for one employee into a paged list screen and asks
 * the view to refresh whenever an AuditEvent is posted on RxBus. setParams must run before the
 * first page request, because request sends employee_id on every page call. Each request shows a
 * progress dialog, fetches one page from ExamineApproveRepository and dismisses the dialog before
 * the result is handled. The result then goes to the base class as page size, items and total, or
 * to an empty page with either the network-error or the empty-data text.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalParams;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalResponse;
import com.solrolor.hopeartsschool.data.source.ExamineApproveRepository;
import com.solrolor.hopeartsschool.event.AuditEvent;
import com.solrolor.hopeartsschool.ui.homepage.view.TerminateClassView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class TerminateClassPresenter extends BaseRecycleEmptypagePresenter<TerminateClassView, GetApprovalResponse.ResultBean.DataBean>{
    /**
     * Null until setParams is called; sent as the first builder argument on every page request.
     */
    String employee_id;

    @Override
    protected void registerObservers() {
        super.registerObservers();
        // The bus subscription goes through add, like the request subscriptions, so the presenter
        // tracks it alongside them.
        add(RxBus.register(AuditEvent.class, new Consumer<AuditEvent>() {
            @Override
            public void accept(AuditEvent auditEvent) throws Exception {
                    // Every AuditEvent triggers a view refresh, with no filtering on the event's
                    // contents.
                    getView().refreshEvent();
                }

            }));
    }

    public void setParams(String employee_id){
        this.employee_id=employee_id;
    }

    @Override
    protected void request(int currentPage) {
        // Shown before the request is built; the matching dismiss is in onBeforeResponseOperation,
        // so both success and failure close it.
        getView().showProgressingDialog();
        GetApprovalParams params = new GetApprovalParams.Builder().
                setData(employee_id,
                        String.valueOf(currentPage),
                        String.valueOf(Constants.DEFAULT_PAGE_SIZE))
                .build();
        // Page number and page size travel as strings, e.g. page 2 with the default size becomes
        // "2" and the string form of Constants.DEFAULT_PAGE_SIZE.
        ExamineApproveRepository.getInstance().getApproval(params)
                .subscribe(new LoadRxNetworkResponseObserver<GetApprovalResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Tracking the disposable lets the presenter drop this subscription
                        // together with its others.
                        add(disposable);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        // The base hook runs first, then the dialog opened in request is closed.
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
                    protected void onInit(GetApprovalResponse response) {
                        // When the response or its result is null nothing is set, so size and
                        // total keep their previous values.
                        if (response != null && response.result != null) {
                            if(response.result.data!=null){
                                setResponseSize(response.result.data.size());
                                setData(response.result.data);
                            }else {
                                // A null data list is reported as a zero-size page without calling
                                // setData.
                                setResponseSize(0);
                            }
                            // The total is set even when data is null, so the overall count still
                            // updates for an empty page.
                            setTotal(Integer.valueOf(response.result.total));
                        }
                    }
                });
    }
}
