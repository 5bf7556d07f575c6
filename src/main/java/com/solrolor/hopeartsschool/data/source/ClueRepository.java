/*
 * Serves every request of the ClueDataSource interface by combining a local and a remote data
 * source held by one lazily built shared repository. Each method builds the same pipeline. It
 * concatenates the local source's observable with the remote one, applies the
 * RxTransformerHelper.ioToUI transformer, and keeps only the first response emitted. The local
 * source is always consulted first, and the remote observable is subscribed only when the local
 * one completes without emitting. Callers get back an Observable that emits at most one response
 * and then completes, or that signals an error.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.AddClueParams;
import com.solrolor.hopeartsschool.data.model.params.AddRecordParams;
import com.solrolor.hopeartsschool.data.model.params.ClassFilterParams;
import com.solrolor.hopeartsschool.data.model.params.ClueDetailParams;
import com.solrolor.hopeartsschool.data.model.params.DialoutParams;
import com.solrolor.hopeartsschool.data.model.params.EditClueParams;
import com.solrolor.hopeartsschool.data.model.params.GetApplyStateParams;
import com.solrolor.hopeartsschool.data.model.params.GetAreaParams;
import com.solrolor.hopeartsschool.data.model.params.GetAuditionClassParams;
import com.solrolor.hopeartsschool.data.model.params.GetAuditionLessonParams;
import com.solrolor.hopeartsschool.data.model.params.GetCallStatusParams;
import com.solrolor.hopeartsschool.data.model.params.GetCampusParams;
import com.solrolor.hopeartsschool.data.model.params.GetChannelParams;
import com.solrolor.hopeartsschool.data.model.params.GetClassParams;
import com.solrolor.hopeartsschool.data.model.params.GetClassificationParams;
import com.solrolor.hopeartsschool.data.model.params.GetContactRecordParams;
import com.solrolor.hopeartsschool.data.model.params.GetCourseParams;
import com.solrolor.hopeartsschool.data.model.params.GetGradesParams;
import com.solrolor.hopeartsschool.data.model.params.GetLatestLessonParams;
import com.solrolor.hopeartsschool.data.model.params.GetRelationParams;
import com.solrolor.hopeartsschool.data.model.params.GetSchoolParams;
import com.solrolor.hopeartsschool.data.model.params.GetTargetParams;
import com.solrolor.hopeartsschool.data.model.params.ResourceListParams;
import com.solrolor.hopeartsschool.data.model.params.ResourceManageParams;
import com.solrolor.hopeartsschool.data.model.params.SaveDefaultContactParams;
import com.solrolor.hopeartsschool.data.model.params.SearchConditionParams;
import com.solrolor.hopeartsschool.data.model.response.AddClueResponse;
import com.solrolor.hopeartsschool.data.model.response.AddRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.ClassFilterResponse;
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.DialoutResponse;
import com.solrolor.hopeartsschool.data.model.response.EditClueResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAreaResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionClassResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionLessonResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCallStatusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCampusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetChannelResponse;
import com.solrolor.hopeartsschool.data.model.response.GetClassResponse;
import com.solrolor.hopeartsschool.data.model.response.GetClassificationResponse;
import com.solrolor.hopeartsschool.data.model.response.GetContactRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.GetCourseResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGradesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetLatestLessonResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRelationResponse;
import com.solrolor.hopeartsschool.data.model.response.GetSchoolResponse;
import com.solrolor.hopeartsschool.data.model.response.GetTargetResponse;
import com.solrolor.hopeartsschool.data.model.response.ResourceListResponse;
import com.solrolor.hopeartsschool.data.model.response.ResourceManageResponse;
import com.solrolor.hopeartsschool.data.model.response.SaveDefaultContactResponse;
import com.solrolor.hopeartsschool.data.model.response.SearchConditionResponse;
import com.solrolor.hopeartsschool.data.source.local.ClueLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.ClueRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * The methods reach the two sources through the inherited localDataSource and remoteDataSource
 * fields rather than through fields declared here; the generic arguments fix their types for
 * BaseRepository.
 */
public class ClueRepository extends BaseRepository<ClueLocalDataSource, ClueRemoteDataSource> implements ClueDataSource {

    /**
     * volatile makes a fully built repository visible to other threads once it is assigned, which
     * the unlocked first check in getInstance relies on. It stays null until the first call to
     * getInstance.
     */
    public volatile static ClueRepository instance = null;

    /**
     * 获取该类的实例
     *
     * @return ClueRepository
     */
    public static ClueRepository getInstance() {
        // Fast path: once the repository exists, callers return without taking the class lock.
        if (instance == null) {
            synchronized (ClueRepository.class) {
                // Second check under the lock. Two threads that both saw null outside enter here
                // one after the other, so only the first builds a repository and the second reuses
                // it.
                if (instance == null) {
                    // The data sources are obtained from their own getInstance methods only here,
                    // so they are requested once, on the first creation of the repository.
                    instance = new ClueRepository(ClueLocalDataSource.getInstance(), ClueRemoteDataSource.getInstance());
                }
            }
        }
        // Every call after the first returns this same object, whichever thread makes it.
        return instance;
    }

