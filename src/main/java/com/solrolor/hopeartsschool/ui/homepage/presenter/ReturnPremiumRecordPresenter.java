/*
 * Loads a paged list of refund records for one employee and feeds each page to the base empty-page
 * recycler presenter. setParams must run before the base class asks for a page, because request
 * builds its query from the employee_id and the fixed type "2" stored there. Each request shows a
 * progress dialog and subscribes to the repository's refund list. It routes the outcome through
 * the loader observer: a network failure or an empty result shows the matching empty page, and a
 * result records the page size, the rows and the total for the base class.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.RefundListParams;
import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.hopeartsschool.data.source.ExamineApproveRepository;
import com.solrolor.hopeartsschool.event.CampusEvent;
import com.solrolor.hopeartsschool.ui.homepage.view.ReturnPremiumRecordView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ReturnPremiumRecordPresenter extends BaseRecycleEmptypagePresenter<ReturnPremiumRecordView, RefundListResponse.ResultBean.DataBean> {
    /**
     * Shared by setParams and request. Both are null until setParams runs, and after that type is
     * always "2" in this class.
     */
    String employee_id,type;
    @Override
    protected void registerObservers() {
        super.registerObservers();
        add(RxBus.register(CampusEvent.class, new Consumer<CampusEvent>() {
            @Override
            public void accept(CampusEvent event) throws Exception {
                if (event.eventType == 1){
                }
            }
        }));

    }
    public void setParams(String employee_id) {
        this.employee_id=employee_id;
        this.type = "2";
    }

    @Override
    protected void request(int currentPage) {
        getView().showProgressingDialog();
        // Paging values are sent as strings, with the size fixed at Constants.DEFAULT_PAGE_SIZE.
        // For example, a currentPage of 3 is sent as "3".
        RefundListParams params=new RefundListParams.Builder().setData(employee_id,type,String.valueOf(currentPage),String.valueOf(Constants.DEFAULT_PAGE_SIZE)).build();
        ExamineApproveRepository.getInstance().refundList(params).subscribe(new LoadRxNetworkResponseObserver<RefundListResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                add(disposable);
            }

            @Override
            public void onBeforeResponseOperation() {
                // The base handling runs first, then the dialog opened in request is closed before
                // either outcome is handled.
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
            protected void onInit(RefundListResponse refundListResponse) {
                if (refundListResponse!=null&&refundListResponse.result!=null) {
                    if (refundListResponse.result.data != null) {
                        // The size is recorded before the rows are set. A missing data list counts
                        // as zero rows and sets no data.
                        setResponseSize(refundListResponse.result.data.size());
                        setData(refundListResponse.result.data);
                    } else {
                        setResponseSize(0);
                    }
                    // total arrives as a string and is parsed with Integer.valueOf, so "40"
                    // becomes 40. When the response or its result is null, every setter is
                    // skipped.
                    setTotal(Integer.valueOf(refundListResponse.result.total));
                }
            }
        });
    }

}
