/*
 * Loads the paged make-up class list for one employee, date range, type and campus set, and
 * forwards campus events with eventType 3 to the view. setParams stores the query, and request
 * turns a page number into params with the default page size. The onInit hook hands the page's row
 * count, its rows and the overall total to the base class. Failure and empty results show the
 * matching empty pages.
 */
package com.solrolor.hopeartsschool.ui.homedata.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.ExaminationNumListParams;
import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.hopeartsschool.data.source.BiDataRepository;
import com.solrolor.hopeartsschool.event.CampusEvent;
import com.solrolor.hopeartsschool.ui.homedata.view.PersonalBuKeView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PersonalBuKePresenter extends BaseRecycleEmptypagePresenter<PersonalBuKeView
        , ExaminationNumListResponse.ResultBean.DataBean> {


    /**
     * These fields are set by setParams and read on every page request. They are null until
     * setParams runs.
     */
    String employee_id;
    String start_date;
    String end_date;
    String requestType;
    String type;
    List<String> campusId;

    @Override
    protected void registerObservers() {
        super.registerObservers();
        add(RxBus.register(CampusEvent.class, new Consumer<CampusEvent>() {
            @Override
            public void accept(CampusEvent event) throws Exception {
                // Only eventType 3 is forwarded here, while DataPresenter handles 2, so the shared
                // CampusEvent is split by this number.
                if(event.eventType == 3){
                    getView().providerCampusDate(event.campus);
                }
            }
        }));
    }

    /**
     * Call this before the first page is requested so every page uses the same filter. campusId is
     * stored as the list reference passed in.
     */
    public void setParams(String employee_id, String start_date, String end_date, List<String> campusId,String type) {
        this.employee_id = employee_id;
        this.start_date = start_date;
        this.end_date = end_date;
        this.requestType = requestType;
        this.type = type;
        this.campusId = campusId;
    }


    @Override
    protected void request(int currentPage) {
        getExaminationNumList(currentPage);
    }

    /**
     * 补课数据
     * @param currentPage
     */
    public void getExaminationNumList(final int currentPage) {
        getView().showProgressingDialog();
        // Page and size are passed as strings: for currentPage 2 the params carry "2" and
        // String.valueOf(Constants.DEFAULT_PAGE_SIZE).
        ExaminationNumListParams params = new ExaminationNumListParams.Builder()
                .setData(employee_id,start_date,end_date,type,campusId,
                        String.valueOf(currentPage),
                        String.valueOf(Constants.DEFAULT_PAGE_SIZE))
                .build();
        BiDataRepository.getInstance().examinationNumList(params)
                .subscribe(new LoadRxNetworkResponseObserver<ExaminationNumListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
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
                    protected void onInit(ExaminationNumListResponse response) {
                        if(response != null && response.result != null){
                            if(response.result.data != null){
                                // The row count is set before the rows. When data is null the
                                // count is set to 0 and no rows are passed.
                                setResponseSize(response.result.data.size());
                                setData(response.result.data);
                            } else {
                                setResponseSize(0);

                            }
                            // The total is set whenever result is non-null, even when data is
                            // null. If response or result is null, nothing at all is set.
                            setTotal(Integer.valueOf(response.result.total));
                        }

                    }


                });
    }

}
