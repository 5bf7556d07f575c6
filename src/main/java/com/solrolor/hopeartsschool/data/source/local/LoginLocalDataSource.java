/*
 * Supplies the verify-code, password-reset, login and code-check operations from one lazily
 * created instance shared across the process. Every operation returns a cold Observable whose
 * subscription body only calls onComplete, so subscribers get no response object and no error. No
 * fields other than the instance exist, so the calls share no state and need no particular order.
 */
package com.solrolor.hopeartsschool.data.source.local;

import com.solrolor.hopeartsschool.data.model.params.CheckCodeParams;
import com.solrolor.hopeartsschool.data.model.params.GetVerifyCodeParams;
import com.solrolor.hopeartsschool.data.model.params.LoginParams;
import com.solrolor.hopeartsschool.data.model.params.ResetPwdParams;
import com.solrolor.hopeartsschool.data.model.response.CheckCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.GetVerifyCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.LoginResponse;
import com.solrolor.hopeartsschool.data.model.response.ResetPwdResponse;
import com.solrolor.hopeartsschool.data.source.LoginDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class LoginLocalDataSource extends BaseLocalDataSource implements LoginDataSource {
    /**
     * Volatile so that the reference assigned under the lock is seen fully constructed by threads
     * that read it without locking.
     */
    private static volatile LoginLocalDataSource  instance = null;

    private LoginLocalDataSource() {
    }

    public static LoginLocalDataSource getInstance() {
        // The outer null test lets later calls skip the lock; the inner test under the lock stops
        // a second construction when threads race on the first call.
        if (instance == null) {
            synchronized (LoginLocalDataSource.class) {
                if (instance == null) {
                    instance = new LoginLocalDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * Each subscription completes at once with zero items, so an onNext handler downstream is
     * never invoked for a verify-code request.
     */
    @Override
    public Observable<GetVerifyCodeResponse> getVerifyCode(GetVerifyCodeParams getVerifyCodeParams){
        // create runs nothing until subscription, so calling this method alone has no effect.
        Observable<GetVerifyCodeResponse> observable = Observable.create(new ObservableOnSubscribe<GetVerifyCodeResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetVerifyCodeResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    @Override
    public Observable<ResetPwdResponse> resetPwd(ResetPwdParams resetPwdParams){
        // Like the other operations, this emits no ResetPwdResponse; a consumer that needs one
        // must fall back, for example with defaultIfEmpty.
        Observable<ResetPwdResponse> observable = Observable.create(new ObservableOnSubscribe<ResetPwdResponse>() {
            @Override
            public void subscribe(ObservableEmitter<ResetPwdResponse> subscriber) throws Exception {
                  subscriber.onComplete();
            }
        });
        return  observable;
    }

    @Override
    public Observable<LoginResponse> login(LoginParams loginParams){
        // A login subscriber receives onComplete only; first() on this source would end in
        // NoSuchElementException.
        Observable<LoginResponse> observable = Observable.create(new ObservableOnSubscribe<LoginResponse>() {
            @Override
            public void subscribe(ObservableEmitter<LoginResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    @Override
    public Observable<CheckCodeResponse> checkCode(CheckCodeParams checkCodeParams){
        // Completion is sent on the subscribing thread unless subscribeOn is applied, since the
        // body does no waiting.
        Observable<CheckCodeResponse> observable = Observable.create(new ObservableOnSubscribe<CheckCodeResponse>() {
            @Override
            public void subscribe(ObservableEmitter<CheckCodeResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }
}
