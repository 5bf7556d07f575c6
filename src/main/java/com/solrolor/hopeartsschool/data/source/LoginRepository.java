/*
 * Serves login-related requests (verification code, code check, password reset, login) as
 * single-result Observables. Each request asks a local data source first and falls back to a
 * remote one. getInstance lazily builds one shared repository from the local and remote singletons
 * and passes them to BaseRepository; every method then reads them back through the inherited
 * localDataSource and remoteDataSource fields. All four methods use the same chain: concat(local,
 * remote), then the ioToUI transformer, then firstOrError. As a result, a local item always wins,
 * and the remote Observable is subscribed only when the local one completes empty.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.CheckCodeParams;
import com.solrolor.hopeartsschool.data.model.params.GetVerifyCodeParams;
import com.solrolor.hopeartsschool.data.model.params.LoginParams;
import com.solrolor.hopeartsschool.data.model.params.ResetPwdParams;
import com.solrolor.hopeartsschool.data.model.response.CheckCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.GetVerifyCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.LoginResponse;
import com.solrolor.hopeartsschool.data.model.response.ResetPwdResponse;
import com.solrolor.hopeartsschool.data.source.local.LoginLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.LoginRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class LoginRepository extends
        BaseRepository<LoginLocalDataSource, LoginRemoteDataSource> implements LoginDataSource {
    /**
     * Volatile, so a thread reading it outside the lock in getInstance sees either null or a fully
     * constructed repository, never a partly built one.
     */
    public volatile static LoginRepository instance;

    /**
     * Double-checked lazy creation. The unlocked null test keeps later calls lock-free. The second
     * test inside the lock means that if two threads both saw null, the one that gets the lock
     * second finds the field set and returns it.
     */
    public static LoginRepository getInstance() {
        if (instance == null) {
            synchronized (LoginRepository.class) {
                if (instance == null)
                    instance = new LoginRepository(
                            LoginLocalDataSource.getInstance(),
                            LoginRemoteDataSource.getInstance()
                    );
            }
        }
        return instance;
    }

    /**
     * Protected, so apart from getInstance only subclasses or code in this package can build a
     * repository around another pair of sources.
     */
    protected LoginRepository(LoginLocalDataSource localDataSource, LoginRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }

    /**
     * If the local source emits a response, firstOrError takes it and disposes the chain, so the
     * remote request is never subscribed. If local completes with no item, the remote response is
     * returned. If both complete empty, the caller gets NoSuchElementException. A local error ends
     * the chain without trying remote.
     */
    @Override
    public Observable<GetVerifyCodeResponse> getVerifyCode(GetVerifyCodeParams params) {
        // Both data-source methods are called right here while the chain is assembled; only the
        // subscription to the remote Observable waits until the local one completes.
        Observable<GetVerifyCodeResponse> getVerifyCodeResponseObservable = Observable.concat(
                localDataSource.getVerifyCode(params),
                remoteDataSource.getVerifyCode(params)
                        .doOnNext(new Consumer<GetVerifyCodeResponse>() {
                            @Override
                            public void accept(GetVerifyCodeResponse getVerifyCodeResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<GetVerifyCodeResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return getVerifyCodeResponseObservable;
    }

    /**
     * Same local-then-remote rule as getVerifyCode, so a ResetPwdResponse already emitted by the
     * local source means the reset request is never subscribed remotely.
     */
    @Override
    public Observable<ResetPwdResponse> resetPwd(ResetPwdParams params) {
        Observable<ResetPwdResponse> resetPwdResponseObservable = Observable.concat(
                localDataSource.resetPwd(params),
                remoteDataSource.resetPwd(params)
                        .doOnNext(new Consumer<ResetPwdResponse>() {
                            @Override
                            public void accept(ResetPwdResponse resetPwdResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<ResetPwdResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return resetPwdResponseObservable;
    }

    /**
     * The caller receives exactly one LoginResponse and then completion, or one error; a second
     * item from either source is never delivered.
     */
    @Override
    public Observable<LoginResponse> login(LoginParams params) {
        Observable<LoginResponse> loginResponseObservable = Observable.concat(
                localDataSource.login(params),
                remoteDataSource.login(params)
                        .doOnNext(new Consumer<LoginResponse>() {
                            @Override
                            public void accept(LoginResponse loginResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<LoginResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return loginResponseObservable;
    }

    /**
     * If the local source completes empty, the code check goes to the remote source and its first
     * response is the result.
     */
    @Override
    public Observable<CheckCodeResponse> checkCode(CheckCodeParams params) {
        Observable<CheckCodeResponse> checkCodeResponseObservable = Observable.concat(
                localDataSource.checkCode(params),
                remoteDataSource.checkCode(params)
                .doOnNext(new Consumer<CheckCodeResponse>() {
                    @Override
                    public void accept(CheckCodeResponse checkCodeResponse) throws Exception {
                    }
                })
        )
                .compose(RxTransformerHelper.<CheckCodeResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return checkCodeResponseObservable;
    }
}
