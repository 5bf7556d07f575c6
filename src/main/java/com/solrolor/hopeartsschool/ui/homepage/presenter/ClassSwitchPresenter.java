/*
 * Pages through class switch records for one employee, open date and campus, and cancels a switch
 * on request. setParams stores the query, and the paging base class calls request for each page.
 * Each page's size, rows and total go back through the base class's setters. A SwitchClassEvent on
 * RxBus reloads the list through refreshLast; AttendancePresenter finishes its screen on the same
 * event.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.CancelSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.CourseRecordParams;
import com.solrolor.hopeartsschool.data.model.response.CancelSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.CourseRecordResponse;
import com.solrolor.hopeartsschool.data.source.ClassswitchRepository;
import com.solrolor.hopeartsschool.event.SwitchClassEvent;
import com.solrolor.hopeartsschool.ui.homepage.view.ClassSwitchView;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ClassSwitchPresenter extends BaseRecycleEmptypagePresenter<ClassSwitchView, CourseRecordResponse.ResultBean.DataBean> {

    /**
     * Query values set by setParams; a load before that sends them as null.
     */
    private String employee_id;
    private String open_date;
    private String campus_id;

    @Override
    protected void registerObservers() {
        super.registerObservers();
        // The subscription is kept through add alongside the request subscriptions, and each event
        // triggers refreshLast from the base class.
        add(RxBus.register(SwitchClassEvent.class, new Consumer<SwitchClassEvent>() {
            @Override
            public void accept(SwitchClassEvent switchClassEvent) throws Exception {
                refreshLast();
            }
        }));
    }

    public void setParams(String employee_id, String open_date, String campus_id) {
        this.employee_id = employee_id;
        this.open_date = open_date;
        this.campus_id = campus_id;
    }

    @Override
    protected void request(int currentPage) {
        // pageSize comes from the base class; currentPage is the page the base class requested.
        CourseRecordParams params = new CourseRecordParams.Builder()
                .setData(employee_id,open_date,campus_id)
                .pageInfo(currentPage,pageSize)
                .build();
        ClassswitchRepository.getInstance().courseRecord(params).subscribe(new LoadRxNetworkResponseObserver<CourseRecordResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            protected void onLoadFail(NetWorkException e) {
                // A load failure shows the network error page; an empty result shows the
                // empty-data page.
                getView().displayEmptyPage(Configer.networkError);
            }

            @Override
            protected void onEmpty() {
                getView().displayEmptyPage(Configer.emptyData);
            }

            @Override
            protected void onInit(CourseRecordResponse response) {
                // A missing response or result ends here without updating the list state.
                if (response == null || response.result == null) {
                    return;
                }
                if (response.result.data != null) {
                    // With null data only a size of zero is reported and setData is not called.
                    setResponseSize(response.result.data.size());
                    setData(response.result.data);
                } else {
                    setResponseSize(0);
                }
                // total is a string; Integer.valueOf throws NumberFormatException for null or
                // non-numeric text.
                setTotal(Integer.valueOf(response.result.total));
            }
        });
    }

    /**
     * 取消调课
     */
    public void cancelSwitch(String employeeId, String id) {
        // The progress dialog is closed in onBeforeResponseOperation.
        getView().showProgressingDialog(R.string.managing);
        CancelSwitchParams params = new CancelSwitchParams.Builder()
                .setData(employeeId, id)
                .build();
        ClassswitchRepository.getInstance().cancelSwitch(params).subscribe(new RxNetworkResponseObserver<CancelSwitchResponse>() {
            @Override
            protected void onResponseSuccess(CancelSwitchResponse cancelSwitchResponse) {
                // Only a true status reports completion; a false status closes the dialog and
                // tells the view nothing.
                if (cancelSwitchResponse.status) {
                    getView().cancelComplete();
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
