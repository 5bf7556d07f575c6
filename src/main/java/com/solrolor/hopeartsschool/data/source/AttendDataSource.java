/*
 * Declares the Attend operations. Each takes one params object and returns an RxJava 2 Observable
 * of a response, so callers subscribe to the result rather than block on it. Two pairs share
 * types. syncAttend and confirmAttend both yield SyncAttendResponse. getStudentAttend and
 * getStudents take the same params class and yield the same response class, so the types alone
 * cannot tell the two calls apart. The interface sets no threading, caching or error rules; the
 * implementing class decides those.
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

import io.reactivex.Observable;

/**
 * The Attend calls; AttendRepository, its local and its remote data source answer them.
 */
public interface AttendDataSource {

    Observable<GetScheduleResponse> getSchedule(GetScheduleParams params);

    Observable<GetScheduleDateResponse> getScheduleDate(GetScheduleDateParams params);

    /**
     * SyncAttendResponse is also the result type of confirmAttend, so code that handles it must
     * accept a reply from either call.
     */
    Observable<SyncAttendResponse> syncAttend(SyncAttendanceParams params);

    Observable<GetStudentAttendResponse> getStudentAttend(GetStudentAttendParams params);

    Observable<EditAttendResponse> editAttend(EditAttendParams params);

    /**
     * Returns SyncAttendResponse rather than a type of its own. A change to that class reaches
     * syncAttend's result as well.
     */
    Observable<SyncAttendResponse> confirmAttend(ConfirmAttendParams params);

    Observable<AddNoteResponse> addNote(AddNoteParams params);

    Observable<AddQuzyNoteResponse> addQuzyNote(AddQuzyNoteParams params);

    Observable<GetWorksListResponse> getWorksList(GetWorksListParams params);

    Observable<AddCommentResponse> addComment(AddCommentParams params);

    Observable<AddStudentWorksResponse> addStudentWorks(AddStudentWorksParams params);

    Observable<EditStudentWorksResponse> editStudentWorks(EditStudentWorksParams params);

    /**
     * Uses exactly the types of getStudentAttend. AttendRemoteDataSource forwards the two to
     * different ApiService methods, so they are not interchangeable even though their signatures
     * match.
     */
    Observable<GetStudentAttendResponse> getStudents(GetStudentAttendParams params);
}
