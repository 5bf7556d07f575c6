/*
 * Loads a paged list of per-class student numbers for one employee, date range, type and set of
 * campuses into a recycler view that falls back to an empty page. setParams stores the filters in
 * fields, and the base presenter's request hook then calls getClassStudentNumList with a page
 * index. That method builds the parameters from the fields, shows a progress dialog and subscribes
 * to the repository. Its observer dismisses the dialog, shows an empty page on failure or no data,
 * or hands the rows and total to the base class.
 */
package com.solrolor.hopeartsschool.ui.homedata.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.ClassStudentNumListParams;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.hopeartsschool.data.source.BiDataRepository;
import com.solrolor.hopeartsschool.event.CampusEvent;
import com.solrolor.hopeartsschool.ui.homedata.view.PersonalEduClassView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PersonalEduClassPresenter extends BaseRecycleEmptypagePresenter<PersonalEduClassView, ClassStudentNumListResponse.ResultBean.DataBean> {

    String employee_id;
    String start_date;
    String end_date;
    String requestType;
    String type;
    List<String> campusId;

    @Override
    protected void registerObservers() {
        // The base class registers its own observers first, and the campus subscription is passed
        // to add so the presenter holds it with its request disposables.
        super.registerObservers();

        add(RxBus.register(CampusEvent.class, new Consumer<CampusEvent>() {
            @Override
            public void accept(CampusEvent campusEvent) throws Exception {

                // only campus events aimed at this page
                if (campusEvent.eventType == 3)
                    getView().providerCampusDate(campusEvent.campus);
            }
        }));
    }

    /**
     * Only stores the filters and sends nothing, so call it before the first page load, because
     * each load reads these fields. The parameter order differs from
     * PersonalMarketPresenter.setParams: here campusId comes before type.
     */
    public void setParams(String employee_id, String start_date, String end_date, List<String> campusId, String type) {

        this.employee_id = employee_id;
        this.start_date = start_date;
        this.end_date = end_date;
        this.requestType = requestType;
        this.type = type;
        this.campusId = campusId;
    }

    public void getClassStudentNumList(int index) {

        getView().showProgressingDialog();
        // The page index and the fixed page size go to the builder as strings, and type comes
        // before campusId.
        ClassStudentNumListParams params = new ClassStudentNumListParams.Builder()
                .setData(employee_id, start_date, end_date, type, campusId, String.valueOf(index), String.valueOf(Constants.DEFAULT_PAGE_SIZE))
                .build();

        BiDataRepository.getInstance().classStudentNumList(params).subscribe(new LoadRxNetworkResponseObserver<ClassStudentNumListResponse>() {

            @Override
            public void onSubscribe(Disposable disposable) {

                add(disposable);

            }

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                // The dialog shown before subscribing is closed here rather than in each outcome
                // callback.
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
            protected void onInit(ClassStudentNumListResponse response) {

                if (response != null && response.result != null) {

                    if (response.result.data != null) {

                        // If data is null, the page size is recorded as 0 and no rows are set.
                        setResponseSize(response.result.data.size());
                        setData(response.result.data);
                    } else
                        setResponseSize(0);

                    // The total is set whether or not data was null, but only when result itself
                    // is present.
                    setTotal(Integer.valueOf(response.result.total));

                }
            }
        });
    }

    @Override
    protected void request(int index) {

        getClassStudentNumList(index);
    }
}
