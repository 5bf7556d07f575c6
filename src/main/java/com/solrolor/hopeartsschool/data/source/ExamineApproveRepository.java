/*
 * Provides refund, approval and transfer-to-school data through a cache-first chain that tries a
 * local data source and then a remote one, behind one lazily created shared instance. Each public
 * method passes its params unchanged to the method of the same name on both sources. It joins the
 * two streams with Observable.concat, so the remote stream is subscribed only after the local one
 * completes, and keeps only the first item with firstOrError. Callers get an Observable that emits
 * exactly one response and then completes, or emits one error.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.ApprovalCourseDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.EditApprovalParams;
import com.solrolor.hopeartsschool.data.model.params.EditRefundParams;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalParams;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalRecordParams;
import com.solrolor.hopeartsschool.data.model.params.GetTransferToSchoolListParams;
import com.solrolor.hopeartsschool.data.model.params.RefundCourseDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.RefundDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.RefundListParams;
import com.solrolor.hopeartsschool.data.model.response.ApprovalCourseDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.EditApprovalResponse;
import com.solrolor.hopeartsschool.data.model.response.EditRefundResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalResponse;
import com.solrolor.hopeartsschool.data.model.response.GetTransferToSchoolListResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundCourseDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.hopeartsschool.data.source.local.ExamineApproveLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.ExamineApproveRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class ExamineApproveRepository
        extends BaseRepository<ExamineApproveLocalDataSource, ExamineApproveRemoteDataSource>
        implements ExamineApproveDataSource {

    /**
     * Holds the shared repository; volatile makes the double-checked locking in getInstance safe,
     * so a thread that sees a non-null value on the unlocked read never sees a partly constructed
     * object.
     */
    public static volatile ExamineApproveRepository instance;

    /**
     * Returns the shared repository, building it on the first call from the local and remote
     * singletons; later calls skip the lock because the outer null check fails.
     */
    public static ExamineApproveRepository getInstance() {
        if (instance == null) {
            synchronized (ExamineApproveRepository.class) {
                // Checked again inside the lock because two threads can both pass the outer check;
                // only the first one to enter builds the object, and the second finds it already
                // set.
                if (instance == null) {
                    instance = new ExamineApproveRepository(
                            ExamineApproveLocalDataSource.getInstance(),
                            ExamineApproveRemoteDataSource.getInstance());
                }
            }
        }
        return instance;
    }


    /**
     * Protected, so getInstance, subclasses and this package can supply the sources; the methods
     * below use the inherited localDataSource and remoteDataSource members, which are typed by
     * this class's two generic arguments.
     */
    protected ExamineApproveRepository(ExamineApproveLocalDataSource localDataSource, ExamineApproveRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }

    /**
     * Both refundList calls run right away while the chain is built, but only the local Observable
     * is subscribed first; the remote one is subscribed only if the local one completes without
     * emitting.
     */
    @Override
    public Observable<RefundListResponse> refundList(RefundListParams params) {
        // Trace: local completes empty, concat moves on to remote, remote emits R, and
        // firstOrError turns R into the result and disposes the chain. If local emits L instead, L
        // is the result and remote is never subscribed. If both complete empty, firstOrError
        // signals NoSuchElementException.
        Observable<RefundListResponse> observable =
                Observable.concat(
                        localDataSource.refundList(params),
                        remoteDataSource.refundList(params)
                                .doOnNext(new Consumer<RefundListResponse>() {
                                    @Override
                                    public void accept(RefundListResponse refundListResponse) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        // toObservable turns the Single from firstOrError back into the Observable type the
        // interface declares, giving one onNext followed by onComplete, or a single onError.
        return observable;
    }

    /**
     * Refund details use the same local-then-remote order; an error from the local stream ends the
     * whole chain with that error, and the remote source is not tried as a fallback.
     */
    @Override
    public Observable<RefundDetailsResponse> refundDetails(RefundDetailsParams params) {
        // The ioToUI transformer is composed onto the concatenated stream before firstOrError, so
        // whatever it applies covers both the local and the remote leg.
        Observable<RefundDetailsResponse> observable =
                Observable.concat(
                        localDataSource.refundDetails(params),
                        remoteDataSource.refundDetails(params)
                                .doOnNext(new Consumer<RefundDetailsResponse>() {
                                    @Override
                                    public void accept(RefundDetailsResponse response) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }

    /**
     * A write uses the same cache-first chain: the remote edit is subscribed only when the local
     * editRefund completes with no item, so a local item alone becomes the returned response.
     */
    @Override
    public Observable<EditRefundResponse> editRefund(EditRefundParams params) {
        Observable<EditRefundResponse> observable =
                Observable.concat(
                        localDataSource.editRefund(params),
                        remoteDataSource.editRefund(params)
                                .doOnNext(new Consumer<EditRefundResponse>() {
                                    @Override
                                    public void accept(EditRefundResponse response) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }

    /**
     * If the remote source emits more than one response, firstOrError keeps the first and disposes
     * upstream, so the later ones are dropped.
     */
    @Override
    public Observable<RefundCourseDetailsResponse> refundCourseDetails(RefundCourseDetailsParams params) {
        Observable<RefundCourseDetailsResponse> observable =
                Observable.concat(
                        localDataSource.refundCourseDetails(params),
                        remoteDataSource.refundCourseDetails(params)
                                .doOnNext(new Consumer<RefundCourseDetailsResponse>() {
                                    @Override
                                    public void accept(RefundCourseDetailsResponse response) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }

    @Override
    public Observable<GetTransferToSchoolListResponse> getTransferToSchoolList(GetTransferToSchoolListParams params) {
        Observable<GetTransferToSchoolListResponse> observable =
                Observable.concat(
                        localDataSource.getTransferToSchoolList(params),
                        remoteDataSource.getTransferToSchoolList(params)
                                .doOnNext(new Consumer<GetTransferToSchoolListResponse>() {
                                    @Override
                                    public void accept(GetTransferToSchoolListResponse response) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }

    /**
     * Because concat defers subscription, any work the remote Observable does on subscribe is
     * skipped whenever the local one yields an item.
     */
    @Override
    public Observable<GetApprovalResponse> getApproval(GetApprovalParams params) {
        Observable<GetApprovalResponse> observable =
                Observable.concat(
                        localDataSource.getApproval(params),
                        remoteDataSource.getApproval(params)
                                .doOnNext(new Consumer<GetApprovalResponse>() {
                                    @Override
                                    public void accept(GetApprovalResponse response) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }

    /**
     * Nothing in this chain caches, so each subscription to the returned Observable subscribes the
     * sources again in the same local-then-remote order.
     */
    @Override
    public Observable<GetApprovalRecordResponse> getApprovalRecord(GetApprovalRecordParams params) {
        Observable<GetApprovalRecordResponse> observable =
                Observable.concat(
                        localDataSource.getApprovalRecord(params),
                        remoteDataSource.getApprovalRecord(params)
                                .doOnNext(new Consumer<GetApprovalRecordResponse>() {
                                    @Override
                                    public void accept(GetApprovalRecordResponse response) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }

    /**
     * The returned Observable never emits more than one item, so callers can treat onNext as the
     * final answer.
     */
    @Override
    public Observable<GetApprovalDetailsResponse> getApprovalDetails(GetApprovalDetailsParams params) {
        Observable<GetApprovalDetailsResponse> observable =
                Observable.concat(
                        localDataSource.getApprovalDetails(params),
                        remoteDataSource.getApprovalDetails(params)
                                .doOnNext(new Consumer<GetApprovalDetailsResponse>() {
                                    @Override
                                    public void accept(GetApprovalDetailsResponse response) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }

    /**
     * As with editRefund, an item from the local source short-circuits the chain; a local source
     * that completes empty passes the request on to the remote editApproval.
     */
    @Override
    public Observable<EditApprovalResponse> editApproval(EditApprovalParams params) {
        Observable<EditApprovalResponse> observable =
                Observable.concat(
                        localDataSource.editApproval(params),
                        remoteDataSource.editApproval(params)
                                .doOnNext(new Consumer<EditApprovalResponse>() {
                                    @Override
                                    public void accept(EditApprovalResponse response) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }

    /**
     * An empty local source followed by an empty remote source yields an error rather than an
     * empty completion, since firstOrError requires one item.
     */
    @Override
    public Observable<ApprovalCourseDetailsResponse> approvalCourseDetails(ApprovalCourseDetailsParams params) {
        Observable<ApprovalCourseDetailsResponse> observable =
                Observable.concat(
                        localDataSource.approvalCourseDetails(params),
                        remoteDataSource.approvalCourseDetails(params)
                                .doOnNext(new Consumer<ApprovalCourseDetailsResponse>() {
                                    @Override
                                    public void accept(ApprovalCourseDetailsResponse response) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }
}
