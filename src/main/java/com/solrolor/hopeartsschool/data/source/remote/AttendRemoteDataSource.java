/*
 * Implements AttendDataSource by forwarding every call, with its params unchanged, to the
 * ApiService method of the same name. The ApiService comes fresh from ApiService.Factory.get() on
 * each call. Nothing here caches, maps, retries or schedules: the returned Observable is whatever
 * ApiService builds, so threading, errors and subscription timing are set by ApiService and the
 * caller. getInstance hands out one shared instance using double-checked locking on a volatile
 * field.
 */
package com.solrolor.hopeartsschool.data.source.remote;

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
import com.solrolor.hopeartsschool.data.service.ApiService;
import com.solrolor.hopeartsschool.data.source.AttendDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * Posts the Attend calls to the school's server through the app's one ApiService.
 */
public class AttendRemoteDataSource extends BaseRemoteDataSource implements AttendDataSource {
    /**
     * volatile makes the assignment in getInstance visible only after construction finishes. A
     * thread that skips the lock therefore never sees a half-built object.
     */
    private static volatile AttendRemoteDataSource instance;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private AttendRemoteDataSource() {
    }

    /**
     * The first null check avoids taking the class lock once the instance exists. The second
     * check, inside the lock, stops two threads that both saw null from each creating an instance.
     */
    public static AttendRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (AttendRemoteDataSource.class) {
                if (instance == null) {
                    instance = new AttendRemoteDataSource();
                }
            }
        }
        // Returns the same object on every call after the first.
        return instance;
    }

    @Override
    public Observable<GetScheduleResponse> getSchedule(GetScheduleParams params) {
        // Fetches the service from the factory on each call instead of keeping it in a field. Each
        // request uses whatever ApiService Factory.get() returns at that moment.
        return ApiService.Factory.get().getSchedule(params);
    }

    @Override
    public Observable<GetScheduleDateResponse> getScheduleDate(GetScheduleDateParams params) {
        return ApiService.Factory.get().getScheduleDate(params);
    }

    @Override
    public Observable<SyncAttendResponse> syncAttend(SyncAttendanceParams params) {
        // The params object is passed on as given. There is no validation or copying here, so its
        // fields reach ApiService unchanged.
        return ApiService.Factory.get().syncAttend(params);
    }

    @Override
    public Observable<GetStudentAttendResponse> getStudentAttend(GetStudentAttendParams params) {
        return ApiService.Factory.get().getStudentAttend(params);
    }

    @Override
    public Observable<EditAttendResponse> editAttend(EditAttendParams params) {
        return ApiService.Factory.get().editAttend(params);
    }

    @Override
    public Observable<SyncAttendResponse> confirmAttend(ConfirmAttendParams params) {
        // Returns SyncAttendResponse like syncAttend, but calls ApiService.confirmAttend, a
        // different method from syncAttend's.
        return ApiService.Factory.get().confirmAttend(params);
    }

    @Override
    public Observable<AddNoteResponse> addNote(AddNoteParams params) {
        return ApiService.Factory.get().addNote(params);
    }

    @Override
    public Observable<AddQuzyNoteResponse> addQuzyNote(AddQuzyNoteParams params) {
        return ApiService.Factory.get().addQuzyNote(params);
    }

    @Override
    public Observable<GetWorksListResponse> getWorksList(GetWorksListParams params) {
        // Like every method here, any error from ApiService reaches the subscriber unchanged
        // through the returned Observable.
        return ApiService.Factory.get().getWorksList(params);
    }

    @Override
    public Observable<AddCommentResponse> addComment(AddCommentParams params) {
        return ApiService.Factory.get().addComment(params);
    }

    @Override
    public Observable<AddStudentWorksResponse> addStudentWorks(AddStudentWorksParams params) {
        return ApiService.Factory.get().addStudentWorks(params);
    }

    @Override
    public Observable<EditStudentWorksResponse> editStudentWorks(EditStudentWorksParams params) {
        return ApiService.Factory.get().editStudentWorks(params);
    }

    @Override
    public Observable<GetStudentAttendResponse> getStudents(GetStudentAttendParams params) {
        // Has the same types as getStudentAttend yet is routed to ApiService.getStudents. Keep the
        // two distinct when editing either.
        return ApiService.Factory.get().getStudents(params);
    }
}
