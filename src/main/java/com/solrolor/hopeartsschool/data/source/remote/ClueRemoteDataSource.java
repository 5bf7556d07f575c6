/*
 * Forwards every ClueDataSource request to the ApiService method of the same name. These include
 * lookup lists such as schools, grades, areas, channels, campuses and courses, plus adding,
 * editing and detailing clues, contact records, audition lessons and dial-out. Each method returns
 * the service's Observable without mapping, retrying or catching anything, so error handling
 * belongs to the subscriber. Apart from the shared instance, which getInstance creates once under
 * a class lock, the class has no fields. The service is fetched through ApiService.Factory.get()
 * on every call rather than stored.
 */
package com.solrolor.hopeartsschool.data.source.remote;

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
import com.solrolor.hopeartsschool.data.service.ApiService;
import com.solrolor.hopeartsschool.data.source.ClueDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * Posts the Clue calls to the school's server through the app's one ApiService.
 */
public class ClueRemoteDataSource extends BaseRemoteDataSource implements ClueDataSource {
    /**
     * Shared instance. It is volatile so that a thread reading it outside the lock in getInstance
     * sees either null or a fully constructed object.
     */
    private static volatile ClueRemoteDataSource instance;

    /**
     * Private, leaving getInstance as the only outside route to an instance.
     */
    private ClueRemoteDataSource() {
    }

    public static ClueRemoteDataSource getInstance() {
        // The unlocked first test keeps later calls cheap once the instance is set.
        if (instance == null) {
            synchronized (ClueRemoteDataSource.class) {
                // Re-tested under the lock: if two threads both saw null above, only the first to
                // get here builds the instance, and the second returns that same instance.
                if (instance == null) {
                    instance = new ClueRemoteDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * Lookup calls such as getSchool, getRelation, getGrades, getArea and getChannel each make one
     * service call per invocation. Nothing is cached here, so asking twice calls the service
     * twice.
     */
    @Override
    public Observable<GetSchoolResponse> getSchool(GetSchoolParams params) {
        return ApiService.Factory.get().getSchool(params);
    }

    @Override
    public Observable<GetRelationResponse> getRelation(GetRelationParams params) {
        return ApiService.Factory.get().getRelation(params);
    }

    @Override
    public Observable<GetGradesResponse> getGrades(GetGradesParams params) {
        return ApiService.Factory.get().getGrades(params);
    }

    @Override
    public Observable<GetAreaResponse> getArea(GetAreaParams params) {
        return ApiService.Factory.get().getArea(params);
    }

    @Override
    public Observable<GetChannelResponse> getChannel(GetChannelParams params) {
        return ApiService.Factory.get().getChannel(params);
    }

    /**
     * addClue hands the params to the service as given; this class does not read or validate any
     * field of the params.
     */
    @Override
    public Observable<AddClueResponse> addClue(AddClueParams params) {
        return ApiService.Factory.get().addClue(params);
    }

    @Override
    public Observable<ResourceManageResponse> resourceManage(ResourceManageParams params) {
        return ApiService.Factory.get().resourceManage(params);
    }

    /**
     * This overloads Object.getClass() rather than overriding it, since that method is final and
     * takes no arguments. A no-argument getClass() on this object still returns its runtime class,
     * while passing GetClassParams calls the service.
     */
    @Override
    public Observable<GetClassResponse> getClass(GetClassParams params) {
        return ApiService.Factory.get().getClass(params);
    }

    /**
     * Each call builds its request from its own params alone. No state, such as a chosen search
     * condition, carries over from one call to the next.
     */
    @Override
    public Observable<ResourceListResponse> resourceList(ResourceListParams params) {
        return ApiService.Factory.get().resourceList(params);
    }

    @Override
    public Observable<SearchConditionResponse> searchCondition(SearchConditionParams params) {
        return ApiService.Factory.get().searchCondition(params);
    }

    @Override
    public Observable<ClueDetailResponse> clueDetail(ClueDetailParams params) {
        return ApiService.Factory.get().clueDetail(params);
    }

    /**
     * Saving a default contact and reading contact records are separate requests, and this class
     * does not refresh or invalidate any earlier result after a save.
     */
    @Override
    public Observable<SaveDefaultContactResponse> saveDefaultContact(SaveDefaultContactParams params) {
        return ApiService.Factory.get().saveDefaultContact(params);
    }

    @Override
    public Observable<GetContactRecordResponse> getContactRecord(GetContactRecordParams params) {
        return ApiService.Factory.get().getContactRecord(params);
    }

    @Override
    public Observable<EditClueResponse> editClue(EditClueParams params) {
        return ApiService.Factory.get().editClue(params);
    }

    /**
     * Call status is fetched once per invocation; any polling must be done by the caller calling
     * again or resubscribing.
     */
    @Override
    public Observable<GetCallStatusResponse> getCallStatus(GetCallStatusParams params) {
        return ApiService.Factory.get().getCallStatus(params);
    }

    @Override
    public Observable<GetTargetResponse> getTarget(GetTargetParams params) {
        return ApiService.Factory.get().getTarget(params);
    }

    @Override
    public Observable<GetCampusResponse> getCampus(GetCampusParams params) {
        return ApiService.Factory.get().getCampus(params);
    }

    /**
     * getAuditionClass, getAuditionLesson and getLatestLesson each take their own params type, so
     * inside this class the answer to one never feeds the next.
     */
    @Override
    public Observable<GetAuditionClassResponse> getAuditionClass(GetAuditionClassParams params) {
        return ApiService.Factory.get().getAuditionClass(params);
    }

    @Override
    public Observable<GetAuditionLessonResponse> getAuditionLesson(GetAuditionLessonParams params) {
        return ApiService.Factory.get().getAuditionLesson(params);
    }

    @Override
    public Observable<GetLatestLessonResponse> getLatestLesson(GetLatestLessonParams params) {
        return ApiService.Factory.get().getLatestLesson(params);
    }

    @Override
    public Observable<AddRecordResponse> addRecord(AddRecordParams params) {
        return ApiService.Factory.get().addRecord(params);
    }

    /**
     * classFilter returns a ClassFilterResponse, distinct from the GetClassResponse of getClass,
     * so the two calls are parsed by different models.
     */
    @Override
    public Observable<ClassFilterResponse> classFilter(ClassFilterParams params) {
        return ApiService.Factory.get().classFilter(params);
    }

    @Override
    public Observable<GetCourseResponse> getCourse(GetCourseParams params) {
        return ApiService.Factory.get().getCourse(params);
    }

    /**
     * getClassification and getApplyState, like the rest, are single pass-through calls with their
     * own params and response types.
     */
    @Override
    public Observable<GetClassificationResponse> getClassification(GetClassificationParams params) {
        return ApiService.Factory.get().getClassification(params);
    }

    @Override
    public Observable<GetApplyStateResponse> getApplyState(GetApplyStateParams params) {
        return ApiService.Factory.get().getApplyState(params);
    }

    /**
     * dialout only forwards the request; whatever the service's Observable emits, including
     * errors, reaches the caller unchanged.
     */
    @Override
    public Observable<DialoutResponse> dialout(DialoutParams params) {
        return ApiService.Factory.get().dialout(params);
    }
}
