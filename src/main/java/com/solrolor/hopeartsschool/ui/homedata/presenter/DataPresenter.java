/*
 * Backs the home data screen. It listens on RxBus for date, campus and user-selection events and
 * forwards them to the view. It also issues five independent BiDataRepository requests whose
 * results go straight to matching view callbacks. Bus registrations are made in registerObservers,
 * and every subscription is passed to add. Only getOperationDaily and getAcademic show a progress
 * dialog, while the other three leave the before-response hook empty. Two requests read a type
 * from the view while building params, so the view must be attached when they are called.
 */
package com.solrolor.hopeartsschool.ui.homedata.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetAcademicParams;
import com.solrolor.hopeartsschool.data.model.params.GetHealthIndexParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingTeamEmpParams;
import com.solrolor.hopeartsschool.data.model.params.GetOperationDailyParams;
import com.solrolor.hopeartsschool.data.model.response.GetAcademicResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHealthIndexResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingTeamEmpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetOperationDailyResponse;
import com.solrolor.hopeartsschool.data.source.BiDataRepository;
import com.solrolor.hopeartsschool.event.CampusEvent;
import com.solrolor.hopeartsschool.event.CheckUserEvent;
import com.solrolor.hopeartsschool.event.SelectDateEvent;
import com.solrolor.hopeartsschool.ui.homedata.view.DataView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class DataPresenter extends BaseRxPresenter<DataView> {


    @Override
    protected void registerObservers() {
        // The base class registration is kept by calling it before this presenter adds its bus
        // listeners.
        super.registerObservers();
        // Each bus registration is wrapped in add, so it is tracked with the presenter's other
        // subscriptions. The start and end dates are forwarded without checks.
        add(RxBus.register(SelectDateEvent.class, new Consumer<SelectDateEvent>() {
            @Override
            public void accept(SelectDateEvent event) throws Exception {
                getView().providerSelectDate(event.startDate, event.endDate);

            }
        }));

        add(RxBus.register(CampusEvent.class, new Consumer<CampusEvent>() {
            @Override
            public void accept(CampusEvent event) throws Exception {
                // Campus events are shared with other screens. Only eventType 2 is handled here,
                // and every other value is dropped.
                if(event.eventType == 2){
                    getView().providerCampusDate(event.campus);
                }
            }
        }));

        add(RxBus.register(CheckUserEvent.class, new Consumer<CheckUserEvent>() {
            @Override
            public void accept(CheckUserEvent event) throws Exception {

                // Type 1 goes to the plain check-user callback and type 2 to the education one.
                // Any other type is ignored, so a new type needs its own branch.
                if(event.type == 1) {
                    getView().providerCheckUser(event.users);
                } else if(event.type == 2) {
                    getView().providerEduCheckUser(event.users);
                }


            }
        }));
    }

    public void getOperationDaily(String userId) {
        getView().showProgressingDialog();
        GetOperationDailyParams params = new GetOperationDailyParams.Builder()
                .employeeId(userId)
                .build();
        BiDataRepository.getInstance().getOperationDaily(params)
                .subscribe(new RxNetworkResponseObserver<GetOperationDailyResponse>() {
                    @Override
                    protected void onResponseSuccess(GetOperationDailyResponse response) {
                        // The result goes to the view as is, with no empty check, and failure
                        // handling is left entirely to the base observer.
                        getView().providerOperationDaily(response.result);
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

    /**
     * Year and month are passed on as strings unchanged. No progress dialog is shown for this
     * request, which is why the before-response hook below is empty.
     */
    public void getHealthIndex(String userId, String year, String month, List<String> campusId) {
        GetHealthIndexParams params = new GetHealthIndexParams.Builder()
                .employeeId(userId)
                .year(year)
                .month(month)
                .campus_id(campusId)
                .build();
        BiDataRepository.getInstance().getHealthIndex(params)
                .subscribe(new RxNetworkResponseObserver<GetHealthIndexResponse>() {
                    @Override
                    protected void onResponseSuccess(GetHealthIndexResponse response) {
                        getView().providerBiHealth(response.result);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is tracked through add like every other request in this
                        // presenter.
                        add(d);
                    }
                });

    }

    /**
     * The market type is read from the view through getMarketType().getN() while the params are
     * built, so the request uses the view's selection at call time.
     */
    public void getMarketBriefing(String userId,List<String> search_employee_id) {
        GetMarketBriefingParams params = new GetMarketBriefingParams.Builder()
                .employeeId(userId)
                .searchEmployeeId(search_employee_id)
                .type(getView().getMarketType().getN())
                .build();
        BiDataRepository.getInstance().getMarketBriefing(params)
                .subscribe(new RxNetworkResponseObserver<GetMarketBriefingResponse>() {
                    @Override
                    protected void onResponseSuccess(GetMarketBriefingResponse response) {
                        getView().providerMarketInfo(response.result);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }

    /**
     * result.data is forwarded without a null check on result. MarkerUserPresenter makes the same
     * request and adds empty and error pages.
     */
    public void getMarketBriefingTeamEmp(String userId) {
        GetMarketBriefingTeamEmpParams params = new GetMarketBriefingTeamEmpParams.Builder()
                .employeeId(userId)
                .build();
        BiDataRepository.getInstance().getMarketBriefingTeamEmp(params)
                .subscribe(new RxNetworkResponseObserver<GetMarketBriefingTeamEmpResponse>() {
                    @Override
                    protected void onResponseSuccess(GetMarketBriefingTeamEmpResponse response) {
                        getView().providerMarketUser(response.result.data);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }

    // 教务log
    public void getAcademic (String userId, String merchantId, List<String> users) {
        // Unlike the three requests above, this one shows a dialog and closes it in the
        // before-response hook.
        getView().showProgressingDialog();
        GetAcademicParams params = new GetAcademicParams.Builder()
                .employeeId(userId)
                .merchant_id(merchantId)
                .type(getView().getEducatioDailyType().getV())
                .search_employee_id(users)
                .build();
        BiDataRepository.getInstance().getAcademic(params)
                .subscribe(new RxNetworkResponseObserver<GetAcademicResponse>() {
                    @Override
                    protected void onResponseSuccess(GetAcademicResponse response) {
                        // The result is forwarded without an empty check.
                        getView().providerEducationDaily(response.result);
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
