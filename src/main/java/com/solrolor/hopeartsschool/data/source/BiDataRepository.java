/*
 * Business-data reports such as operation dailies, health index, revenue, market briefings,
 * academic figures and head counts go through one shared repository over a local and a remote data
 * source. Each method concatenates the local Observable before the remote one, applies the ioToUI
 * transformer and keeps only the first item, so the remote source is subscribed only when the
 * local one completes empty. Several report kinds share response types: three list queries return
 * GetRevenueListResponse and three market-briefing queries return
 * GetMarketBriefingDispatchQuantityResponse. If neither source emits, firstOrError ends the call
 * with a NoSuchElementException.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.ClassStudentNumListParams;
import com.solrolor.hopeartsschool.data.model.params.ExaminationNumListParams;
import com.solrolor.hopeartsschool.data.model.params.GetAcademicParams;
import com.solrolor.hopeartsschool.data.model.params.GetClassConsumptionListParams;
import com.solrolor.hopeartsschool.data.model.params.GetEmpDataAuthCampusParams;
import com.solrolor.hopeartsschool.data.model.params.GetEnrolmentTimeListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHealthIndexParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingDispatchQuantityParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingEffectiveCallVolumeParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingTeamEmpParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingVolumeParams;
import com.solrolor.hopeartsschool.data.model.params.GetOperationDailyParams;
import com.solrolor.hopeartsschool.data.model.params.GetRevenueListParams;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAcademicResponse;
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHealthIndexResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingDispatchQuantityResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingTeamEmpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetOperationDailyResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRevenueListResponse;
import com.solrolor.hopeartsschool.data.source.local.BiDataLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.BiDataRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Implements BiDataDataSource entirely by delegation; it keeps no state of its own beyond the
 * singleton reference and the two inherited sources.
 */
public class BiDataRepository extends BaseRepository<BiDataLocalDataSource,BiDataRemoteDataSource> implements BiDataDataSource {


    /**
     * Volatile so the unlocked read in getInstance never observes a partly built repository.
     */
    public static volatile BiDataRepository instance = null;

