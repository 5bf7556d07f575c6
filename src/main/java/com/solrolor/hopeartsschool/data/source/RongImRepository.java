/*
 * Serves messaging and contact requests (system messages, unread totals, a token, acquaintances,
 * groups, organization, group users) as Observables that deliver a single response. Every method
 * combines the local data source with the remote one through concat, so the local one is asked
 * first and the remote one is subscribed only when local completes without an item. The chain then
 * applies the ioToUI transformer and firstOrError, and toObservable turns the resulting Single
 * back into an Observable. getInstance creates one shared instance lazily and BaseRepository holds
 * its two sources as localDataSource and remoteDataSource.
 */
package com.solrolor.hopeartsschool.data.source;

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
import com.solrolor.hopeartsschool.data.source.local.RongImLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.RongImRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class RongImRepository extends
        BaseRepository<RongImLocalDataSource, RongImRemoteDataSource> implements RongImDataSource {
    /**
     * Volatile so the unlocked read in getInstance never observes a repository whose construction
     * is still in progress on another thread.
     */
    public volatile static RongImRepository instance;

    /**
     * Lazy, thread-safe creation. The outer check skips the lock once the instance exists. The
     * inner check, under the class lock, ensures only the first thread to enter builds it, from
     * the local and remote singletons.
     */
    public static RongImRepository getInstance() {
        if (instance == null) {
            synchronized (RongImRepository.class) {
                if (instance == null)
                    instance = new RongImRepository(
                            RongImLocalDataSource.getInstance(),
                            RongImRemoteDataSource.getInstance()
                    );
            }
        }
        return instance;
    }

    /**
     * Hands both sources to BaseRepository; the methods below use the inherited fields, so a
     * subclass or same-package caller can supply other sources here.
     */
    protected RongImRepository(RongImLocalDataSource localDataSource, RongImRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }

    /**
     * Local first: if it emits, that message response is returned and the remote one is never
     * subscribed. If it completes empty, the remote response is used. If both are empty, the
     * caller receives NoSuchElementException.
     */
    @Override
    public Observable<GetSystemMessageResponse> getSystemMessage(GetSystemMessageParams params) {
        Observable<GetSystemMessageResponse> getSystemMessageResponseObservable = Observable.concat(
                localDataSource.getSystemMessage(params),
                remoteDataSource.getSystemMessage(params)
                        .doOnNext(new Consumer<GetSystemMessageResponse>() {
                            @Override
                            public void accept(GetSystemMessageResponse getSystemMessageResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<GetSystemMessageResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return getSystemMessageResponseObservable;
    }

    /**
     * The unread total comes from the local source when it emits one, otherwise from the first
     * remote emission.
     */
    @Override
    public Observable<GetUnreadTotalResponse> getUnreadTotal(GetUnreadTotalParams params) {
        Observable<GetUnreadTotalResponse> getUnreadTotalResponseObservable = Observable.concat(
                localDataSource.getUnreadTotal(params),
                remoteDataSource.getUnreadTotal(params)
                        .doOnNext(new Consumer<GetUnreadTotalResponse>() {
                            @Override
                            public void accept(GetUnreadTotalResponse getUnreadTotalResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<GetUnreadTotalResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return getUnreadTotalResponseObservable;
    }

    /**
     * Both token calls are made while the chain is assembled; the remote Observable is subscribed
     * only after the local one has completed with no token response.
     */
    @Override
    public Observable<GetRongTokenResponse> getRongToken(GetRongTokenParams params) {
        Observable<GetRongTokenResponse> getRongTokenResponseObservable = Observable.concat(
                localDataSource.getRongToken(params),
                remoteDataSource.getRongToken(params)
                        .doOnNext(new Consumer<GetRongTokenResponse>() {
                            @Override
                            public void accept(GetRongTokenResponse getRongTokenResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<GetRongTokenResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return getRongTokenResponseObservable;
    }

    /**
     * A local error reaches the caller directly through concat, and the remote acquaintance list
     * is then not requested.
     */
    @Override
    public Observable<GetMyAcquaintancesResponse> getMyAcquaintances(GetMyAcquaintancesParams params) {
        Observable<GetMyAcquaintancesResponse> getMyAcquaintancesResponseObservable = Observable.concat(
                localDataSource.getMyAcquaintances(params),
                remoteDataSource.getMyAcquaintances(params)
                        .doOnNext(new Consumer<GetMyAcquaintancesResponse>() {
                            @Override
                            public void accept(GetMyAcquaintancesResponse getMyAcquaintancesResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<GetMyAcquaintancesResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return getMyAcquaintancesResponseObservable;
    }

    /**
     * The edit result delivered is the local one if the local source emits anything; only an empty
     * local completion lets the remote edit be subscribed.
     */
    @Override
    public Observable<EditMyAcquaintancesResponse> editMyAcquaintances(EditMyAcquaintancesParams params) {
        Observable<EditMyAcquaintancesResponse> editMyAcquaintancesResponseObservable = Observable.concat(
                localDataSource.editMyAcquaintances(params),
                remoteDataSource.editMyAcquaintances(params)
                        .doOnNext(new Consumer<EditMyAcquaintancesResponse>() {
                            @Override
                            public void accept(EditMyAcquaintancesResponse editMyAcquaintancesResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<EditMyAcquaintancesResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return editMyAcquaintancesResponseObservable;
    }

    /**
     * Example: local emits group list A, so A is delivered and the chain is disposed. Local
     * completes empty, so remote list B is delivered instead.
     */
    @Override
    public Observable<GetGroupListResponse> getGroupList(GetGroupListParams params) {
        Observable<GetGroupListResponse> getGroupListResponseObservable = Observable.concat(
                localDataSource.getGroupList(params),
                remoteDataSource.getGroupList(params)
                        .doOnNext(new Consumer<GetGroupListResponse>() {
                            @Override
                            public void accept(GetGroupListResponse getGroupListResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<GetGroupListResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return getGroupListResponseObservable;
    }

    /**
     * Delivers exactly one organization response and then completes, or delivers a single error;
     * later items from either source are dropped.
     */
    @Override
    public Observable<GetOrganizationResponse> getOrganization(GetOrganizationParams params) {
        Observable<GetOrganizationResponse> getOrganizationResponseObservable = Observable.concat(
                localDataSource.getOrganization(params),
                remoteDataSource.getOrganization(params)
                        .doOnNext(new Consumer<GetOrganizationResponse>() {
                            @Override
                            public void accept(GetOrganizationResponse getOrganizationResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<GetOrganizationResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return getOrganizationResponseObservable;
    }

    /**
     * The remote add is subscribed only if the local Observable finishes without emitting an add
     * response.
     */
    @Override
    public Observable<AddMyAcquaintancesResponse> addMyAcquaintances(AddMyAcquaintancesParams params) {
        Observable<AddMyAcquaintancesResponse> addMyAcquaintancesResponseObservable = Observable.concat(
                localDataSource.addMyAcquaintances(params),
                remoteDataSource.addMyAcquaintances(params)
                        .doOnNext(new Consumer<AddMyAcquaintancesResponse>() {
                            @Override
                            public void accept(AddMyAcquaintancesResponse addMyAcquaintancesResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<AddMyAcquaintancesResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return addMyAcquaintancesResponseObservable;
    }

    /**
     * If neither source emits a group-user response before completing, firstOrError signals
     * NoSuchElementException to the caller.
     */
    @Override
    public Observable<QueryGroupUserResponse> queryGroupUser(QueryGroupUserParams params) {
        Observable<QueryGroupUserResponse> queryGroupUserResponseObservable = Observable.concat(
                localDataSource.queryGroupUser(params),
                remoteDataSource.queryGroupUser(params)
                        .doOnNext(new Consumer<QueryGroupUserResponse>() {
                            @Override
                            public void accept(QueryGroupUserResponse queryGroupUserResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<QueryGroupUserResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return queryGroupUserResponseObservable;
    }

    /**
     * Same ordering as queryGroupUser: the local sync result wins, and the remote sync result is
     * taken only after an empty local completion.
     */
    @Override
    public Observable<SynGroupUserResponse> synGroupUser(SynGroupUserParams params) {
        Observable<SynGroupUserResponse> synGroupUserResponseObservable = Observable.concat(
                localDataSource.synGroupUser(params),
                remoteDataSource.synGroupUser(params)
                        .doOnNext(new Consumer<SynGroupUserResponse>() {
                            @Override
                            public void accept(SynGroupUserResponse synGroupUserResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<SynGroupUserResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return synGroupUserResponseObservable;
    }
}
