/*
 * Attendance, notes, comments and student-works calls go through one shared repository that pairs
 * a local and a remote data source. Every public operation builds the same pipeline: the local
 * source's Observable is concatenated ahead of the remote one, passed through the shared ioToUI
 * transformer, and cut down to its first item. Because concat subscribes to the remote Observable
 * only after the local one completes, any value from the local source means the remote request is
 * never started. Callers always get an Observable that emits one response and completes, or
 * signals an error, including when neither source emits anything.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.AddCommentParams;
import com.solrolor.hopeartsschool.data.model.params.AddNoteParams;
import com.solrolor.hopeartsschool.data.model.params.AddQuzyNoteParams;
import com.solrolor.hopeartsschool.data.model.params.AddStudentWorksParams;
import com.solrolor.hopeartsschool.data.model.params.ConfirmAttendParams;
import com.solrolor.hopeartsschool.data.model.params.EditAttendParams;
import com.solrolor.hopeartsschool.data.model.params.EditStudentWorksParams;
import com.solrolor.hopeartsschool.data.model.params.GetScheduleDateParams;
import com.solrolor.hopeartsschool.data.model.params.GetScheduleParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentAttendParams;
import com.solrolor.hopeartsschool.data.model.params.GetWorksListParams;
import com.solrolor.hopeartsschool.data.model.params.SyncAttendanceParams;
import com.solrolor.hopeartsschool.data.model.response.AddCommentResponse;
import com.solrolor.hopeartsschool.data.model.response.AddNoteResponse;
import com.solrolor.hopeartsschool.data.model.response.AddQuzyNoteResponse;
import com.solrolor.hopeartsschool.data.model.response.AddStudentWorksResponse;
import com.solrolor.hopeartsschool.data.model.response.EditAttendResponse;
import com.solrolor.hopeartsschool.data.model.response.EditStudentWorksResponse;
import com.solrolor.hopeartsschool.data.model.response.GetScheduleDateResponse;
import com.solrolor.hopeartsschool.data.model.response.GetScheduleResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.hopeartsschool.data.model.response.GetWorksListResponse;
import com.solrolor.hopeartsschool.data.model.response.SyncAttendResponse;
import com.solrolor.hopeartsschool.data.source.local.AttendLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.AttendRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * Implements AttendDataSource by sending each call to the localDataSource and remoteDataSource
 * fields it gets from BaseRepository, which the constructor fills through super.
 */
public class AttendRepository extends BaseRepository<AttendLocalDataSource,AttendRemoteDataSource> implements AttendDataSource {


    /**
     * Volatile so that a thread seeing a non-null value on the unlocked first check also sees a
     * fully constructed repository.
     */
    public static volatile AttendRepository instance = null;

