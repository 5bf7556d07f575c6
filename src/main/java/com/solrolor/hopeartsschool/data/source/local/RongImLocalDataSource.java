/*
 * Supplies the messaging operations, covering system messages, unread totals, the Rong token,
 * acquaintances, groups, organisation and group users, from one lazily created instance shared
 * across the process. Each method builds a cold Observable whose subscription body calls
 * onComplete and nothing else, so every subscriber sees an empty sequence without error. Only the
 * instance field is shared, so the ten operations do not affect one another and may be called in
 * any order.
 */
package com.solrolor.hopeartsschool.data.source.local;

import com.solrolor.hopeartsschool.data.model.params.AddMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.params.EditMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.params.GetGroupListParams;
import com.solrolor.hopeartsschool.data.model.params.GetMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.params.GetOrganizationParams;
import com.solrolor.hopeartsschool.data.model.params.GetRongTokenParams;
import com.solrolor.hopeartsschool.data.model.params.GetSystemMessageParams;
import com.solrolor.hopeartsschool.data.model.params.GetUnreadTotalParams;
import com.solrolor.hopeartsschool.data.model.params.QueryGroupUserParams;
import com.solrolor.hopeartsschool.data.model.params.SynGroupUserParams;
import com.solrolor.hopeartsschool.data.model.response.AddMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.model.response.EditMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGroupListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetOrganizationResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRongTokenResponse;
import com.solrolor.hopeartsschool.data.model.response.GetSystemMessageResponse;
import com.solrolor.hopeartsschool.data.model.response.GetUnreadTotalResponse;
import com.solrolor.hopeartsschool.data.model.response.QueryGroupUserResponse;
import com.solrolor.hopeartsschool.data.model.response.SynGroupUserResponse;
import com.solrolor.hopeartsschool.data.source.RongImDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RongImLocalDataSource extends BaseLocalDataSource implements RongImDataSource {
    /**
     * Volatile so a non-null value read by the unlocked outer check refers to a fully constructed
     * object.
     */
    private static volatile RongImLocalDataSource  instance = null;

    /**
     * Private constructor; getInstance is the only path to an instance.
     */
    private RongImLocalDataSource() {
    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * inner check prevents a second construction when threads race.
     */
    public static RongImLocalDataSource getInstance() {
        if (instance == null) {
            synchronized (RongImLocalDataSource.class) {
                if (instance == null) {
                    instance = new RongImLocalDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * A subscriber to system messages gets onComplete with no items; a map placed after it never
     * runs.
     */
    @Override
    public Observable<GetSystemMessageResponse> getSystemMessage(GetSystemMessageParams getSystemMessageParams){
        // Observable.create postpones the body to subscription time, so calling this method has no
        // effect until something subscribes.
        Observable<GetSystemMessageResponse> observable = Observable.create(new ObservableOnSubscribe<GetSystemMessageResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetSystemMessageResponse> subscriber) throws Exception {
                // Once onComplete has run, the emitter is disposed and RxJava ignores any further
                // signal on it.
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * No GetUnreadTotalResponse is emitted; first() downstream would signal NoSuchElementException
     * instead of a total.
     */
    @Override
    public Observable<GetUnreadTotalResponse> getUnreadTotal(GetUnreadTotalParams getUnreadTotalParams){
        Observable<GetUnreadTotalResponse> observable = Observable.create(new ObservableOnSubscribe<GetUnreadTotalResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetUnreadTotalResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * Completes empty for the token request; defaultIfEmpty or switchIfEmpty downstream is what
     * would supply a value.
     */
    @Override
    public Observable<GetRongTokenResponse> getRongToken(GetRongTokenParams getRongTokenParams){
        Observable<GetRongTokenResponse> observable = Observable.create(new ObservableOnSubscribe<GetRongTokenResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetRongTokenResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * Collecting the acquaintance list with toList() gives an empty list, since zero items precede
     * completion.
     */
    @Override
    public Observable<GetMyAcquaintancesResponse> getMyAcquaintances(GetMyAcquaintancesParams getMyAcquaintancesParams){
        Observable<GetMyAcquaintancesResponse> observable = Observable.create(new ObservableOnSubscribe<GetMyAcquaintancesResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetMyAcquaintancesResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * Each subscription reruns the body and completes again; nothing is cached between
     * subscribers.
     */
    @Override
    public Observable<EditMyAcquaintancesResponse> editMyAcquaintances(EditMyAcquaintancesParams editMyAcquaintancesParams){
        Observable<EditMyAcquaintancesResponse> observable = Observable.create(new ObservableOnSubscribe<EditMyAcquaintancesResponse>() {
            @Override
            public void subscribe(ObservableEmitter<EditMyAcquaintancesResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * Zipping the group list with another source gives no results, because zip ends when this
     * input completes empty.
     */
    @Override
    public Observable<GetGroupListResponse> getGroupList(GetGroupListParams getGroupListParams){
        Observable<GetGroupListResponse> observable = Observable.create(new ObservableOnSubscribe<GetGroupListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetGroupListResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * Inside a concat this completes at once and lets the next source be subscribed.
     */
    @Override
    public Observable<GetOrganizationResponse> getOrganization(GetOrganizationParams getOrganizationParams){
        Observable<GetOrganizationResponse> observable = Observable.create(new ObservableOnSubscribe<GetOrganizationResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetOrganizationResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * Observable.create would pass an exception thrown in this body to onError, but the body only
     * completes.
     */
    @Override
    public Observable<AddMyAcquaintancesResponse> addMyAcquaintances(AddMyAcquaintancesParams addMyAcquaintancesParams){
        Observable<AddMyAcquaintancesResponse> observable = Observable.create(new ObservableOnSubscribe<AddMyAcquaintancesResponse>() {
            @Override
            public void subscribe(ObservableEmitter<AddMyAcquaintancesResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * Merged with other sources it contributes no items, and the merge ends when the remaining
     * sources end.
     */
    @Override
    public Observable<QueryGroupUserResponse> queryGroupUser(QueryGroupUserParams queryGroupUserParams){
        Observable<QueryGroupUserResponse> observable = Observable.create(new ObservableOnSubscribe<QueryGroupUserResponse>() {
            @Override
            public void subscribe(ObservableEmitter<QueryGroupUserResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * Completion is delivered on the subscribing thread unless subscribeOn moves the work
     * elsewhere.
     */
    @Override
    public Observable<SynGroupUserResponse> synGroupUser(SynGroupUserParams synGroupUserParams){
        Observable<SynGroupUserResponse> observable = Observable.create(new ObservableOnSubscribe<SynGroupUserResponse>() {
            @Override
            public void subscribe(ObservableEmitter<SynGroupUserResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }
}
