/*
 * Loads one of three paged market briefing lists for an employee, date range, type and set of
 * campuses into a recycler view that falls back to an empty page. setParams stores the filters and
 * a requestType, and the base presenter's request hook switches on requestType to pick a loader.
 * Each loader shows a progress dialog, builds its own parameter object from the shared fields plus
 * the page index and default page size, and subscribes to the matching repository call. All three
 * read the reply as the dispatch-quantity response type and handle it the same way, so the view
 * always gets one row type.
 */
package com.solrolor.hopeartsschool.ui.homedata.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingDispatchQuantityParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingEffectiveCallVolumeParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingVolumeParams;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingDispatchQuantityResponse;
import com.solrolor.hopeartsschool.data.source.BiDataRepository;
import com.solrolor.hopeartsschool.event.CampusEvent;
import com.solrolor.hopeartsschool.ui.homedata.view.PersonalMarketView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PersonalMarketPresenter extends BaseRecycleEmptypagePresenter<PersonalMarketView, GetMarketBriefingDispatchQuantityResponse.ResultBean.DataBean> {

    String employee_id;
    String start_date;
    String end_date;
    String requestType;
    String type;
    List<String> campusId;

    @Override
    protected void registerObservers() {
        // The base observers register first. This page listens for campus event type 1, while
        // PersonalEduClassPresenter uses type 3.
        super.registerObservers();
        add(RxBus.register(CampusEvent.class, new Consumer<CampusEvent>() {
            @Override
            public void accept(CampusEvent campusEvent) throws Exception {

                // only campus events aimed at this page
                if (campusEvent.eventType == 1)
                    getView().providerCampusDate(campusEvent.campus);
            }
        }));
    }

    /**
     * Stores the filters only and sends nothing. By the time request runs, requestType must be
     * non-null and should be "1", "2" or "3", because request switches on it. Here requestType and
     * type come before campusId, unlike the setParams in PersonalEduClassPresenter.
     */
    public void setParams(String employee_id, String start_date, String end_date, String requestType, String type, List<String> campusId) {

        this.employee_id = employee_id;
        this.start_date = start_date;
        this.end_date = end_date;
        this.requestType = requestType;
        this.type = type;
        this.campusId = campusId;
    }

    /**
     * Runs when requestType is "1". The progress dialog is shown before subscribing and closed in
     * onBeforeResponseOperation, not in the fail, empty or init callbacks.
     */
    public void getMarketBriefingDispatchQuantity(int index) {

        getView().showProgressingDialog();
        GetMarketBriefingDispatchQuantityParams params = new GetMarketBriefingDispatchQuantityParams.Builder()
                .setData(employee_id, start_date, end_date, type, campusId, String.valueOf(index), String.valueOf(Constants.DEFAULT_PAGE_SIZE))
                .build();

        BiDataRepository.getInstance().getMarketBriefingDispatchQuantity(params).subscribe(new LoadRxNetworkResponseObserver<GetMarketBriefingDispatchQuantityResponse>() {

            @Override
            public void onSubscribe(Disposable disposable) {

                // Passing the disposable to add makes the presenter hold the running request along
                // with its other subscriptions.
                add(disposable);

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
            protected void onInit(GetMarketBriefingDispatchQuantityResponse response) {

                if (response != null && response.result != null) {

                    if (response.result.data != null) {

                        // The size and rows go to the base class only when data is non-null. A
                        // null list records size 0, and the total is still set from result.
                        setResponseSize(response.result.data.size());
                        setData(response.result.data);
                    } else
                        setResponseSize(0);

                    setTotal(Integer.valueOf(response.result.total));

                }
            }
        });
    }

    /**
     * Runs when requestType is "2". It sends GetMarketBriefingEffectiveCallVolumeParams but reads
     * the reply as GetMarketBriefingDispatchQuantityResponse, so its rows match the dispatch
     * list's row type.
     */
    public void getMarketBriefingEffectiveCallVolume(int index) {

        getView().showProgressingDialog();
        GetMarketBriefingEffectiveCallVolumeParams params = new GetMarketBriefingEffectiveCallVolumeParams.Builder()
                .setData(employee_id, start_date, end_date, type, campusId, String.valueOf(index), String.valueOf(Constants.DEFAULT_PAGE_SIZE))
                .build();

        BiDataRepository.getInstance().getMarketBriefingEffectiveCallVolume(params).subscribe(new LoadRxNetworkResponseObserver<GetMarketBriefingDispatchQuantityResponse>() {

            @Override
            public void onSubscribe(Disposable disposable) {

                add(disposable);

            }

            @Override
            protected void onLoadFail(NetWorkException e) {
                getView().displayEmptyPage(Configer.networkError);
            }

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProgressDialog();
            }

            @Override
            protected void onEmpty() {
                getView().displayEmptyPage(Configer.emptyData);
            }

            @Override
            protected void onInit(GetMarketBriefingDispatchQuantityResponse response) {

                if (response != null && response.result != null) {

                    if (response.result.data != null) {

                        setResponseSize(response.result.data.size());
                        setData(response.result.data);
                    } else
                        setResponseSize(0);

                    setTotal(Integer.valueOf(response.result.total));
                }
            }
        });
    }

    /**
     * Runs when requestType is "3". Like the other two loaders, it passes type before campusId to
     * the builder and reads the dispatch-quantity response type.
     */
    public void getMarketBriefingVolume(int index) {

        getView().showProgressingDialog();
        GetMarketBriefingVolumeParams params = new GetMarketBriefingVolumeParams.Builder()
                .setData(employee_id, start_date, end_date, type, campusId, String.valueOf(index), String.valueOf(Constants.DEFAULT_PAGE_SIZE))
                .build();

        BiDataRepository.getInstance().getMarketBriefingVolume(params).subscribe(new LoadRxNetworkResponseObserver<GetMarketBriefingDispatchQuantityResponse>() {

            @Override
            public void onSubscribe(Disposable disposable) {

                add(disposable);

            }

            @Override
            protected void onLoadFail(NetWorkException e) {
                getView().displayEmptyPage(Configer.networkError);
            }

            @Override
            public void onBeforeResponseOperation() {
                super.onBeforeResponseOperation();
                getView().dismissProgressDialog();
            }

            @Override
            protected void onEmpty() {
                getView().displayEmptyPage(Configer.emptyData);
            }

            @Override
            protected void onInit(GetMarketBriefingDispatchQuantityResponse response) {

                if (response != null && response.result != null) {

                    if (response.result.data != null) {

                        setResponseSize(response.result.data.size());
                        setData(response.result.data);
                    } else
                        setResponseSize(0);

                    setTotal(Integer.valueOf(response.result.total));
                }
            }
        });
    }

    /**
     * The base presenter's paging hook. Each page index is sent to the loader chosen by
     * requestType, so the same list type is used for every page until setParams changes it.
     */
    @Override
    protected void request(int index) {

        // requestType picks which briefing list is loaded
        switch (requestType) {

            // Any value other than these three matches no case, so nothing loads and no progress
            // dialog appears. A null requestType throws NullPointerException, because Java's
            // switch on a String calls hashCode on it.
            case "1":
                getMarketBriefingDispatchQuantity(index);
                break;
            case "2":
                getMarketBriefingEffectiveCallVolume(index);
                break;
            case "3":
                getMarketBriefingVolume(index);
                break;
        }
    }
}
