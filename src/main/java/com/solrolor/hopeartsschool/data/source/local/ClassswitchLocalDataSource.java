/*
 * Serves class-switch operations as RxJava Observables that complete without emitting anything.
 * One shared instance is created lazily by getInstance using double-checked locking over a
 * volatile field. Each operation ignores its params and wraps a callback that calls only
 * onComplete, run afresh for every subscriber.
 */
package com.solrolor.hopeartsschool.data.source.local;

import com.solrolor.hopeartsschool.data.model.params.AddSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.CancelSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.ClassStudentsParams;
import com.solrolor.hopeartsschool.data.model.params.CourseRecordParams;
import com.solrolor.hopeartsschool.data.model.params.IsCanSwitchParams;
import com.solrolor.hopeartsschool.data.model.response.AddSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.CancelSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentsResponse;
import com.solrolor.hopeartsschool.data.model.response.CourseRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.IsCanSwitchResponse;
import com.solrolor.hopeartsschool.data.source.ClassswitchDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ClassswitchLocalDataSource extends BaseLocalDataSource implements ClassswitchDataSource {

    /**
     * Volatile so that a thread reading the field outside the lock sees a fully constructed object
     * once it sees a non-null reference.
     */
    private volatile static ClassswitchLocalDataSource instance;

    private ClassswitchLocalDataSource() {
    }

    /**
     * The outer check skips locking after initialisation. The inner check, under the class lock,
     * keeps two racing threads from each building an instance.
     */
    public static ClassswitchLocalDataSource getInstance() {
        if (instance == null) {
            synchronized (ClassswitchLocalDataSource.class) {
                if (instance == null) {
                    instance = new ClassswitchLocalDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * params is never read. Subscribing gives onComplete only, synchronously on the subscribing
     * thread.
     */
    @Override
    public Observable<CourseRecordResponse> courseRecord(CourseRecordParams params) {
        Observable<CourseRecordResponse> observable = Observable.create(new ObservableOnSubscribe<CourseRecordResponse>() {
            @Override
            public void subscribe(ObservableEmitter<CourseRecordResponse> emitter) throws Exception {
                // Because no onNext precedes this, operators that need an element, such as
                // firstOrError, fail with NoSuchElementException.
                emitter.onComplete();
            }
        });
        return observable;
    }

    /**
     * Same behaviour: no CancelSwitchResponse and no error, only completion.
     */
    @Override
    public Observable<CancelSwitchResponse> cancelSwitch(CancelSwitchParams params) {
        Observable<CancelSwitchResponse> observable = Observable.create(new ObservableOnSubscribe<CancelSwitchResponse>() {
            @Override
            public void subscribe(ObservableEmitter<CancelSwitchResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
        return observable;
    }

    /**
     * No IsCanSwitchResponse is emitted, so a subscriber deciding from the item's contents never
     * receives one.
     */
    @Override
    public Observable<IsCanSwitchResponse> isCanSwitch(IsCanSwitchParams params) {
        Observable<IsCanSwitchResponse> observable = Observable.create(new ObservableOnSubscribe<IsCanSwitchResponse>() {
            @Override
            public void subscribe(ObservableEmitter<IsCanSwitchResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
        return observable;
    }

    /**
     * Completes empty; toList on it yields an empty list.
     */
    @Override
    public Observable<ClassStudentsResponse> classStudents(ClassStudentsParams params) {
        Observable<ClassStudentsResponse> observable = Observable.create(new ObservableOnSubscribe<ClassStudentsResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ClassStudentsResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
        return observable;
    }

    /**
     * Same empty-completion pattern as the other operations here.
     */
    @Override
    public Observable<AddSwitchResponse> addSwitch(AddSwitchParams params) {
        Observable<AddSwitchResponse> observable = Observable.create(new ObservableOnSubscribe<AddSwitchResponse>() {
            @Override
            public void subscribe(ObservableEmitter<AddSwitchResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
        return observable;
    }
}