    /**
     * Double-checked lazy creation: the first call builds the repository from the singleton local
     * and remote report sources, and every later call returns it.
     */
    public static BiDataRepository getInstance() {
        // Fast path: once the instance exists, no lock is taken.
        if (instance == null) {
            synchronized (BiDataRepository.class) {
                // Rechecked under the class lock so two threads racing past the outer check still
                // produce only one repository.
                if (instance == null) {
                    instance = new BiDataRepository(BiDataLocalDataSource.getInstance(), BiDataRemoteDataSource.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Protected so outside code obtains the repository through getInstance; both sources are
     * handed directly to BaseRepository.
     */
    protected BiDataRepository(BiDataLocalDataSource localDataSource, BiDataRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }

    /**
     * Worked case: the local daily Observable completes empty, concat subscribes to the remote
     * one, the remote emits one response, and firstOrError takes it and the caller receives that
     * single response followed by completion. Had the local source emitted first, its value would
     * be returned and the remote request never begun.
     */
    @Override
    public Observable<GetOperationDailyResponse> getOperationDaily(GetOperationDailyParams params) {
        // Local must come first in concat for it to act as a source that can short-circuit the
        // remote call; concat never subscribes to both sources at once.
        Observable<GetOperationDailyResponse> observable = Observable.concat(localDataSource.getOperationDaily(params),
                remoteDataSource.getOperationDaily(params)
                        .doOnNext(new Consumer<GetOperationDailyResponse>() {
                            @Override
                            public void accept(GetOperationDailyResponse response) throws Exception {
                            }
                        })).compose(RxTransformerHelper.<GetOperationDailyResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * Health index uses the same fallback; an error from the local source is passed straight to
     * the caller without trying remote.
     */
    @Override
    public Observable<GetHealthIndexResponse> getHealthIndex(GetHealthIndexParams params) {
        Observable<GetHealthIndexResponse> observable = Observable.concat(localDataSource.getHealthIndex(params),
                remoteDataSource.getHealthIndex(params)
                        .doOnNext(new Consumer<GetHealthIndexResponse>() {
                            @Override
                            public void accept(GetHealthIndexResponse response) throws Exception {
                            }
                        })).compose(RxTransformerHelper.<GetHealthIndexResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * Revenue, class consumption and enrolment-time queries all return GetRevenueListResponse, so
     * a change to that type affects all three.
     */
    @Override
    public Observable<GetRevenueListResponse> getRevenueList(GetRevenueListParams params) {
        Observable<GetRevenueListResponse> observable = Observable.concat(localDataSource.getRevenueList(params),
                remoteDataSource.getRevenueList(params)
                        .doOnNext(new Consumer<GetRevenueListResponse>() {
                            @Override
                            public void accept(GetRevenueListResponse response) throws Exception {
                            }
                        })).compose(RxTransformerHelper.<GetRevenueListResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * Takes GetClassConsumptionListParams but yields the revenue-list response type.
     */
    @Override
    public Observable<GetRevenueListResponse> getClassConsumptionList(GetClassConsumptionListParams params) {
        Observable<GetRevenueListResponse> observable = Observable.concat(localDataSource.getClassConsumptionList(params),
                remoteDataSource.getClassConsumptionList(params)
                        .doOnNext(new Consumer<GetRevenueListResponse>() {
                            @Override
                            public void accept(GetRevenueListResponse response) throws Exception {
                            }
                        })).compose(RxTransformerHelper.<GetRevenueListResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * Enrolment-time list also reuses GetRevenueListResponse; only the params type and the source
     * methods it calls differ from getRevenueList.
     */
    @Override
    public Observable<GetRevenueListResponse> getEnrolmentTimeList(GetEnrolmentTimeListParams params) {
        Observable<GetRevenueListResponse> observable = Observable.concat(localDataSource.getEnrolmentTimeList(params),
                remoteDataSource.getEnrolmentTimeList(params)
                        .doOnNext(new Consumer<GetRevenueListResponse>() {
                            @Override
                            public void accept(GetRevenueListResponse response) throws Exception {
                            }
                        })).compose(RxTransformerHelper.<GetRevenueListResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * Fetches the campus data-access list with the same first-item rule, so at most one response
     * ever reaches the subscriber.
     */
    @Override
    public Observable<GetEmpDataAuthCampusResponse> getEmpDataAuthCampus(GetEmpDataAuthCampusParams params) {
        Observable<GetEmpDataAuthCampusResponse> observable = Observable.concat(localDataSource.getEmpDataAuthCampus(params),
                remoteDataSource.getEmpDataAuthCampus(params)
                        .doOnNext(new Consumer<GetEmpDataAuthCampusResponse>() {
                            @Override
                            public void accept(GetEmpDataAuthCampusResponse response) throws Exception {
                            }
                        })).compose(RxTransformerHelper.<GetEmpDataAuthCampusResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * Team-employee briefing data; if the local source emits more than once, items after the first
     * are dropped when firstOrError disposes upstream.
     */
    @Override
    public Observable<GetMarketBriefingTeamEmpResponse> getMarketBriefingTeamEmp(GetMarketBriefingTeamEmpParams params) {
        Observable<GetMarketBriefingTeamEmpResponse> observable = Observable.concat(localDataSource.getMarketBriefingTeamEmp(params),
                remoteDataSource.getMarketBriefingTeamEmp(params)
                        .doOnNext(new Consumer<GetMarketBriefingTeamEmpResponse>() {
                            @Override
                            public void accept(GetMarketBriefingTeamEmpResponse response) throws Exception {
                            }
                        })).compose(RxTransformerHelper.<GetMarketBriefingTeamEmpResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * The general market briefing has its own response type, unlike the dispatch, call-volume and
     * volume queries below.
     */
    @Override
    public Observable<GetMarketBriefingResponse> getMarketBriefing(GetMarketBriefingParams params) {
        Observable<GetMarketBriefingResponse> observable = Observable.concat(localDataSource.getMarketBriefing(params),
                remoteDataSource.getMarketBriefing(params)
                        .doOnNext(new Consumer<GetMarketBriefingResponse>() {
                            @Override
                            public void accept(GetMarketBriefingResponse response) throws Exception {
                            }
                        })).compose(RxTransformerHelper.<GetMarketBriefingResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * Dispatch quantity, effective call volume and volume all emit
     * GetMarketBriefingDispatchQuantityResponse, so subscribers cannot tell which query produced a
     * value by type alone.
     */
    @Override
    public Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingDispatchQuantity(GetMarketBriefingDispatchQuantityParams params) {
        Observable<GetMarketBriefingDispatchQuantityResponse> observable = Observable.concat(localDataSource.getMarketBriefingDispatchQuantity(params),
                remoteDataSource.getMarketBriefingDispatchQuantity(params)
                        .doOnNext(new Consumer<GetMarketBriefingDispatchQuantityResponse>() {
                            @Override
                            public void accept(GetMarketBriefingDispatchQuantityResponse response) throws Exception {
                            }
                        })).compose(RxTransformerHelper.<GetMarketBriefingDispatchQuantityResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * Calls getMarketBriefingEffectiveCallVolume on each source but reuses the dispatch-quantity
     * response type.
     */
    @Override
    public Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingEffectiveCallVolume(GetMarketBriefingEffectiveCallVolumeParams params) {
        Observable<GetMarketBriefingDispatchQuantityResponse> observable = Observable.concat(localDataSource.getMarketBriefingEffectiveCallVolume(params),
                remoteDataSource.getMarketBriefingEffectiveCallVolume(params)
                        .doOnNext(new Consumer<GetMarketBriefingDispatchQuantityResponse>() {
                            @Override
                            public void accept(GetMarketBriefingDispatchQuantityResponse response) throws Exception {
                            }
                        })).compose(RxTransformerHelper.<GetMarketBriefingDispatchQuantityResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * Volume query, with the same shared response type and the same local-then-remote order as the
     * two methods above.
     */
    @Override
    public Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingVolume(GetMarketBriefingVolumeParams params) {
        Observable<GetMarketBriefingDispatchQuantityResponse> observable = Observable.concat(localDataSource.getMarketBriefingVolume(params),
                remoteDataSource.getMarketBriefingVolume(params)
                        .doOnNext(new Consumer<GetMarketBriefingDispatchQuantityResponse>() {
                            @Override
                            public void accept(GetMarketBriefingDispatchQuantityResponse response) throws Exception {
                            }
                        })).compose(RxTransformerHelper.<GetMarketBriefingDispatchQuantityResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * Academic data goes through the same pipeline; toObservable converts the Single from
     * firstOrError back to the Observable type the interface requires.
     */
    @Override
    public Observable<GetAcademicResponse> getAcademic(GetAcademicParams params) {
        Observable<GetAcademicResponse> observable = Observable.concat(localDataSource.getAcademic(params),
                remoteDataSource.getAcademic(params)
                        .doOnNext(new Consumer<GetAcademicResponse>() {
                            @Override
                            public void accept(GetAcademicResponse response) throws Exception {
                            }
                        })).compose(RxTransformerHelper.<GetAcademicResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * Per-class student counts: an empty local completion is the only thing that lets the remote
     * count list be requested.
     */
    @Override
    public Observable<ClassStudentNumListResponse> classStudentNumList(ClassStudentNumListParams params) {
        Observable<ClassStudentNumListResponse> observable = Observable.concat(localDataSource.classStudentNumList(params),
                remoteDataSource.classStudentNumList(params)
                        .doOnNext(new Consumer<ClassStudentNumListResponse>() {
                            @Override
                            public void accept(ClassStudentNumListResponse response) throws Exception {
                            }
                        })).compose(RxTransformerHelper.<ClassStudentNumListResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * Examination counts close the set with the same single-result, local-first pipeline.
     */
    @Override
    public Observable<ExaminationNumListResponse> examinationNumList(ExaminationNumListParams params) {
        Observable<ExaminationNumListResponse> observable = Observable.concat(localDataSource.examinationNumList(params),
                remoteDataSource.examinationNumList(params)
                        .doOnNext(new Consumer<ExaminationNumListResponse>() {
                            @Override
                            public void accept(ExaminationNumListResponse response) throws Exception {
                            }
                        })).compose(RxTransformerHelper.<ExaminationNumListResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }
}
