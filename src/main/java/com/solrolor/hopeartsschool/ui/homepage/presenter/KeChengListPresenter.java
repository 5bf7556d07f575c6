/*
 * Loads a list of course work entries for a merchant, an employee and a date range from
 * HomeWorkRepository, and submits make-up lessons for selected attendance ids through
 * MakeupRepository. Both requests show a progress dialog, dismiss it in onBeforeResponseOperation
 * and register their Disposable with add(). The list request swaps to an empty or network-error
 * page when it has nothing to show.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddMakeUpParams;
import com.solrolor.hopeartsschool.data.model.params.GetGoodsWorkListParams;
import com.solrolor.hopeartsschool.data.model.response.AddMakeUpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGoodsWorkListResponse;
import com.solrolor.hopeartsschool.data.source.HomeWorkRepository;
import com.solrolor.hopeartsschool.data.source.MakeupRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.KeChengListView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class KeChengListPresenter extends BaseRxPresenter<KeChengListView> {

    /**
     * The date type and the start and end dates pass through as strings without any parsing here.
     */
    public void request(String merchant_id, String employee_id, String date_type, String start_date, String end_date) {
        getView().showProgressingDialog(R.string.loading);
        GetGoodsWorkListParams params = new GetGoodsWorkListParams.Builder()
                .setData(merchant_id, employee_id, date_type, start_date, end_date)
                .build();
        HomeWorkRepository.getInstance().getGoodsWorkList(params).subscribe(new RxNetworkResponseObserver<GetGoodsWorkListResponse>() {
            @Override
            protected void onResponseSuccess(GetGoodsWorkListResponse getGoodsWorkListResponse) {
                // Null or empty data shows the empty page; result itself is dereferenced without a
                // check.
                if (getGoodsWorkListResponse.result.data == null || getGoodsWorkListResponse.result.data.size() == 0) {
                    getView().displayEmptyPage(Configer.emptyData);
                } else {
                    getView().initStudents(getGoodsWorkListResponse
                            .result.data);
                }
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            public void onResponseFail(Exception e) {
                super.onResponseFail(e);
                // After the base failure handling, the network-error page replaces the list.
                getView().displayEmptyPage(EmptyPageLayout.libNetworkError);
            }
        });
    }

    /**
     * All ids in attend_id get the same date, time window and remark in one request.
     */
    public void addMakeUp(String employee_id, List<String> attend_id, String open_date, String start_time, String end_time, String remark) {
        getView().showProgressingDialog(R.string.managing);
        AddMakeUpParams params = new AddMakeUpParams.Builder()
                .setData(employee_id, attend_id, open_date, start_time, end_time, remark)
                .build();
        MakeupRepository.getInstance().addMakeUp(params).subscribe(new RxNetworkResponseObserver<AddMakeUpResponse>() {
            @Override
            protected void onResponseSuccess(AddMakeUpResponse addMakeUpResponse) {
                // Only a true status reaches addComplete; a false status gives no view callback
                // beyond dismissing the dialog.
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
                add(d);
            }
        });
    }
}
