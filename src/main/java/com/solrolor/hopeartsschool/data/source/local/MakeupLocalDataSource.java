/*
 * Supplies the missed-lesson list, make-up add, student filter and make-up history operations from
 * one lazily created instance shared across the process. Each method wraps an Observable.create
 * body that calls onComplete on every subscription, so each sequence is empty and never errors.
 * The instance holds no other state, so the calls can be made in any order and any number of
 * times.
 */
package com.solrolor.hopeartsschool.data.source.local;

import com.solrolor.hopeartsschool.data.model.params.AddMakeUpParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentFilterParams;
import com.solrolor.hopeartsschool.data.model.params.MakeUpHistoryParams;
import com.solrolor.hopeartsschool.data.model.params.MissedListParams;
import com.solrolor.hopeartsschool.data.model.response.AddMakeUpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentFilterResponse;
import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;
import com.solrolor.hopeartsschool.data.source.MakeupDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class MakeupLocalDataSource extends BaseLocalDataSource implements MakeupDataSource {
    /**
     * Volatile pairs with the locked block so a reader outside the lock never sees a partly built
     * object.
     */
    private static volatile MakeupLocalDataSource  instance = null;

    /**
     * Private, leaving getInstance as the only place an object is made.
     */
    private MakeupLocalDataSource() {
    }

    /**
     * First call builds the instance under the class lock; later calls return it after one
     * unsynchronised null test.
     */
    public static MakeupLocalDataSource getInstance() {
        if (instance == null) {
            synchronized (MakeupLocalDataSource.class) {
                if (instance == null) {
                    // Reached only when the inner test still finds null, so at most one instance
                    // is ever constructed.
                    instance = new MakeupLocalDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * Subscribing yields zero MissedListResponse items followed by completion; toList() downstream
     * gives an empty list.
     */
    @Override
    public Observable<MissedListResponse> missedList(MissedListParams missedListParams){
        Observable<MissedListResponse> observable = Observable.create(new ObservableOnSubscribe<MissedListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<MissedListResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    @Override
    public Observable<AddMakeUpResponse> addMakeUp(AddMakeUpParams addMakeUpParams){
        // The body is deferred: nothing happens for an add request until something subscribes, and
        // each subscriber triggers its own completion.
        Observable<AddMakeUpResponse> observable = Observable.create(new ObservableOnSubscribe<AddMakeUpResponse>() {
            @Override
            public void subscribe(ObservableEmitter<AddMakeUpResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * In a concat chain this source ends immediately and hands over to the next source.
     */
    @Override
    public Observable<GetStudentFilterResponse> getStudentFilter(GetStudentFilterParams getStudentFilterParams){
        Observable<GetStudentFilterResponse> observable = Observable.create(new ObservableOnSubscribe<GetStudentFilterResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetStudentFilterResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    @Override
    public Observable<MakeUpHistoryResponse> makeUpHistory(MakeUpHistoryParams makeUpHistoryParams){
        // blockingFirst with a default would return that default here, because completion arrives
        // before any item.
        Observable<MakeUpHistoryResponse> observable = Observable.create(new ObservableOnSubscribe<MakeUpHistoryResponse>() {
            @Override
            public void subscribe(ObservableEmitter<MakeUpHistoryResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }
}
