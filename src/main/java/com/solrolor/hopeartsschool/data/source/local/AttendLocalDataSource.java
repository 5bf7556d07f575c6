/*
 * Answers each attendance request with an RxJava Observable that completes without data. The work
 * is shared by one lazily created instance, which getInstance builds under double-checked locking.
 * Every operation ignores its params and wraps a subscribe callback that only calls onComplete. A
 * subscriber therefore gets no onNext or onError, just the completion signal, once per
 * subscription. The instance holds no state beyond the singleton field, so callers on any thread
 * can share it without further setup.
 */
package com.solrolor.hopeartsschool.data.source.local;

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
import com.solrolor.hopeartsschool.data.source.AttendDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class AttendLocalDataSource extends BaseLocalDataSource implements AttendDataSource {

    /**
     * Declared volatile so the double-checked locking in getInstance is correct under the Java
     * memory model. A thread that reads a non-null reference outside the lock then sees a fully
     * constructed object, never one whose construction is still being published.
     */
    private volatile static AttendLocalDataSource instance;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private AttendLocalDataSource() {
    }

    /**
     * Returns the same object on every call. Example: threads A and B both read null at the outer
     * check, and A takes the lock first and assigns the instance. B then enters the lock, finds
     * the field non-null at the inner check, and returns A's object.
     */
    public static AttendLocalDataSource getInstance() {
        // The unsynchronised check lets every call after initialisation skip the lock entirely.
        if (instance == null) {
            synchronized (AttendLocalDataSource.class) {
                // A second check inside the lock is needed because another thread may have created
                // the instance between the outer check and acquiring the monitor. Without it, two
                // instances could be built.
                if (instance == null) {
                    instance = new AttendLocalDataSource();
                }
            }
        }
        return instance;
    }



    /**
     * The params argument is never read, so any value, including null, yields the same behaviour.
     * The Observable is cold: nothing runs until subscription, and each new subscriber triggers
     * the callback again.
     */
    @Override
    public Observable<GetScheduleResponse> getSchedule(GetScheduleParams params) {
        Observable<GetScheduleResponse> observable = Observable.create(new ObservableOnSubscribe<GetScheduleResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetScheduleResponse> emitter) throws Exception {
                // Completion is signalled synchronously on the subscribing thread unless a
                // scheduler is applied downstream. Operators that require an item, such as
                // firstOrError, fail with NoSuchElementException. Operators like concat simply
                // move on to their next source.
                emitter.onComplete();
            }
        });
        return observable;
    }

    /**
     * Behaves like getSchedule: params is ignored and each subscription only completes.
     */
    @Override
    public Observable<GetScheduleDateResponse> getScheduleDate(GetScheduleDateParams params) {
        Observable<GetScheduleDateResponse> observable = Observable.create(new ObservableOnSubscribe<GetScheduleDateResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetScheduleDateResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
        return observable;
    }

    /**
     * Shares SyncAttendResponse as its item type with confirmAttend. Neither emits an item here.
     */
    @Override
    public Observable<SyncAttendResponse> syncAttend(SyncAttendanceParams params) {
        Observable<SyncAttendResponse> observable = Observable.create(new ObservableOnSubscribe<SyncAttendResponse>() {
            @Override
            public void subscribe(ObservableEmitter<SyncAttendResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
        return observable;
    }

    @Override
    public Observable<GetStudentAttendResponse> getStudentAttend(GetStudentAttendParams params) {
        Observable<GetStudentAttendResponse> observable = Observable.create(new ObservableOnSubscribe<GetStudentAttendResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetStudentAttendResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
        return observable;
    }

    /**
     * Same empty-completion pattern. Subscribers waiting in onNext for an edit result are never
     * called.
     */
    @Override
    public Observable<EditAttendResponse> editAttend(EditAttendParams params) {
        Observable<EditAttendResponse> observable = Observable.create(new ObservableOnSubscribe<EditAttendResponse>() {
            @Override
            public void subscribe(ObservableEmitter<EditAttendResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
        return observable;
    }

    /**
     * Typed on SyncAttendResponse, the same as syncAttend, although it takes ConfirmAttendParams.
     * Subscribing only yields onComplete.
     */
    @Override
    public Observable<SyncAttendResponse> confirmAttend(ConfirmAttendParams params) {
        Observable<SyncAttendResponse> observable = Observable.create(new ObservableOnSubscribe<SyncAttendResponse>() {
            @Override
            public void subscribe(ObservableEmitter<SyncAttendResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
        return observable;
    }

    /**
     * Ignores params; each subscription completes immediately with no AddNoteResponse.
     */
    @Override
    public Observable<AddNoteResponse> addNote(AddNoteParams params) {
        Observable<AddNoteResponse> observable = Observable.create(new ObservableOnSubscribe<AddNoteResponse>() {
            @Override
            public void subscribe(ObservableEmitter<AddNoteResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
        return observable;
    }

    @Override
    public Observable<AddQuzyNoteResponse> addQuzyNote(AddQuzyNoteParams params) {
        Observable<AddQuzyNoteResponse> observable = Observable.create(new ObservableOnSubscribe<AddQuzyNoteResponse>() {
            @Override
            public void subscribe(ObservableEmitter<AddQuzyNoteResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
        return observable;
    }

    /**
     * No GetWorksListResponse is ever emitted, so a subscriber collecting with toList receives an
     * empty list.
     */
    @Override
    public Observable<GetWorksListResponse> getWorksList(GetWorksListParams params) {
        Observable<GetWorksListResponse> observable = Observable.create(new ObservableOnSubscribe<GetWorksListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetWorksListResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
        return observable;
    }

    @Override
    public Observable<AddCommentResponse> addComment(AddCommentParams params) {
        Observable<AddCommentResponse> observable = Observable.create(new ObservableOnSubscribe<AddCommentResponse>() {
            @Override
            public void subscribe(ObservableEmitter<AddCommentResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
        return observable;
    }

    /**
     * Same pattern as the other operations: params unused, completion only.
     */
    @Override
    public Observable<AddStudentWorksResponse> addStudentWorks(AddStudentWorksParams params) {
        Observable<AddStudentWorksResponse> observable = Observable.create(new ObservableOnSubscribe<AddStudentWorksResponse>() {
            @Override
            public void subscribe(ObservableEmitter<AddStudentWorksResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
        return observable;
    }

    @Override
    public Observable<EditStudentWorksResponse> editStudentWorks(EditStudentWorksParams params) {
        Observable<EditStudentWorksResponse> observable = Observable.create(new ObservableOnSubscribe<EditStudentWorksResponse>() {
            @Override
            public void subscribe(ObservableEmitter<EditStudentWorksResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
        return observable;
    }

    /**
     * Uses GetStudentAttendParams and GetStudentAttendResponse, the same types as
     * getStudentAttend. Both complete without emitting.
     */
    @Override
    public Observable<GetStudentAttendResponse> getStudents(GetStudentAttendParams params) {
        Observable<GetStudentAttendResponse> observable = Observable.create(new ObservableOnSubscribe<GetStudentAttendResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetStudentAttendResponse> emitter) throws Exception {
                emitter.onComplete();
            }
        });
        return observable;
    }
}