    /**
     * Protected, so code outside the class hierarchy and package goes through getInstance. Both
     * sources are passed straight to the BaseRepository constructor.
     */
    protected ClueRepository(ClueLocalDataSource localDataSource, ClueRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }

    /**
     * Fetches the school response from the local source if it supplies one, otherwise from the
     * remote source.
     */
    @Override
    public Observable<GetSchoolResponse> getSchool(final GetSchoolParams params) {
        // Trace: if the local observable emits S1, firstOrError takes S1 and disposes the chain,
        // so the remote observable is never subscribed. If the local one completes empty, concat
        // moves on to the remote observable, and its first item, say S2, becomes the result.
        Observable<GetSchoolResponse> observable = Observable.concat(
                localDataSource.getSchool(params),
                remoteDataSource.getSchool(params).doOnNext(new Consumer<GetSchoolResponse>() {
                    @Override
                    public void accept(GetSchoolResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<GetSchoolResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    @Override
    public Observable<GetRelationResponse> getRelation(final GetRelationParams params) {
        // firstOrError turns the concatenated stream into a Single. If both sources complete
        // without an item, it fails with NoSuchElementException, and toObservable delivers that to
        // the caller as onError.
        Observable<GetRelationResponse> observable = Observable.concat(
                localDataSource.getRelation(params),
                remoteDataSource.getRelation(params).doOnNext(new Consumer<GetRelationResponse>() {
                    @Override
                    public void accept(GetRelationResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<GetRelationResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    @Override
    public Observable<GetGradesResponse> getGrades(final GetGradesParams params) {
        // Errors are not skipped. If the local observable signals onError, concat stops there and
        // the remote observable is never tried, so a failing local lookup fails the whole request.
        Observable<GetGradesResponse> observable = Observable.concat(
                localDataSource.getGrades(params),
                remoteDataSource.getGrades(params).doOnNext(new Consumer<GetGradesResponse>() {
                    @Override
                    public void accept(GetGradesResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<GetGradesResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    @Override
    public Observable<GetAreaResponse> getArea(final GetAreaParams params) {
        // Both data-source methods are called as soon as this method runs, because their
        // observables are built while the arguments to concat are evaluated. Only the subscription
        // to each one is deferred.
        Observable<GetAreaResponse> observable = Observable.concat(
                localDataSource.getArea(params),
                remoteDataSource.getArea(params).doOnNext(new Consumer<GetAreaResponse>() {
                    @Override
                    public void accept(GetAreaResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<GetAreaResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    @Override
    public Observable<GetChannelResponse> getChannel(final GetChannelParams params) {
        // Nothing is subscribed until the caller subscribes. Each new subscription runs the concat
        // again, starting with the local observable.
        Observable<GetChannelResponse> observable = Observable.concat(
                localDataSource.getChannel(params),
                remoteDataSource.getChannel(params).doOnNext(new Consumer<GetChannelResponse>() {
                    @Override
                    public void accept(GetChannelResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<GetChannelResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * The first-wins rule also applies to this write. The remote addClue observable is subscribed
     * only when the local one completes without an item, and a local item is returned to the
     * caller as the result of the add.
     */
    @Override
    public Observable<AddClueResponse> addClue(final AddClueParams params) {
        Observable<AddClueResponse> observable = Observable.concat(
                localDataSource.addClue(params),
                remoteDataSource.addClue(params).doOnNext(new Consumer<AddClueResponse>() {
                    @Override
                    public void accept(AddClueResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<AddClueResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * With a local source that completes empty, the caller sees exactly the remote response. If
     * the remote source emits several responses, only the first reaches the caller.
     */
    @Override
    public Observable<ResourceManageResponse> resourceManage(final ResourceManageParams params) {
        Observable<ResourceManageResponse> observable = Observable.concat(
                localDataSource.resourceManage(params),
                remoteDataSource.resourceManage(params).doOnNext(new Consumer<ResourceManageResponse>() {
                    @Override
                    public void accept(ResourceManageResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<ResourceManageResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * This shares its name with Object.getClass but takes a GetClassParams argument, so it is an
     * overload and the no-argument getClass keeps its usual behaviour.
     */
    @Override
    public Observable<GetClassResponse> getClass(final GetClassParams params) {
        Observable<GetClassResponse> observable = Observable.concat(
                localDataSource.getClass(params),
                remoteDataSource.getClass(params).doOnNext(new Consumer<GetClassResponse>() {
                    @Override
                    public void accept(GetClassResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<GetClassResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * Only the first emission of the chosen source is delivered. Any further emissions are cut off
     * when firstOrError disposes the upstream.
     */
    @Override
    public Observable<ResourceListResponse> resourceList(final ResourceListParams params) {
        Observable<ResourceListResponse> observable = Observable.concat(
                localDataSource.resourceList(params),
                remoteDataSource.resourceList(params).doOnNext(new Consumer<ResourceListResponse>() {
                    @Override
                    public void accept(ResourceListResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<ResourceListResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * The same params instance reaches both sources, so a fallback to the remote source searches
     * with the conditions the local lookup received.
     */
    @Override
    public Observable<SearchConditionResponse> searchCondition(final SearchConditionParams params) {
        Observable<SearchConditionResponse> observable = Observable.concat(
                localDataSource.searchCondition(params),
                remoteDataSource.searchCondition(params).doOnNext(new Consumer<SearchConditionResponse>() {
                    @Override
                    public void accept(SearchConditionResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<SearchConditionResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * The explicit type argument on ioToUI makes the transformer's output type match
     * ClueDetailResponse, so the chain stays typed through compose.
     */
    @Override
    public Observable<ClueDetailResponse> clueDetail(final ClueDetailParams params) {
        Observable<ClueDetailResponse> observable = Observable.concat(
                localDataSource.clueDetail(params),
                remoteDataSource.clueDetail(params).doOnNext(new Consumer<ClueDetailResponse>() {
                    @Override
                    public void accept(ClueDetailResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<ClueDetailResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * When the local source emits a response, the remote observable is not subscribed. The caller
     * cannot tell which source supplied the SaveDefaultContactResponse.
     */
    @Override
    public Observable<SaveDefaultContactResponse> saveDefaultContact(final SaveDefaultContactParams params) {
        Observable<SaveDefaultContactResponse> observable = Observable.concat(
                localDataSource.saveDefaultContact(params),
                remoteDataSource.saveDefaultContact(params).doOnNext(new Consumer<SaveDefaultContactResponse>() {
                    @Override
                    public void accept(SaveDefaultContactResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<SaveDefaultContactResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * A single GetContactRecordResponse is the whole answer. The caller receives onComplete
     * immediately after it.
     */
    @Override
    public Observable<GetContactRecordResponse> getContactRecord(final GetContactRecordParams params) {
        Observable<GetContactRecordResponse> observable = Observable.concat(
                localDataSource.getContactRecord(params),
                remoteDataSource.getContactRecord(params).doOnNext(new Consumer<GetContactRecordResponse>() {
                    @Override
                    public void accept(GetContactRecordResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<GetContactRecordResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * Only an empty local completion lets the edit reach the remote observable. A local onError
     * ends the request before the remote side is subscribed.
     */
    @Override
    public Observable<EditClueResponse> editClue(final EditClueParams params) {
        Observable<EditClueResponse> observable = Observable.concat(
                localDataSource.editClue(params),
                remoteDataSource.editClue(params).doOnNext(new Consumer<EditClueResponse>() {
                    @Override
                    public void accept(EditClueResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<EditClueResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * Each call builds a new chain, so checking the status again means calling the method again or
     * resubscribing. Either way the local-then-remote order repeats.
     */
    @Override
    public Observable<GetCallStatusResponse> getCallStatus(final GetCallStatusParams params) {
        Observable<GetCallStatusResponse> observable = Observable.concat(
                localDataSource.getCallStatus(params),
                remoteDataSource.getCallStatus(params).doOnNext(new Consumer<GetCallStatusResponse>() {
                    @Override
                    public void accept(GetCallStatusResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<GetCallStatusResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * concat fixes the order, not which source answers sooner. Even if the remote response would
     * be ready first, it is not requested until the local observable has completed.
     */
    @Override
    public Observable<GetTargetResponse> getTarget(final GetTargetParams params) {
        Observable<GetTargetResponse> observable = Observable.concat(
                localDataSource.getTarget(params),
                remoteDataSource.getTarget(params).doOnNext(new Consumer<GetTargetResponse>() {
                    @Override
                    public void accept(GetTargetResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<GetTargetResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * Disposing the returned Observable before a response arrives disposes whichever source is
     * subscribed at that moment, local or remote.
     */
    @Override
    public Observable<GetCampusResponse> getCampus(final GetCampusParams params) {
        Observable<GetCampusResponse> observable = Observable.concat(
                localDataSource.getCampus(params),
                remoteDataSource.getCampus(params).doOnNext(new Consumer<GetCampusResponse>() {
                    @Override
                    public void accept(GetCampusResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<GetCampusResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * Example: the local source completes empty and the remote source emits R and completes.
     * concat forwards R, firstOrError ends the chain, and the caller receives R followed by
     * onComplete.
     */
    @Override
    public Observable<GetAuditionClassResponse> getAuditionClass(final GetAuditionClassParams params) {
        Observable<GetAuditionClassResponse> observable = Observable.concat(
                localDataSource.getAuditionClass(params),
                remoteDataSource.getAuditionClass(params).doOnNext(new Consumer<GetAuditionClassResponse>() {
                    @Override
                    public void accept(GetAuditionClassResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<GetAuditionClassResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * This follows the same fallback chain as getAuditionClass with lesson types. Each method
     * builds its own chain, so a change to the fallback order must be repeated in every method.
     */
    @Override
    public Observable<GetAuditionLessonResponse> getAuditionLesson(final GetAuditionLessonParams params) {
        Observable<GetAuditionLessonResponse> observable = Observable.concat(
                localDataSource.getAuditionLesson(params),
                remoteDataSource.getAuditionLesson(params).doOnNext(new Consumer<GetAuditionLessonResponse>() {
                    @Override
                    public void accept(GetAuditionLessonResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<GetAuditionLessonResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * If the local observable neither emits nor completes, the remote observable is never
     * subscribed and the caller keeps waiting.
     */
    @Override
    public Observable<GetLatestLessonResponse> getLatestLesson(final GetLatestLessonParams params) {
        Observable<GetLatestLessonResponse> observable = Observable.concat(
                localDataSource.getLatestLesson(params),
                remoteDataSource.getLatestLesson(params).doOnNext(new Consumer<GetLatestLessonResponse>() {
                    @Override
                    public void accept(GetLatestLessonResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<GetLatestLessonResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * The record is handed to the remote observable only if the local addRecord observable
     * completes empty. The single response from whichever source emits first is the result.
     */
    @Override
    public Observable<AddRecordResponse> addRecord(final AddRecordParams params) {
        Observable<AddRecordResponse> observable = Observable.concat(
                localDataSource.addRecord(params),
                remoteDataSource.addRecord(params).doOnNext(new Consumer<AddRecordResponse>() {
                    @Override
                    public void accept(AddRecordResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<AddRecordResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * The result is an Observable only because of toObservable. Semantically it is a Single
     * carrying exactly one ClassFilterResponse or an error.
     */
    @Override
    public Observable<ClassFilterResponse> classFilter(final ClassFilterParams params) {
        Observable<ClassFilterResponse> observable = Observable.concat(
                localDataSource.classFilter(params),
                remoteDataSource.classFilter(params).doOnNext(new Consumer<ClassFilterResponse>() {
                    @Override
                    public void accept(ClassFilterResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<ClassFilterResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * Once a GetCourseResponse arrives, firstOrError disposes the upstream, so a remote source
     * still emitting after its first item is cancelled.
     */
    @Override
    public Observable<GetCourseResponse> getCourse(final GetCourseParams params) {
        Observable<GetCourseResponse> observable = Observable.concat(
                localDataSource.getCourse(params),
                remoteDataSource.getCourse(params).doOnNext(new Consumer<GetCourseResponse>() {
                    @Override
                    public void accept(GetCourseResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<GetCourseResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * compose is applied before firstOrError, so the ioToUI transformer wraps the whole
     * concatenated stream, including both source subscriptions.
     */
    @Override
    public Observable<GetClassificationResponse> getClassification(final GetClassificationParams params) {
        Observable<GetClassificationResponse> observable = Observable.concat(
                localDataSource.getClassification(params),
                remoteDataSource.getClassification(params).doOnNext(new Consumer<GetClassificationResponse>() {
                    @Override
                    public void accept(GetClassificationResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<GetClassificationResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * An empty answer from both sources reaches the caller as onError with NoSuchElementException
     * rather than as an empty completion.
     */
    @Override
    public Observable<GetApplyStateResponse> getApplyState(final GetApplyStateParams params) {
        Observable<GetApplyStateResponse> observable = Observable.concat(
                localDataSource.getApplyState(params),
                remoteDataSource.getApplyState(params).doOnNext(new Consumer<GetApplyStateResponse>() {
                    @Override
                    public void accept(GetApplyStateResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<GetApplyStateResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }

    /**
     * This action also goes to the local source first. The remote dialout observable is subscribed
     * only after the local one completes without an item, and its first response is the result.
     */
    @Override
    public Observable<DialoutResponse> dialout(final DialoutParams params) {
        Observable<DialoutResponse> observable = Observable.concat(
                localDataSource.dialout(params),
                remoteDataSource.dialout(params).doOnNext(new Consumer<DialoutResponse>() {
                    @Override
                    public void accept(DialoutResponse response) throws Exception {

                    }
                })
        )
                .compose(RxTransformerHelper.<DialoutResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return observable;
    }
}
