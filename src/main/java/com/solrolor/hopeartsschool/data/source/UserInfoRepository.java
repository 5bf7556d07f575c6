/*
 * Serves phone-number and user-info changes as Observables that deliver one response. Each request
 * asks the local data source first and the remote one only when local completes empty. getInstance
 * creates one shared repository lazily, with BaseRepository holding the two sources. Each method
 * applies concat, the ioToUI transformer and firstOrError in that order.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.ModifyPhoneParams;
import com.solrolor.hopeartsschool.data.model.params.ModifyUserInfoParams;
import com.solrolor.hopeartsschool.data.model.response.ModifyPhoneResponse;
import com.solrolor.hopeartsschool.data.model.response.ModifyUserInfoResponse;
import com.solrolor.hopeartsschool.data.source.local.UserInfoLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.UserInfoRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class UserInfoRepository extends
        BaseRepository<UserInfoLocalDataSource, UserInfoRemoteDataSource> implements UserInfoDataSource {
    /**
     * Volatile so the unlocked read in getInstance never sees a partly constructed repository.
     */
    public volatile static UserInfoRepository instance;

    /**
     * Only the first thread through the class lock builds the instance; the re-check inside the
     * lock makes any thread that waited return the existing one.
     */
    public static UserInfoRepository getInstance() {
        if (instance == null) {
            synchronized (UserInfoRepository.class) {
                if (instance == null)
                    instance = new UserInfoRepository(
                            UserInfoLocalDataSource.getInstance(),
                            UserInfoRemoteDataSource.getInstance()
                    );
            }
        }
        return instance;
    }

    protected UserInfoRepository(UserInfoLocalDataSource localDataSource, UserInfoRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }

    /**
     * If the local source emits a phone response, it is returned and the remote change is never
     * subscribed. If it completes empty, the remote response is used. Both empty gives
     * NoSuchElementException.
     */
    @Override
    public Observable<ModifyPhoneResponse> modifyPhone(ModifyPhoneParams params) {
        Observable<ModifyPhoneResponse> modifyPhoneResponseObservable = Observable.concat(
                localDataSource.modifyPhone(params),
                remoteDataSource.modifyPhone(params)
                        .doOnNext(new Consumer<ModifyPhoneResponse>() {
                            @Override
                            public void accept(ModifyPhoneResponse modifyPhoneResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<ModifyPhoneResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return modifyPhoneResponseObservable;
    }

    /**
     * The remote call is made during assembly but subscribed only after an empty local completion;
     * the caller gets one response and completion, or one error.
     */
    @Override
    public Observable<ModifyUserInfoResponse> modifyUserInfo(ModifyUserInfoParams params) {
        Observable<ModifyUserInfoResponse> modifyUserInfoResponseObservable = Observable.concat(
                localDataSource.modifyUserInfo(params),
                remoteDataSource.modifyUserInfo(params)
                        .doOnNext(new Consumer<ModifyUserInfoResponse>() {
                            @Override
                            public void accept(ModifyUserInfoResponse modifyUserInfoResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<ModifyUserInfoResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return modifyUserInfoResponseObservable;
    }
}
