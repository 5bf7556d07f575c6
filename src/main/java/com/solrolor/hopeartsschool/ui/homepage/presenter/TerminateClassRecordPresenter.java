/*
 * Loads pages of approval records for one employee into a paged list screen, using the same flow
 * as the termination list but with the record endpoint of ExamineApproveRepository. setParams must
 * run before the first page request so employee_id is filled in. Each page request shows a
 * progress dialog and closes it before the response is handled. It then reports the page size,
 * items and total to the base class, or shows an empty page with the network-error or empty-data
 * text. The presenter also subscribes to CampusEvent on RxBus for as long as it lives.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalRecordParams;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalRecordResponse;
import com.solrolor.hopeartsschool.data.source.ExamineApproveRepository;
import com.solrolor.hopeartsschool.event.CampusEvent;
import com.solrolor.hopeartsschool.ui.homepage.view.TerminateClassRecordView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class TerminateClassRecordPresenter extends BaseRecycleEmptypagePresenter<TerminateClassRecordView, GetApprovalRecordResponse.ResultBean.DataBean>{
    /**
     * Null until setParams is called; sent with every page request.
     */
    String employee_id;

    @Override
    protected void registerObservers() {
        super.registerObservers();
        // Added to the presenter's disposables so this bus registration is tracked with the
        // request subscriptions.
        add(RxBus.register(CampusEvent.class, new Consumer<CampusEvent>() {
            @Override
            public void accept(CampusEvent loginEvent) throws Exception {
                if (loginEvent.eventType == 1) {
                }
            }
        }));
    }

    public void setParams(String employee_id){
        this.employee_id=employee_id;
    }

    @Override
    protected void request(int currentPage) {
        // Opened here and closed in onBeforeResponseOperation, so success and failure both dismiss
        // it.
        getView().showProgressingDialog();
        // The current page and the default page size are sent as strings, e.g. page 1 becomes "1".
        GetApprovalRecordParams params = new GetApprovalRecordParams.Builder().
                setData(employee_id,
                        String.valueOf(currentPage),
                        String.valueOf(Constants.DEFAULT_PAGE_SIZE))
                .build();
        ExamineApproveRepository.getInstance().getApprovalRecord(params)
                .subscribe(new LoadRxNetworkResponseObserver<GetApprovalRecordResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Keeps the request subscription with the presenter's other disposables.
                        add(disposable);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        // Base processing runs before the progress dialog is dismissed.
                        super.onBeforeResponseOperation();
                        getView().dismissProgressDialog();
                    }

                    @Override
                    protected void onLoadFail(NetWorkException e) {
                        // Load failures replace the list with the network-error empty page.
                        getView().displayEmptyPage(Configer.networkError);
                    }

                    @Override
                    protected void onEmpty() {
                        // An empty result shows the empty-data page instead of the list.
                        getView().displayEmptyPage(Configer.emptyData);
                    }

                    @Override
                    protected void onInit(GetApprovalRecordResponse response) {
                        // A null response or result leaves the size, items and total untouched.
                        if (response != null && response.result != null) {
                            if(response.result.data!=null){
                                setResponseSize(response.result.data.size());
                                setData(response.result.data);
                            }else {
                                // A missing data list counts as a zero-size page, and setData is
                                // skipped.
                                setResponseSize(0);
                            }
                            // The total is reported whether or not data was present.
                            setTotal(Integer.valueOf(response.result.total));
                        }
                    }
                });
    }
}
