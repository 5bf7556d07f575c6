/*
 * Declares the clue-related data operations (channels, relations, areas, schools, grades, courses,
 * classes, records, clue add/edit/detail, resource lists, calls and audition lookups) that a clue
 * data source must provide. Every operation takes one dedicated params object and returns an
 * io.reactivex Observable of the matching response type, so callers subscribe to receive results
 * rather than getting return values directly.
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

import io.reactivex.Observable;

/**
 * Each method pairs a params class with a response class of the same stem, e.g. getChannel takes
 * GetChannelParams and yields GetChannelResponse. Adding an operation means adding both model
 * classes and implementing the method in every class that implements this interface.
 */
public interface ClueDataSource {
	/**
	 * Nothing here fixes how many items an Observable emits or on which thread; that is up to each
	 * implementation.
	 */
	Observable<GetChannelResponse> getChannel(GetChannelParams params);

	Observable<GetRelationResponse> getRelation(GetRelationParams params);

	Observable<GetAreaResponse> getArea(GetAreaParams params);

	Observable<GetSchoolResponse> getSchool(GetSchoolParams params);

	Observable<GetGradesResponse> getGrades(GetGradesParams params);

	Observable<GetCourseResponse> getCourse(GetCourseParams params);

	Observable<AddRecordResponse> addRecord(AddRecordParams params);

	Observable<AddClueResponse> addClue(AddClueParams params);

	Observable<ClueDetailResponse> clueDetail(ClueDetailParams params);

	Observable<GetClassResponse> getClass(GetClassParams params);

	Observable<EditClueResponse> editClue(EditClueParams params);

	Observable<SearchConditionResponse> searchCondition(SearchConditionParams params);

	Observable<ResourceListResponse> resourceList(ResourceListParams params);

	Observable<GetTargetResponse> getTarget(GetTargetParams params);

	/**
	 * dialout and getCallStatus are separate calls, so any relation between a dial-out and its
	 * later status must be carried through their params by the caller.
	 */
	Observable<DialoutResponse> dialout(DialoutParams params);

	Observable<GetCallStatusResponse> getCallStatus(GetCallStatusParams params);

	Observable<ResourceManageResponse> resourceManage(ResourceManageParams params);

	Observable<GetContactRecordResponse> getContactRecord(GetContactRecordParams params);

	Observable<SaveDefaultContactResponse> saveDefaultContact(SaveDefaultContactParams params);

	Observable<GetAuditionClassResponse> getAuditionClass(GetAuditionClassParams params);

	Observable<GetAuditionLessonResponse> getAuditionLesson(GetAuditionLessonParams params);

	Observable<GetApplyStateResponse> getApplyState(GetApplyStateParams params);

	Observable<GetClassificationResponse> getClassification(GetClassificationParams params);

	Observable<GetLatestLessonResponse> getLatestLesson(GetLatestLessonParams params);

	Observable<GetCampusResponse> getCampus(GetCampusParams params);

	/**
	 * Declared last; like the rest it returns an Observable whose error path is the only failure
	 * signal, since no method declares checked exceptions.
	 */
	Observable<ClassFilterResponse> classFilter(ClassFilterParams params);
}
