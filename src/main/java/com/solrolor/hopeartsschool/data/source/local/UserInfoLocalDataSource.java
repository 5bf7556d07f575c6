/*
 * Gives the UserInfo calls a local answer. One lazily built instance is shared, and its two edits
 * each return an Observable that completes without emitting, never touching storage or the
 * network.
 */
package com.solrolor.hopeartsschool.data.source.local;

import com.solrolor.hopeartsschool.data.model.params.ModifyPhoneParams;
import com.solrolor.hopeartsschool.data.model.params.ModifyUserInfoParams;
import com.solrolor.hopeartsschool.data.model.response.ModifyPhoneResponse;
import com.solrolor.hopeartsschool.data.model.response.ModifyUserInfoResponse;
import com.solrolor.hopeartsschool.data.source.UserInfoDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Singleton whose phone and profile edits complete immediately with no item.
 */
public class UserInfoLocalDataSource extends BaseLocalDataSource implements UserInfoDataSource {
    /**
     * Volatile so that double-checked locking never hands another thread a partly built instance.
     */
    private static volatile UserInfoLocalDataSource  instance = null;

    private UserInfoLocalDataSource() {
    }

    public static UserInfoLocalDataSource getInstance() {
        // The first check skips the lock once an instance exists; the second, under the lock,
        // stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (UserInfoLocalDataSource.class) {
                if (instance == null) {
                    instance = new UserInfoLocalDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * Cold and empty, so each subscription gets onComplete only. modifyPhoneParams is ignored.
     */
    @Override
    public Observable<ModifyPhoneResponse> modifyPhone(ModifyPhoneParams modifyPhoneParams){
        Observable<ModifyPhoneResponse> observable = Observable.create(new ObservableOnSubscribe<ModifyPhoneResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ModifyPhoneResponse> subscriber) throws Exception {
                // Nothing is emitted first, so a subscriber's onNext never runs.
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * Works like modifyPhone: each subscriber gets only onComplete, and modifyUserInfoParams is
     * ignored.
     */
    @Override
    public Observable<ModifyUserInfoResponse> modifyUserInfo(ModifyUserInfoParams modifyUserInfoParams){
        Observable<ModifyUserInfoResponse> observable = Observable.create(new ObservableOnSubscribe<ModifyUserInfoResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ModifyUserInfoResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }
}
