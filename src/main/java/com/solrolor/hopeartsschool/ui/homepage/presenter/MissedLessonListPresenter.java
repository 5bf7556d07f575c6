/*
 * Loads a paged list of missed lessons filtered by employee, name, status, time range and goods,
 * and submits make-up sessions for selected attendance records. setParams stores the filters in
 * fields that request reads each time the base class asks for a page. It must therefore be called
 * before paging starts, and a later call changes every page fetched after it. List results reach
 * the base paging logic through setResponseSize, setData and setTotal, while addMakeUp reports
 * only a successful status to the view.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddMakeUpParams;
import com.solrolor.hopeartsschool.data.model.params.MissedListParams;
import com.solrolor.hopeartsschool.data.model.response.AddMakeUpResponse;
import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;
import com.solrolor.hopeartsschool.data.source.MakeupRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.MissedLessonListView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class MissedLessonListPresenter extends BaseRecycleEmptypagePresenter<MissedLessonListView, MissedListResponse.ResultBean.DataBean> {
    /**
     * Filter values stored by setParams; they stay null until it is called and are sent as they
     * are with every page request.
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
        // The page number comes from the base class and the page size from
        // Constants.MAX_PAGE_SIZE; both are sent as strings.
        MissedListParams params = new MissedListParams.Builder().setData(employee_id, name, status, start_time, end_time, goods_id, String.valueOf(currentPage), String.valueOf(Constants.MAX_PAGE_SIZE)).build();
        MakeupRepository.getInstance().missedList(params).subscribe(new LoadRxNetworkResponseObserver<MissedListResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Hands the subscription to the presenter's add, like the other requests in this
                // class.
                MissedLessonListPresenter.this.add(disposable);
            }

            @Override
            protected void onLoadFail(NetWorkException ex) {
                // A failed load replaces the list with the network-error empty page rather than
                // showing a message.
                getView().displayEmptyPage(Configer.networkError);
            }

            @Override
            protected void onEmpty() {
                // The empty-data page is shown through the same view method, with a different
                // Configer value.
                getView().displayEmptyPage(Configer.emptyData);
            }

            @Override
            protected void onInit(MissedListResponse missedListResponse) {
                if (missedListResponse != null && missedListResponse.result != null) {
                    if (missedListResponse.result.data != null) {
                        // The returned row count is reported before the rows; a null data list
                        // counts as 0 rows and setData is not called.
                        setResponseSize(missedListResponse.result.data.size());
                        setData(missedListResponse.result.data);
                    } else {
                        setResponseSize(0);
                    }

                    // total arrives as text and is parsed; the same value goes to the base pager
                    // and to the view's counter, so "37" gives 37 in both.
                    setTotal(Integer.valueOf(missedListResponse.result.total));
                    getView().setTotal(Integer.valueOf(missedListResponse.result.total));
                }
            }
        });
    }

    public void addMakeUp(String employee_id, List<String> attend_id, String open_date, String start_time, String end_time, String remark) {
        // The dialog opened here is closed by onBeforeResponseOperation below.
        getView().showProgressingDialog(R.string.managing);
        AddMakeUpParams params = new AddMakeUpParams.Builder().setData(employee_id, attend_id, open_date, start_time, end_time, remark).build();
        MakeupRepository.getInstance().addMakeUp(params).subscribe(new RxNetworkResponseObserver<AddMakeUpResponse>() {
            @Override
            protected void onResponseSuccess(AddMakeUpResponse addMakeUpResponse) {
                // Only a true status tells the view the make-up was added; with false, the dialog
                // closes and nothing else happens.
                if (addMakeUpResponse.status) {
                    getView().addComplete();
                }
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                MissedLessonListPresenter.this.add(d);
            }
        });
    }
}