    /**
     * Lazily builds the single repository on the first call, wiring in the singleton local and
     * remote attendance sources; every later call returns that same object.
     */
    public static AttendRepository getInstance() {
        // This first check lets every call after creation skip the lock.
        if (instance == null) {
            synchronized (AttendRepository.class) {
                // The second check, inside the lock, stops two threads that both passed the first
                // check from each building a repository.
                if (instance == null) {
                    instance = new AttendRepository(AttendLocalDataSource.getInstance(), AttendRemoteDataSource.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Protected, so instances come from getInstance or a subclass; both sources are passed
     * unchanged to BaseRepository.
     */
    protected AttendRepository(AttendLocalDataSource localDataSource, AttendRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }

    /**
     * Trace: if the local schedule Observable completes with no items, concat then subscribes to
     * the remote one, and its first response passes through ioToUI and firstOrError and is emitted
     * alone before completion. If local emits a response, that becomes the result and the remote
     * request is never made. If local fails, the error reaches the caller and remote is not tried.
     */
    @Override
    public Observable<GetScheduleResponse> getSchedule(GetScheduleParams getScheduleParams) {
        // The argument order of concat sets the priority: local first, remote only as a fallback.
        // Swapping them would let the remote answer win over any local one.
        Observable<GetScheduleResponse> scheduleObservable = Observable.concat(localDataSource.getSchedule(getScheduleParams),
                remoteDataSource.getSchedule(getScheduleParams)
                        .doOnNext(new Consumer<GetScheduleResponse>() {
                            @Override
                            public void accept(GetScheduleResponse getScheduleResponse) throws Exception {

                            }
                        })).compose(RxTransformerHelper.<GetScheduleResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return scheduleObservable;
    }

    /**
     * Same local-first lookup for schedule dates. If both sources complete empty, firstOrError
     * turns that into a NoSuchElementException delivered through onError rather than a silent
     * completion.
     */
    @Override
    public Observable<GetScheduleDateResponse> getScheduleDate(GetScheduleDateParams getScheduleDateParams) {
        Observable<GetScheduleDateResponse> getScheduleDateObservable = Observable.concat(localDataSource.getScheduleDate(getScheduleDateParams),
                remoteDataSource.getScheduleDate(getScheduleDateParams)
                        .doOnNext(new Consumer<GetScheduleDateResponse>() {
                            @Override
                            public void accept(GetScheduleDateResponse getScheduleResponse) throws Exception {

                            }
                        })).compose(RxTransformerHelper.<GetScheduleDateResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return getScheduleDateObservable;
    }

    /**
     * Returns GetStudentAttendResponse, the same type getStudents returns, so callers cannot tell
     * the two results apart by type alone.
     */
    @Override
    public Observable<GetStudentAttendResponse> getStudentAttend(GetStudentAttendParams getStudentAttendParams) {
        Observable<GetStudentAttendResponse> studentAttendObservable = Observable.concat(localDataSource.getStudentAttend(getStudentAttendParams),
                remoteDataSource.getStudentAttend(getStudentAttendParams)
                        .doOnNext(new Consumer<GetStudentAttendResponse>() {
                            @Override
                            public void accept(GetStudentAttendResponse getStudentAttendResponse) throws Exception {

                            }
                        })).compose(RxTransformerHelper.<GetStudentAttendResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return studentAttendObservable;
    }

    /**
     * The edit goes to the local source first; the remote editAttend is subscribed only if the
     * local Observable completes without a value.
     */
    @Override
    public Observable<EditAttendResponse> editAttend(EditAttendParams editAttendParams) {
        Observable<EditAttendResponse> editAttendObservable = Observable.concat(localDataSource.editAttend(editAttendParams),
                remoteDataSource.editAttend(editAttendParams)
                        .doOnNext(new Consumer<EditAttendResponse>() {
                            @Override
                            public void accept(EditAttendResponse editAttendResponse) throws Exception {

                            }
                        })).compose(RxTransformerHelper.<EditAttendResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return editAttendObservable;
    }

    /**
     * Confirmation produces a SyncAttendResponse, the same response type as syncAttend, and
     * follows the same first-item-wins rule.
     */
    @Override
    public Observable<SyncAttendResponse> confirmAttend(ConfirmAttendParams confirmParams) {
        Observable<SyncAttendResponse> confirmAttend = Observable.concat(localDataSource.confirmAttend(confirmParams),
                remoteDataSource.confirmAttend(confirmParams)
                        .doOnNext(new Consumer<SyncAttendResponse>() {
                            @Override
                            public void accept(SyncAttendResponse syncAttendResponse) throws Exception {

                            }
                        })).compose(RxTransformerHelper.<SyncAttendResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return confirmAttend;
    }

    /**
     * If the local source emits several items, only the first reaches the caller, because
     * firstOrError disposes the upstream chain after it.
     */
    @Override
    public Observable<AddNoteResponse> addNote(AddNoteParams addNoteParams) {
        Observable<AddNoteResponse> addNote = Observable.concat(localDataSource.addNote(addNoteParams),
                remoteDataSource.addNote(addNoteParams)
                        .doOnNext(new Consumer<AddNoteResponse>() {
                            @Override
                            public void accept(AddNoteResponse addNoteResponse) throws Exception {

                            }
                        })).compose(RxTransformerHelper.<AddNoteResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return addNote;
    }

    /**
     * Synchronisation uses the same local-then-remote order, so a local reply settles the call and
     * the remote syncAttend is not started.
     */
    @Override
    public Observable<SyncAttendResponse> syncAttend(SyncAttendanceParams params) {
        Observable<SyncAttendResponse> syncAttend = Observable.concat(localDataSource.syncAttend(params),
                remoteDataSource.syncAttend(params)
                        .doOnNext(new Consumer<SyncAttendResponse>() {
                            @Override
                            public void accept(SyncAttendResponse syncAttendResponse) throws Exception {

                            }
                        })).compose(RxTransformerHelper.<SyncAttendResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return syncAttend;
    }

    /**
     * An error from either source, once that source is subscribed, ends the call with that error;
     * there is no retry or switch to the other source.
     */
    @Override
    public Observable<AddQuzyNoteResponse> addQuzyNote(AddQuzyNoteParams params) {
        Observable<AddQuzyNoteResponse> addQuzyNote = Observable.concat(localDataSource.addQuzyNote(params),
                remoteDataSource.addQuzyNote(params)
                        .doOnNext(new Consumer<AddQuzyNoteResponse>() {
                            @Override
                            public void accept(AddQuzyNoteResponse addQuzyNoteResponse) throws Exception {

                            }
                        })).compose(RxTransformerHelper.<AddQuzyNoteResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return addQuzyNote;
    }

    /**
     * The works list is fetched with the same first-item rule; an empty local completion is what
     * lets the remote list through.
     */
    @Override
    public Observable<GetWorksListResponse> getWorksList(GetWorksListParams params) {
        Observable<GetWorksListResponse> getWorksList = Observable.concat(localDataSource.getWorksList(params),
                remoteDataSource.getWorksList(params)
                        .doOnNext(new Consumer<GetWorksListResponse>() {
                            @Override
                            public void accept(GetWorksListResponse getWorksListResponse) throws Exception {

                            }
                        })).compose(RxTransformerHelper.<GetWorksListResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return getWorksList;
    }

    /**
     * The comment is offered to the local source before the remote one, in the same single-result
     * pipeline.
     */
    @Override
    public Observable<AddCommentResponse> addComment(AddCommentParams params) {
        Observable<AddCommentResponse> addComment = Observable.concat(localDataSource.addComment(params),
                remoteDataSource.addComment(params)
                        .doOnNext(new Consumer<AddCommentResponse>() {
                            @Override
                            public void accept(AddCommentResponse addCommentResponse) throws Exception {

                            }
                        })).compose(RxTransformerHelper.<AddCommentResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return addComment;
    }

    /**
     * toObservable turns the Single from firstOrError back into an Observable, so the
     * AttendDataSource signature stays Observable while only one value ever arrives.
     */
    @Override
    public Observable<AddStudentWorksResponse> addStudentWorks(AddStudentWorksParams addStudentWorksParams) {
        Observable<AddStudentWorksResponse> addStudentWorks = Observable.concat(localDataSource.addStudentWorks(addStudentWorksParams),
                remoteDataSource.addStudentWorks(addStudentWorksParams)
                        .doOnNext(new Consumer<AddStudentWorksResponse>() {
                            @Override
                            public void accept(AddStudentWorksResponse addStudentWorksResponse) throws Exception {

                            }
                        })).compose(RxTransformerHelper.<AddStudentWorksResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return addStudentWorks;
    }

    /**
     * Editing student works follows the addStudentWorks pipeline, with EditStudentWorksParams
     * passed unchanged to both sources.
     */
    @Override
    public Observable<EditStudentWorksResponse> editStudentWorks(EditStudentWorksParams params) {
        Observable<EditStudentWorksResponse> editStudentWorks = Observable.concat(localDataSource.editStudentWorks(params),
                remoteDataSource.editStudentWorks(params)
                        .doOnNext(new Consumer<EditStudentWorksResponse>() {
                            @Override
                            public void accept(EditStudentWorksResponse editStudentWorksResponse) throws Exception {

                            }
                        })).compose(RxTransformerHelper.<EditStudentWorksResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return editStudentWorks;
    }

    /**
     * Shares its response type with getStudentAttend but calls the separate getStudents method on
     * each source.
     */
    @Override
    public Observable<GetStudentAttendResponse> getStudents(GetStudentAttendParams params) {
        Observable<GetStudentAttendResponse> getStudents = Observable.concat(localDataSource.getStudents(params),
                remoteDataSource.getStudents(params)
                        .doOnNext(new Consumer<GetStudentAttendResponse>() {
                            @Override
                            public void accept(GetStudentAttendResponse getStudentAttendResponse) throws Exception {

                            }
                        })).compose(RxTransformerHelper.<GetStudentAttendResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return getStudents;
    }

}
