/*
 * Provides homework operations, including delete, edit, save, the homework lists, student lists,
 * answer detail and update, the SaiXuan goods list and the goods work list. Each is served by a
 * local data source first and a remote one second, behind one lazily created shared instance.
 * Every method hands its params to the matching method on both sources and concatenates the two
 * streams, so the remote one is subscribed only after the local one completes. firstOrError then
 * reduces the result to exactly one response or one error. No state is shared between calls beyond
 * the singleton and its two sources.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.DelHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.EditHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.GetAnswerDetailParams;
import com.solrolor.hopeartsschool.data.model.params.GetGoodsWorkListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeWorkStudentListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworkSaiXuanGoodsListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworksParams;
import com.solrolor.hopeartsschool.data.model.params.SaveHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.UpdateAnswerParams;
import com.solrolor.hopeartsschool.data.model.response.DelHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.EditHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAnswerDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGoodsWorkListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeWorkStudentListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkSaiXuanGoodsListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworksResponse;
import com.solrolor.hopeartsschool.data.model.response.SaveHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.UpdateAnswerResponse;
import com.solrolor.hopeartsschool.data.source.local.HomeWorkLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.HomeWorkRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class HomeWorkRepository extends BaseRepository<HomeWorkLocalDataSource, HomeWorkRemoteDataSource>
        implements HomeWorkDataSource {

    /**
     * Shared instance; volatile so the unlocked first read in getInstance cannot observe a
     * reference to a partly constructed repository.
     */
    public static volatile HomeWorkRepository instance;

    /**
     * Lazy creation with double-checked locking: the lock is taken only while instance is still
     * null, so later calls cost a single volatile read.
     */
    public static HomeWorkRepository getInstance() {
        if (instance == null) {
            synchronized (HomeWorkRepository.class) {
                // Second check under the class lock; without it, two threads racing past the first
                // check would each build a repository, and one would overwrite the other.
                if (instance == null) {
                    instance = new HomeWorkRepository(
                            HomeWorkLocalDataSource.getInstance(),
                            HomeWorkRemoteDataSource.getInstance());
                }
            }
        }
        return instance;
    }


    /**
     * Takes the two sources explicitly so getInstance can wire in their singletons; the super call
     * hands them to BaseRepository, whose localDataSource and remoteDataSource members the methods
     * use.
     */
    protected HomeWorkRepository(HomeWorkLocalDataSource localDataSource, HomeWorkRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }


    /**
     * If the local delHomework emits a response, that response is returned and the remote delete
     * is never subscribed; only an empty local completion sends the request on to the remote
     * source.
     */
    @Override
    public Observable<DelHomeworkResponse> delHomework(DelHomeworkParams params) {
        // Both delHomework calls run now, while the chain is built; concat controls only the order
        // of subscription. Trace: local empty and remote emits D gives D; local empty and remote
        // empty gives a NoSuchElementException error.
        Observable<DelHomeworkResponse> observable =
                Observable.concat(
                        localDataSource.delHomework(params),
                        remoteDataSource.delHomework(params)
                                .doOnNext(new Consumer<DelHomeworkResponse>() {
                                    @Override
                                    public void accept(DelHomeworkResponse response) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }

    /**
     * A local error stops the chain at once and reaches the subscriber, so the remote edit is not
     * attempted.
     */
    @Override
    public Observable<EditHomeworkResponse> editHomework(EditHomeworkParams params) {
        Observable<EditHomeworkResponse> observable =
                Observable.concat(
                        localDataSource.editHomework(params),
                        remoteDataSource.editHomework(params)
                                .doOnNext(new Consumer<EditHomeworkResponse>() {
                                    @Override
                                    public void accept(EditHomeworkResponse response) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }

    /**
     * The ioToUI transformer wraps the whole concatenation, so it governs the remote leg as well
     * as the local one.
     */
    @Override
    public Observable<GetHomeworksResponse> getHomeworks(GetHomeworksParams params) {
        Observable<GetHomeworksResponse> observable =
                Observable.concat(
                        localDataSource.getHomeworks(params),
                        remoteDataSource.getHomeworks(params)
                                .doOnNext(new Consumer<GetHomeworksResponse>() {
                                    @Override
                                    public void accept(GetHomeworksResponse response) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }

    /**
     * Any emissions from the remote source after the first are dropped, because firstOrError
     * disposes upstream once it has one item.
     */
    @Override
    public Observable<GetHomeworkSaiXuanGoodsListResponse> getHomeworkSaiXuanGoodsList(GetHomeworkSaiXuanGoodsListParams params) {
        Observable<GetHomeworkSaiXuanGoodsListResponse> observable =
                Observable.concat(
                        localDataSource.getHomeworkSaiXuanGoodsList(params),
                        remoteDataSource.getHomeworkSaiXuanGoodsList(params)
                                .doOnNext(new Consumer<GetHomeworkSaiXuanGoodsListResponse>() {
                                    @Override
                                    public void accept(GetHomeworkSaiXuanGoodsListResponse response) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }

    /**
     * The returned Observable emits at most one item before completing, so callers can handle
     * onNext as the final result.
     */
    @Override
    public Observable<GetGoodsWorkListResponse> getGoodsWorkList(GetGoodsWorkListParams params) {
        Observable<GetGoodsWorkListResponse> observable =
                Observable.concat(
                        localDataSource.getGoodsWorkList(params),
                        remoteDataSource.getGoodsWorkList(params)
                                .doOnNext(new Consumer<GetGoodsWorkListResponse>() {
                                    @Override
                                    public void accept(GetGoodsWorkListResponse response) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }

    /**
     * Nothing in the chain caches, so each new subscription re-runs the local-then-remote sequence
     * instead of replaying an earlier value.
     */
    @Override
    public Observable<GetHomeworkResponse> getHomework(GetHomeworkParams params) {
        Observable<GetHomeworkResponse> observable =
                Observable.concat(
                        localDataSource.getHomework(params),
                        remoteDataSource.getHomework(params)
                                .doOnNext(new Consumer<GetHomeworkResponse>() {
                                    @Override
                                    public void accept(GetHomeworkResponse response) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }

    /**
     * If both sources complete empty, the subscriber gets an error rather than an empty student
     * list.
     */
    @Override
    public Observable<GetHomeWorkStudentListResponse> getHomeWorkStudentList(GetHomeWorkStudentListParams params) {
        Observable<GetHomeWorkStudentListResponse> observable =
                Observable.concat(
                        localDataSource.getHomeWorkStudentList(params),
                        remoteDataSource.getHomeWorkStudentList(params)
                                .doOnNext(new Consumer<GetHomeWorkStudentListResponse>() {
                                    @Override
                                    public void accept(GetHomeWorkStudentListResponse response) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }

    /**
     * Even as a write, this follows the cache-first rule: the remote save is reached only when the
     * local saveHomework finishes without emitting.
     */
    @Override
    public Observable<SaveHomeworkResponse> saveHomework(SaveHomeworkParams params) {
        Observable<SaveHomeworkResponse> observable =
                Observable.concat(
                        localDataSource.saveHomework(params),
                        remoteDataSource.saveHomework(params)
                                .doOnNext(new Consumer<SaveHomeworkResponse>() {
                                    @Override
                                    public void accept(SaveHomeworkResponse response) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }

    /**
     * The single result comes from whichever source emits first in subscription order, with local
     * before remote.
     */
    @Override
    public Observable<GetAnswerDetailResponse> getAnswerDetail(GetAnswerDetailParams params) {
        Observable<GetAnswerDetailResponse> observable =
                Observable.concat(
                        localDataSource.getAnswerDetail(params),
                        remoteDataSource.getAnswerDetail(params)
                                .doOnNext(new Consumer<GetAnswerDetailResponse>() {
                                    @Override
                                    public void accept(GetAnswerDetailResponse response) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }

    /**
     * toObservable restores the Observable type the interface declares after firstOrError has
     * produced a Single.
     */
    @Override
    public Observable<UpdateAnswerResponse> updateAnswer(UpdateAnswerParams params) {
        Observable<UpdateAnswerResponse> observable =
                Observable.concat(
                        localDataSource.updateAnswer(params),
                        remoteDataSource.updateAnswer(params)
                                .doOnNext(new Consumer<UpdateAnswerResponse>() {
                                    @Override
                                    public void accept(UpdateAnswerResponse response) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }

}
