/*
 * Loads pages of contact records for one item and employee into a paged list screen through
 * ClueRepository. setParams must be called first, because each page request reads both ids. Unlike
 * the approval lists, no progress dialog is shown here. The base class receives the page size,
 * items and total from each response. Failures show the network-error page and empty results show
 * the empty-data page.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.GetContactRecordParams;
import com.solrolor.hopeartsschool.data.model.response.GetContactRecordResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.TouchRecordView;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;

import io.reactivex.disposables.Disposable;

/**
 * 跟踪记录
 */
public class TouchRecordPresenter extends BaseRecycleEmptypagePresenter<TouchRecordView,GetContactRecordResponse.ResultBean.DataBean> {
    /**
     * First id passed to the request builder; null until setParams.
     */
    private String id;
    /**
     * Second id passed to the request builder; null until setParams.
     */
    private String employee_id;

    public void setParams(String id,String employee_id){
        this.id = id;
        this.employee_id = employee_id;
    }

    @Override
    protected void request(int currentPage) {
        // The page size comes from the inherited pageSize field, not from a constant in this
        // class.
        GetContactRecordParams params = new GetContactRecordParams.Builder()
                .setData(id,employee_id)
                .pageInfo(currentPage,pageSize)
                .build();
        ClueRepository.getInstance().getContactRecord(params)
                .subscribe(new LoadRxNetworkResponseObserver<GetContactRecordResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription is added to the presenter's disposables.
                        add(disposable);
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
                    protected void onInit(GetContactRecordResponse response) {
                        // When the response or its result is null, nothing is reported to the base
                        // class.
                        if (response != null && response.result != null) {
                            if(response.result.data!=null){
                                setResponseSize(response.result.data.size());
                                setData(response.result.data);
                            }else {
                                // A null data list is reported as an empty page and setData is not
                                // called.
                                setResponseSize(0);
                            }
                            // The total is set even when data is null.
                            setTotal(Integer.valueOf(response.result.total));
                        }
                    }
                });
    }
}
