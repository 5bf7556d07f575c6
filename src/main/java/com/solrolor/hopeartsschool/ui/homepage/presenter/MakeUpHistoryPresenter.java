/*
 * Pages through make-up lesson history for a set of filters. setParams stores the filter values,
 * and request(currentPage), an override from BaseRecycleEmptypagePresenter, sends them with the
 * page number and page size. The observer reports each page back through setResponseSize, setData
 * and setTotal, and shows empty pages for an empty or failed load. setParams has to run before the
 * first load, since request reads the fields directly.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.MakeUpHistoryParams;
import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.hopeartsschool.data.source.MakeupRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.MakeUpHistoryView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;

import io.reactivex.disposables.Disposable;

public class MakeUpHistoryPresenter extends BaseRecycleEmptypagePresenter<MakeUpHistoryView, MakeUpHistoryResponse.ResultBean.DataBean> {
    /**
     * The filter fields are null until setParams runs, and each request sends them exactly as
     * stored.
     */
    String employee_id;
    String name;
    String status;
    String start_time;
    String end_time;
    String goods_id;

    public void setParams(String employee_id, String name, String status, String start_time, String end_time, String goods_id) {
        this.employee_id = employee_id;
        this.name = name;
        this.status = status;
        this.start_time = start_time;
        this.end_time = end_time;
        this.goods_id = goods_id;
    }

    @Override
    protected void request(int currentPage) {
        // The page number and Constants.DEFAULT_PAGE_SIZE are sent as strings after the filters.
        MakeUpHistoryParams params = new MakeUpHistoryParams.Builder()
                .setData(employee_id, name, status, start_time, end_time, goods_id, String.valueOf(currentPage), String.valueOf(Constants.DEFAULT_PAGE_SIZE))
                .build();
        MakeupRepository.getInstance().makeUpHistory(params).subscribe(new LoadRxNetworkResponseObserver<MakeUpHistoryResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            protected void onLoadFail(NetWorkException exception) {
                // A failed load shows the network-error page, and onEmpty below shows the
                // empty-data page.
                getView().displayEmptyPage(Configer.networkError);
            }

            @Override
            protected void onEmpty() {
                getView().displayEmptyPage(Configer.emptyData);
            }

            @Override
            protected void onInit(MakeUpHistoryResponse makeUpHistoryResponse) {
                // A null response or result returns early without calling setResponseSize, setData
                // or setTotal.
                if(makeUpHistoryResponse == null || makeUpHistoryResponse.result == null) {
                    return;
                }

                if (makeUpHistoryResponse.result.data != null) {
                    // The size is set before the data; with null data the size is reported as 0
                    // and setData is skipped.
                    setResponseSize(makeUpHistoryResponse.result.data.size());
                    setData(makeUpHistoryResponse.result.data);
                } else {
                    setResponseSize(0);
                }

                // total arrives as a string and is parsed even when data was null.
                setTotal(Integer.valueOf(makeUpHistoryResponse.result.total));
            }
        });
    }
}
