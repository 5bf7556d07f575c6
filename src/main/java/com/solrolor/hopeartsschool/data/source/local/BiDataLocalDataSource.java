/*
 * Serves the reporting and briefing queries, each as an RxJava Observable built with
 * Observable.create. Each subscribe callback calls only onComplete and never reads its params. A
 * single lazily created instance, obtained through getInstance with double-checked locking, is
 * shared by all callers. Each subscription reruns the callback, so the outcome is always an
 * immediate, empty completion regardless of input or call order.
 */
package com.solrolor.hopeartsschool.data.source.local;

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
import com.solrolor.hopeartsschool.data.source.BiDataDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class BiDataLocalDataSource extends BaseLocalDataSource implements BiDataDataSource {

    /**
     * Volatile is required for the double-checked locking in getInstance. Without it, a thread
     * reading the field outside the lock could observe a reference to an object whose constructor
     * writes are not yet visible.
     */
    private volatile static BiDataLocalDataSource instance;

    /**
     * Private so instances can only come from getInstance.
     */
    private BiDataLocalDataSource() {
    }

    /**
     * The outer null check avoids synchronising once the instance exists. The inner check, made
     * while holding the class monitor, stops a second thread that passed the outer check at the
     * same time from creating another instance. Every caller thus receives the same object.
     */
    public static BiDataLocalDataSource getInstance() {
        if (instance == null) {
            synchronized (BiDataLocalDataSource.class) {
                if (instance == null) {
                    instance = new BiDataLocalDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * params is not consulted, so null or any filter values give the same result. Nothing executes
     * until subscription.
     */
    @Override
    public Observable<GetOperationDailyResponse> getOperationDaily(GetOperationDailyParams params) {
        Observable<GetOperationDailyResponse> observable = Observable.create(new ObservableOnSubscribe<GetOperationDailyResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetOperationDailyResponse> emitter) throws Exception {
                // The sole signal is completion, delivered synchronously on the subscriber's
                // thread. A subscriber's onNext never runs, and operators demanding an element,
                // such as singleOrError, raise NoSuchElementException.
                emitter.onComplete();
            }
        });

        return observable;
    }

    /**
     * Same empty-completion behaviour. The Observable is cold, so each subscriber triggers its own
     * onComplete.
     */
    @Override
    public Observable<GetHealthIndexResponse> getHealthIndex(GetHealthIndexParams params) {
        Observable<GetHealthIndexResponse> observable = Observable.create(new ObservableOnSubscribe<GetHealthIndexResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetHealthIndexResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });

        return observable;
    }

    /**
     * Item type GetRevenueListResponse is shared with getClassConsumptionList and
     * getEnrolmentTimeList. None of the three emits an item.
     */
    @Override
    public Observable<GetRevenueListResponse> getRevenueList(GetRevenueListParams params) {
        Observable<GetRevenueListResponse> observable = Observable.create(new ObservableOnSubscribe<GetRevenueListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetRevenueListResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });

        return observable;
    }

    /**
     * Declared to emit GetRevenueListResponse rather than a dedicated type. Subscription yields
     * only onComplete.
     */
    @Override
    public Observable<GetRevenueListResponse> getClassConsumptionList(GetClassConsumptionListParams params) {
        Observable<GetRevenueListResponse> observable = Observable.create(new ObservableOnSubscribe<GetRevenueListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetRevenueListResponse> emitter) throws Exception {
                emitter.onComplete();

            }
        });

        return observable;
    }

    /**
     * Also typed on GetRevenueListResponse. The extra indentation of onComplete has no effect; the
     * callback still just completes.
     */
    @Override
    public Observable<GetRevenueListResponse> getEnrolmentTimeList(GetEnrolmentTimeListParams params) {
        Observable<GetRevenueListResponse> observable = Observable.create(new ObservableOnSubscribe<GetRevenueListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetRevenueListResponse> emitter) throws Exception {
                    emitter.onComplete();

            }
        });

        return observable;
    }

    /**
     * Ignores params and completes without a GetEmpDataAuthCampusResponse. Code expecting at least
     * one item must handle completion alone.
     */
    @Override
    public Observable<GetEmpDataAuthCampusResponse> getEmpDataAuthCampus(GetEmpDataAuthCampusParams params) {
        Observable<GetEmpDataAuthCampusResponse> observable = Observable.create(new ObservableOnSubscribe<GetEmpDataAuthCampusResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetEmpDataAuthCampusResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });

        return observable;
    }

    /**
     * Same pattern: no item and no error, just completion on each subscription.
     */
    @Override
    public Observable<GetMarketBriefingTeamEmpResponse> getMarketBriefingTeamEmp(GetMarketBriefingTeamEmpParams params) {
        Observable<GetMarketBriefingTeamEmpResponse> observable = Observable.create(new ObservableOnSubscribe<GetMarketBriefingTeamEmpResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetMarketBriefingTeamEmpResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });

        return observable;
    }

    /**
     * Completes immediately. When combined with zip, an empty source like this makes the zipped
     * stream complete without emitting.
     */
    @Override
    public Observable<GetMarketBriefingResponse> getMarketBriefing(GetMarketBriefingParams params) {
        Observable<GetMarketBriefingResponse> observable = Observable.create(new ObservableOnSubscribe<GetMarketBriefingResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetMarketBriefingResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });

        return observable;
    }

    /**
     * Its item type, GetMarketBriefingDispatchQuantityResponse, is reused by
     * getMarketBriefingEffectiveCallVolume and getMarketBriefingVolume.
     */
    @Override
    public Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingDispatchQuantity(GetMarketBriefingDispatchQuantityParams params) {
        Observable<GetMarketBriefingDispatchQuantityResponse> observable = Observable.create(new ObservableOnSubscribe<GetMarketBriefingDispatchQuantityResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetMarketBriefingDispatchQuantityResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });

        return observable;
    }

    /**
     * Takes its own params type but declares the dispatch-quantity response type. It only
     * completes.
     */
    @Override
    public Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingEffectiveCallVolume(GetMarketBriefingEffectiveCallVolumeParams params) {
        Observable<GetMarketBriefingDispatchQuantityResponse> observable = Observable.create(new ObservableOnSubscribe<GetMarketBriefingDispatchQuantityResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetMarketBriefingDispatchQuantityResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });

        return observable;
    }

    /**
     * Also declares the dispatch-quantity response type; params are ignored and no item is
     * emitted.
     */
    @Override
    public Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingVolume(GetMarketBriefingVolumeParams params) {
        Observable<GetMarketBriefingDispatchQuantityResponse> observable = Observable.create(new ObservableOnSubscribe<GetMarketBriefingDispatchQuantityResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetMarketBriefingDispatchQuantityResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });

        return observable;
    }

    /**
     * Empty completion, like every other query here.
     */
    @Override
    public Observable<GetAcademicResponse> getAcademic(GetAcademicParams params) {
        Observable<GetAcademicResponse> observable = Observable.create(new ObservableOnSubscribe<GetAcademicResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetAcademicResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });

        return observable;
    }

    /**
     * The subscribe callback can throw per its signature, which Observable.create would route to
     * onError. This one does nothing but call onComplete.
     */
    @Override
    public Observable<ClassStudentNumListResponse> classStudentNumList(ClassStudentNumListParams params) {
        Observable<ClassStudentNumListResponse> observable = Observable.create(new ObservableOnSubscribe<ClassStudentNumListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ClassStudentNumListResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });

        return observable;
    }

    /**
     * Last of the queries. It emits no ExaminationNumListResponse and completes on every
     * subscription.
     */
    @Override
    public Observable<ExaminationNumListResponse> examinationNumList(ExaminationNumListParams params) {
        Observable<ExaminationNumListResponse> observable = Observable.create(new ObservableOnSubscribe<ExaminationNumListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ExaminationNumListResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
        return observable;
    }
}
