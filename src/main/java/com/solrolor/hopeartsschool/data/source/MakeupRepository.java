/*
 * Serves makeup-related requests (missed lists, adding a makeup, student filter, makeup history)
 * as Observables that deliver one response. Each request tries the local data source first and
 * uses the remote one only when local finishes without an item. getInstance builds a single shared
 * instance lazily from the two source singletons, which BaseRepository keeps as localDataSource
 * and remoteDataSource. Every method composes concat, the ioToUI transformer and firstOrError in
 * that order, so callers see one item and completion, or one error.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.AddMakeUpParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentFilterParams;
import com.solrolor.hopeartsschool.data.model.params.MakeUpHistoryParams;
import com.solrolor.hopeartsschool.data.model.params.MissedListParams;
import com.solrolor.hopeartsschool.data.model.response.AddMakeUpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentFilterResponse;
import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;
import com.solrolor.hopeartsschool.data.source.local.MakeupLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.MakeupRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class MakeupRepository extends
        BaseRepository<MakeupLocalDataSource, MakeupRemoteDataSource> implements MakeupDataSource {
    /**
     * Volatile because getInstance reads it without holding the lock; this keeps a half-built
     * repository from becoming visible to another thread.
     */
    public volatile static MakeupRepository instance;

    /**
     * The first call creates the repository inside a class-level lock and later calls return that
     * object. The inner null check is what stops a second thread, which also saw null before the
     * lock, from replacing the instance.
     */
    public static MakeupRepository getInstance() {
        if (instance == null) {
            synchronized (MakeupRepository.class) {
                if (instance == null)
                    instance = new MakeupRepository(
                            MakeupLocalDataSource.getInstance(),
                            MakeupRemoteDataSource.getInstance()
                    );
            }
        }
        return instance;
    }

    /**
     * Passes both sources up to BaseRepository, whose fields the methods below read; being
     * protected, it is reachable only from subclasses and this package.
     */
    protected MakeupRepository(MakeupLocalDataSource localDataSource, MakeupRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }

    /**
     * Example: local emits list A, so A is the result and the remote missed list is never
     * subscribed. Local completes empty, so the remote list B is the result. Both empty, so
     * NoSuchElementException.
     */
    @Override
    public Observable<MissedListResponse> missedList(MissedListParams params) {
        Observable<MissedListResponse> missedListResponseObservable = Observable.concat(
                localDataSource.missedList(params),
                remoteDataSource.missedList(params)
                        .doOnNext(new Consumer<MissedListResponse>() {
                            @Override
                            public void accept(MissedListResponse missedListResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<MissedListResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return missedListResponseObservable;
    }

    /**
     * The remote addMakeUp Observable is created when this method runs but is subscribed only if
     * the local one completes with no response.
     */
    @Override
    public Observable<AddMakeUpResponse> addMakeUp(AddMakeUpParams params) {
        Observable<AddMakeUpResponse> addMakeUpResponseObservable = Observable.concat(
                localDataSource.addMakeUp(params),
                remoteDataSource.addMakeUp(params)
                        .doOnNext(new Consumer<AddMakeUpResponse>() {
                            @Override
                            public void accept(AddMakeUpResponse addMakeUpResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<AddMakeUpResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return addMakeUpResponseObservable;
    }

    /**
     * An error from the local source is passed straight to the caller by concat; the remote filter
     * is then not tried.
     */
    @Override
    public Observable<GetStudentFilterResponse> getStudentFilter(GetStudentFilterParams params) {
        Observable<GetStudentFilterResponse> getStudentFilterResponseObservable = Observable.concat(
                localDataSource.getStudentFilter(params),
                remoteDataSource.getStudentFilter(params)
                        .doOnNext(new Consumer<GetStudentFilterResponse>() {
                            @Override
                            public void accept(GetStudentFilterResponse getStudentFilterResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<GetStudentFilterResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return getStudentFilterResponseObservable;
    }

    /**
     * Only the first history response reaches the caller; firstOrError disposes the rest of the
     * chain once it has one.
     */
    @Override
    public Observable<MakeUpHistoryResponse> makeUpHistory(MakeUpHistoryParams params) {
        Observable<MakeUpHistoryResponse> makeUpHistoryResponseObservable = Observable.concat(
                localDataSource.makeUpHistory(params),
                remoteDataSource.makeUpHistory(params)
                        .doOnNext(new Consumer<MakeUpHistoryResponse>() {
                            @Override
                            public void accept(MakeUpHistoryResponse makeUpHistoryResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<MakeUpHistoryResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return makeUpHistoryResponseObservable;
    }
}
