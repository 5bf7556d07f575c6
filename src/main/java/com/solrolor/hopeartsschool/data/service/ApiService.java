/*
 * Declares every server call of the app as a Retrofit method, reached through Factory.get(). The
 * factory asks AppEnvironmentFactory for the current model and builds the service from its domain
 * and its safe code, the latter handed to the body converter. Each method posts its params object
 * as the body to a path constant from ApiMethods, which must be a compile-time constant because
 * @POST takes it as an annotation value. It returns an RxJava Observable of the response class.
 * Apart from the shared classes noted on their calls, each params and response class serves one
 * call only, so changing one changes that call alone.
 */
package com.solrolor.hopeartsschool.data.service;

import com.solrolor.hopeartsschool.data.model.params.AddClueParams;
import com.solrolor.hopeartsschool.data.model.params.AddCommentParams;
import com.solrolor.hopeartsschool.data.model.params.AddMakeUpParams;
import com.solrolor.hopeartsschool.data.model.params.AddMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.params.AddNoteParams;
import com.solrolor.hopeartsschool.data.model.params.AddQuzyNoteParams;
import com.solrolor.hopeartsschool.data.model.params.AddRecordParams;
import com.solrolor.hopeartsschool.data.model.params.AddStudentWorksParams;
import com.solrolor.hopeartsschool.data.model.params.AddSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.ApprovalCourseDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.CancelSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.CheckCodeParams;
import com.solrolor.hopeartsschool.data.model.params.ClassFilterParams;
import com.solrolor.hopeartsschool.data.model.params.ClassStudentNumListParams;
import com.solrolor.hopeartsschool.data.model.params.ClassStudentsParams;
import com.solrolor.hopeartsschool.data.model.params.ClueDetailParams;
import com.solrolor.hopeartsschool.data.model.params.ConfirmAttendParams;
import com.solrolor.hopeartsschool.data.model.params.CourseRecordParams;
import com.solrolor.hopeartsschool.data.model.params.DelHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.DialoutParams;
import com.solrolor.hopeartsschool.data.model.params.EditApprovalParams;
import com.solrolor.hopeartsschool.data.model.params.EditAttendParams;
import com.solrolor.hopeartsschool.data.model.params.EditClueParams;
import com.solrolor.hopeartsschool.data.model.params.EditHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.EditMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.params.EditRefundParams;
import com.solrolor.hopeartsschool.data.model.params.EditStudentWorksParams;
import com.solrolor.hopeartsschool.data.model.params.ExaminationNumListParams;
import com.solrolor.hopeartsschool.data.model.params.GetAcademicParams;
import com.solrolor.hopeartsschool.data.model.params.GetAnswerDetailParams;
import com.solrolor.hopeartsschool.data.model.params.GetApplyStateParams;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalParams;
import com.solrolor.hopeartsschool.data.model.params.GetApprovalRecordParams;
import com.solrolor.hopeartsschool.data.model.params.GetAreaParams;
import com.solrolor.hopeartsschool.data.model.params.GetAuditionClassParams;
import com.solrolor.hopeartsschool.data.model.params.GetAuditionLessonParams;
import com.solrolor.hopeartsschool.data.model.params.GetCallStatusParams;
import com.solrolor.hopeartsschool.data.model.params.GetCampusParams;
import com.solrolor.hopeartsschool.data.model.params.GetChannelParams;
import com.solrolor.hopeartsschool.data.model.params.GetClassConsumptionListParams;
import com.solrolor.hopeartsschool.data.model.params.GetClassParams;
import com.solrolor.hopeartsschool.data.model.params.GetClassificationParams;
import com.solrolor.hopeartsschool.data.model.params.GetContactRecordParams;
import com.solrolor.hopeartsschool.data.model.params.GetCourseParams;
import com.solrolor.hopeartsschool.data.model.params.GetEmpDataAuthCampusParams;
import com.solrolor.hopeartsschool.data.model.params.GetEnrolmentTimeListParams;
import com.solrolor.hopeartsschool.data.model.params.GetGoodsWorkListParams;
import com.solrolor.hopeartsschool.data.model.params.GetGradesParams;
import com.solrolor.hopeartsschool.data.model.params.GetGroupListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHealthIndexParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeWorkStudentListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworkSaiXuanGoodsListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworksParams;
import com.solrolor.hopeartsschool.data.model.params.GetLatestLessonParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingDispatchQuantityParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingEffectiveCallVolumeParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingTeamEmpParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingVolumeParams;
import com.solrolor.hopeartsschool.data.model.params.GetMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.params.GetOperationDailyParams;
import com.solrolor.hopeartsschool.data.model.params.GetOrganizationParams;
import com.solrolor.hopeartsschool.data.model.params.GetRelationParams;
import com.solrolor.hopeartsschool.data.model.params.GetReleaseRecordsParams;
import com.solrolor.hopeartsschool.data.model.params.GetRevenueListParams;
import com.solrolor.hopeartsschool.data.model.params.GetRongTokenParams;
import com.solrolor.hopeartsschool.data.model.params.GetScheduleDateParams;
import com.solrolor.hopeartsschool.data.model.params.GetScheduleParams;
import com.solrolor.hopeartsschool.data.model.params.GetSchoolParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentAttendParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentFilterParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentListParams;
import com.solrolor.hopeartsschool.data.model.params.GetSystemMessageParams;
import com.solrolor.hopeartsschool.data.model.params.GetTargetParams;
import com.solrolor.hopeartsschool.data.model.params.GetTransferToSchoolListParams;
import com.solrolor.hopeartsschool.data.model.params.GetUnreadTotalParams;
import com.solrolor.hopeartsschool.data.model.params.GetVerifyCodeParams;
import com.solrolor.hopeartsschool.data.model.params.GetWorksListParams;
import com.solrolor.hopeartsschool.data.model.params.HomePageMenuParams;
import com.solrolor.hopeartsschool.data.model.params.IsCanSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.LoginParams;
import com.solrolor.hopeartsschool.data.model.params.MakeUpHistoryParams;
import com.solrolor.hopeartsschool.data.model.params.MissedListParams;
import com.solrolor.hopeartsschool.data.model.params.ModifyPhoneParams;
import com.solrolor.hopeartsschool.data.model.params.ModifyUserInfoParams;
import com.solrolor.hopeartsschool.data.model.params.QueryGroupUserParams;
import com.solrolor.hopeartsschool.data.model.params.RefundCourseDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.RefundDetailsParams;
import com.solrolor.hopeartsschool.data.model.params.RefundListParams;
import com.solrolor.hopeartsschool.data.model.params.ResetPwdParams;
import com.solrolor.hopeartsschool.data.model.params.ResourceListParams;
import com.solrolor.hopeartsschool.data.model.params.ResourceManageParams;
import com.solrolor.hopeartsschool.data.model.params.SaveDefaultContactParams;
import com.solrolor.hopeartsschool.data.model.params.SaveHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.SearchConditionParams;
import com.solrolor.hopeartsschool.data.model.params.StudentConditionParams;
import com.solrolor.hopeartsschool.data.model.params.SynGroupUserParams;
import com.solrolor.hopeartsschool.data.model.params.SyncAttendanceParams;
import com.solrolor.hopeartsschool.data.model.params.UpdateAnswerParams;
import com.solrolor.hopeartsschool.data.model.response.AddClueResponse;
import com.solrolor.hopeartsschool.data.model.response.AddCommentResponse;
import com.solrolor.hopeartsschool.data.model.response.AddMakeUpResponse;
import com.solrolor.hopeartsschool.data.model.response.AddMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.model.response.AddNoteResponse;
import com.solrolor.hopeartsschool.data.model.response.AddQuzyNoteResponse;
import com.solrolor.hopeartsschool.data.model.response.AddRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.AddStudentWorksResponse;
import com.solrolor.hopeartsschool.data.model.response.AddSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.ApprovalCourseDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.CancelSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.CheckCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.ClassFilterResponse;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentsResponse;
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.CourseRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.DelHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.DialoutResponse;
import com.solrolor.hopeartsschool.data.model.response.EditApprovalResponse;
import com.solrolor.hopeartsschool.data.model.response.EditAttendResponse;
import com.solrolor.hopeartsschool.data.model.response.EditClueResponse;
import com.solrolor.hopeartsschool.data.model.response.EditHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.EditMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.model.response.EditRefundResponse;
import com.solrolor.hopeartsschool.data.model.response.EditStudentWorksResponse;
import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAcademicResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAnswerDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalResponse;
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
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGoodsWorkListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGradesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGroupListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHealthIndexResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeWorkStudentListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkSaiXuanGoodsListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworksResponse;
import com.solrolor.hopeartsschool.data.model.response.GetLatestLessonResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingDispatchQuantityResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingTeamEmpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetOperationDailyResponse;
import com.solrolor.hopeartsschool.data.model.response.GetOrganizationResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRelationResponse;
import com.solrolor.hopeartsschool.data.model.response.GetReleaseRecordsResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRevenueListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRongTokenResponse;
import com.solrolor.hopeartsschool.data.model.response.GetScheduleDateResponse;
import com.solrolor.hopeartsschool.data.model.response.GetScheduleResponse;
import com.solrolor.hopeartsschool.data.model.response.GetSchoolResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentAttendResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentFilterResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetSystemMessageResponse;
import com.solrolor.hopeartsschool.data.model.response.GetTargetResponse;
import com.solrolor.hopeartsschool.data.model.response.GetTransferToSchoolListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetUnreadTotalResponse;
import com.solrolor.hopeartsschool.data.model.response.GetVerifyCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.GetWorksListResponse;
import com.solrolor.hopeartsschool.data.model.response.HomePageMenuResponse;
import com.solrolor.hopeartsschool.data.model.response.IsCanSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.LoginResponse;
import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;
import com.solrolor.hopeartsschool.data.model.response.ModifyPhoneResponse;
import com.solrolor.hopeartsschool.data.model.response.ModifyUserInfoResponse;
import com.solrolor.hopeartsschool.data.model.response.QueryGroupUserResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundCourseDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundDetailsResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundListResponse;
import com.solrolor.hopeartsschool.data.model.response.ResetPwdResponse;
import com.solrolor.hopeartsschool.data.model.response.ResourceListResponse;
import com.solrolor.hopeartsschool.data.model.response.ResourceManageResponse;
import com.solrolor.hopeartsschool.data.model.response.SaveDefaultContactResponse;
import com.solrolor.hopeartsschool.data.model.response.SaveHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.SearchConditionResponse;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.hopeartsschool.data.model.response.SynGroupUserResponse;
import com.solrolor.hopeartsschool.data.model.response.SyncAttendResponse;
import com.solrolor.hopeartsschool.data.model.response.UpdateAnswerResponse;

import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.from.SafeFormConverterFactory;
import com.solrolor.www.lib.data.model.BaseAppModel;
import com.solrolor.www.lib.tools.HRetrofit;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The one Retrofit service of the app: each call posts its params, signed as a form by
 * SafeFormConverterFactory, to its ApiMethods path under the environment's domain.
 */
public interface ApiService {

    /**
     * A class nested in an interface is implicitly public and static, so callers write
     * ApiService.Factory.get() without an instance.
     */
    class Factory {
        /**
         * The service of the environment now served by AppEnvironmentFactory.
         */
        public static ApiService get() {
            // The model is read on every call rather than cached in this class, so each get() uses
            // the domain and safe code of the environment current at that moment.
            BaseAppModel model = AppEnvironmentFactory.getAppModel();
            // The domain goes to HRetrofit as the server address, and the safe code goes to
            // SafeFormConverterFactory. retrofit.create then returns a proxy whose methods turn
            // the annotated declarations below into requests.
            return HRetrofit.getInstence(model.getDomain(), SafeFormConverterFactory.create(model.getSafeCode()))
                    .retrofit.create(ApiService.class);
        }
    }

    /**
     * Retrofit's Rx call adapters make cold Observables, so nothing is sent until a subscription
     * happens, and each new subscription sends the request again.
     */
    @POST(ApiMethods.getSchedule)
    Observable<GetScheduleResponse> getSchedule(@Body GetScheduleParams params);

    /**
     * A separate call from getSchedule, with its own params and response classes.
     */
    @POST(ApiMethods.getScheduleDate)
    Observable<GetScheduleDateResponse> getScheduleDate(@Body GetScheduleDateParams params);

    /**
     * Shares SyncAttendResponse with confirmAttend, so both report success through the same
     * boolean result; its params class is SyncAttendanceParams.
     */
    @POST(ApiMethods.syncAttend)
    Observable<SyncAttendResponse> syncAttend(@Body SyncAttendanceParams params);

    /**
     * Uses the same params and response classes as getStudents; only the posted path differs, so a
     * field added to either class reaches both calls.
     */
    @POST(ApiMethods.getStudentAttend)
    Observable<GetStudentAttendResponse> getStudentAttend(@Body GetStudentAttendParams params);

    /**
     * Its answer class is separate from the one that syncAttend and confirmAttend share.
     */
    @POST(ApiMethods.editAttend)
    Observable<EditAttendResponse> editAttend(@Body EditAttendParams params);

    /**
     * The path is ApiMethods.confirmStudentClock, not a constant named after the method; the
     * answer reuses SyncAttendResponse and its boolean result.
     */
    @POST(ApiMethods.confirmStudentClock)
    Observable<SyncAttendResponse> confirmAttend(@Body ConfirmAttendParams params);

    /**
     * Its path, params and response class are all separate from addQuzyNote's.
     */
    @POST(ApiMethods.addNote)
    Observable<AddNoteResponse> addNote(@Body AddNoteParams params);

    /**
     * A distinct note call from addNote, with its own path, params and response class.
     */
    @POST(ApiMethods.addQuzyNote)
    Observable<AddQuzyNoteResponse> addQuzyNote(@Body AddQuzyNoteParams params);

    /**
     * Lists works; adding a comment and adding or editing a work follow as separate calls.
     */
    @POST(ApiMethods.getWorksList)
    Observable<GetWorksListResponse> getWorksList(@Body GetWorksListParams params);

    @POST(ApiMethods.addComment)
    Observable<AddCommentResponse> addComment(@Body AddCommentParams params);

    /**
     * Adds a work; editing an existing one goes through editStudentWorks with its own params
     * class.
     */
    @POST(ApiMethods.addStudentWorks)
    Observable<AddStudentWorksResponse> addStudentWorks(@Body AddStudentWorksParams params);

    @POST(ApiMethods.editStudentWorks)
    Observable<EditStudentWorksResponse> editStudentWorks(@Body EditStudentWorksParams params);

    /**
     * Reuses GetStudentAttendParams and GetStudentAttendResponse, so a change to either class also
     * affects getStudentAttend.
     */
    @POST(ApiMethods.getStudents)
    Observable<GetStudentAttendResponse> getStudents(@Body GetStudentAttendParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getOperationDaily)
    Observable<GetOperationDailyResponse> getOperationDaily(@Body GetOperationDailyParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getHealthIndex)
    Observable<GetHealthIndexResponse> getHealthIndex(@Body GetHealthIndexParams params);

    /**
     * The first of three calls whose answers all parse into GetRevenueListResponse; each of the
     * three has its own params class and path.
     */
    @POST(ApiMethods.getRevenueList)
    Observable<GetRevenueListResponse> getRevenueList(@Body GetRevenueListParams params);

    /**
     * Its answer parses into GetRevenueListResponse, the same shape that getRevenueList returns,
     * so the same display code can read it.
     */
    @POST(ApiMethods.getClassConsumptionList)
    Observable<GetRevenueListResponse> getClassConsumptionList(@Body GetClassConsumptionListParams params);

    /**
     * Its answer also parses into GetRevenueListResponse; only the params class and the path set
     * it apart from the two calls above.
     */
    @POST(ApiMethods.getEnrolmentTimeList)
    Observable<GetRevenueListResponse> getEnrolmentTimeList(@Body GetEnrolmentTimeListParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getEmpDataAuthCampus)
    Observable<GetEmpDataAuthCampusResponse> getEmpDataAuthCampus(@Body GetEmpDataAuthCampusParams params);

    /**
     * Its answer class is separate from the one shared by the three dispatch, call-volume and
     * volume calls.
     */
    @POST(ApiMethods.getMarketBriefingTeamEmp)
    Observable<GetMarketBriefingTeamEmpResponse> getMarketBriefingTeamEmp(@Body GetMarketBriefingTeamEmpParams params);

    /**
     * Its answer class is separate from the one shared by the three calls that follow.
     */
    @POST(ApiMethods.getMarketBriefing)
    Observable<GetMarketBriefingResponse> getMarketBriefing(@Body GetMarketBriefingParams params);

    /**
     * Its response class is reused by getMarketBriefingEffectiveCallVolume and
     * getMarketBriefingVolume, so a field change there reaches all three.
     */
    @POST(ApiMethods.getMarketBriefingDispatchQuantity)
    Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingDispatchQuantity(@Body GetMarketBriefingDispatchQuantityParams params);

    /**
     * Parses into GetMarketBriefingDispatchQuantityResponse even though it has its own params
     * class and path.
     */
    @POST(ApiMethods.getMarketBriefingEffectiveCallVolume)
    Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingEffectiveCallVolume(@Body GetMarketBriefingEffectiveCallVolumeParams params);

    /**
     * This is the third call that parses into GetMarketBriefingDispatchQuantityResponse.
     */
    @POST(ApiMethods.getMarketBriefingVolume)
    Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingVolume(@Body GetMarketBriefingVolumeParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getAcademic)
    Observable<GetAcademicResponse> getAcademic(@Body GetAcademicParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.classStudentNumList)
    Observable<ClassStudentNumListResponse> classStudentNumList(@Body ClassStudentNumListParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.examinationNumList)
    Observable<ExaminationNumListResponse> examinationNumList(@Body ExaminationNumListParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.courseRecord)
    Observable<CourseRecordResponse> courseRecord(@Body CourseRecordParams params);

    /**
     * One of four calls around switching, each with its own params and response pair:
     * cancelSwitch, isCanSwitch, classStudents and addSwitch.
     */
    @POST(ApiMethods.cancelSwitch)
    Observable<CancelSwitchResponse> cancelSwitch(@Body CancelSwitchParams params);

    /**
     * Its answer class, IsCanSwitchResponse, is separate from the answer of addSwitch.
     */
    @POST(ApiMethods.isCanSwitch)
    Observable<IsCanSwitchResponse> isCanSwitch(@Body IsCanSwitchParams params);

    @POST(ApiMethods.classStudents)
    Observable<ClassStudentsResponse> classStudents(@Body ClassStudentsParams params);

    /**
     * Its params class is separate from the one used by cancelSwitch.
     */
    @POST(ApiMethods.addSwitch)
    Observable<AddSwitchResponse> addSwitch(@Body AddSwitchParams params);

    /**
     * One of the option lookups, together with getRelation, getGrades, getArea and getChannel;
     * each has its own answer class.
     */
    @POST(ApiMethods.getSchool)
    Observable<GetSchoolResponse> getSchool(@Body GetSchoolParams params);

    @POST(ApiMethods.getRelation)
    Observable<GetRelationResponse> getRelation(@Body GetRelationParams params);

    @POST(ApiMethods.getGrades)
    Observable<GetGradesResponse> getGrades(@Body GetGradesParams params);

    @POST(ApiMethods.getArea)
    Observable<GetAreaResponse> getArea(@Body GetAreaParams params);

    @POST(ApiMethods.getChannel)
    Observable<GetChannelResponse> getChannel(@Body GetChannelParams params);

    /**
     * Its answer class is separate from the one used by editClue.
     */
    @POST(ApiMethods.addClue)
    Observable<AddClueResponse> addClue(@Body AddClueParams params);

    /**
     * result here is a list at the top level, unlike resourceList, whose result is an object
     * holding total and data.
     */
    @POST(ApiMethods.resourceManage)
    Observable<ResourceManageResponse> resourceManage(@Body ResourceManageParams params);

    /**
     * The Java method name getClass compiles only because it takes a parameter and so overloads
     * Object.getClass() instead of overriding it.
     */
    @POST(ApiMethods.getClass)
    Observable<GetClassResponse> getClass(@Body GetClassParams params);

    /**
     * result.data holds one page of rows and result.total counts them all as a string.
     */
    @POST(ApiMethods.resourceList)
    Observable<ResourceListResponse> resourceList(@Body ResourceListParams params);

    /**
     * The answer carries five MarkerPojo lists: classification, channel, status, hear and liabler.
     */
    @POST(ApiMethods.searchCondition)
    Observable<SearchConditionResponse> searchCondition(@Body SearchConditionParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.clueDetail)
    Observable<ClueDetailResponse> clueDetail(@Body ClueDetailParams params);

    /**
     * SaveDefaultContactResponse adds no fields, so only the status inherited from BaseResponse
     * tells the outcome.
     */
    @POST(ApiMethods.saveDefaultContact)
    Observable<SaveDefaultContactResponse> saveDefaultContact(@Body SaveDefaultContactParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getContactRecord)
    Observable<GetContactRecordResponse> getContactRecord(@Body GetContactRecordParams params);

    /**
     * Its answer class is separate from the one used by addClue.
     */
    @POST(ApiMethods.editClue)
    Observable<EditClueResponse> editClue(@Body EditClueParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getCallStatus)
    Observable<GetCallStatusResponse> getCallStatus(@Body GetCallStatusParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getTarget)
    Observable<GetTargetResponse> getTarget(@Body GetTargetParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getCampus)
    Observable<GetCampusResponse> getCampus(@Body GetCampusParams params);

    /**
     * The audition class and audition lesson lookups each have their own params and response pair.
     */
    @POST(ApiMethods.getAuditionClass)
    Observable<GetAuditionClassResponse> getAuditionClass(@Body GetAuditionClassParams params);

    @POST(ApiMethods.getAuditionLesson)
    Observable<GetAuditionLessonResponse> getAuditionLesson(@Body GetAuditionLessonParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getLatestLesson)
    Observable<GetLatestLessonResponse> getLatestLesson(@Body GetLatestLessonParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.addRecord)
    Observable<AddRecordResponse> addRecord(@Body AddRecordParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.classFilter)
    Observable<ClassFilterResponse> classFilter(@Body ClassFilterParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getCourse)
    Observable<GetCourseResponse> getCourse(@Body GetCourseParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getClassification)
    Observable<GetClassificationResponse> getClassification(@Body GetClassificationParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getApplyState)
    Observable<GetApplyStateResponse> getApplyState(@Body GetApplyStateParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.dialout)
    Observable<DialoutResponse> dialout(@Body DialoutParams params);

    /**
     * Each row carries a refund_id and an int apply_status; result.total, a string, counts all
     * rows, not just this page.
     */
    @POST(ApiMethods.refundList)
    Observable<RefundListResponse> refundList(@Body RefundListParams params);

    /**
     * The answer nests one application under result.data, with its approval_flow steps as a list
     * in the order the body gives them.
     */
    @POST(ApiMethods.refundDetails)
    Observable<RefundDetailsResponse> refundDetails(@Body RefundDetailsParams params);

    /**
     * EditRefundResponse is its own class, separate from the answer of editApproval.
     */
    @POST(ApiMethods.editRefund)
    Observable<EditRefundResponse> editRefund(@Body EditRefundParams params);

    /**
     * The answer nests the course under result.data, with every lesson and amount value as a
     * string.
     */
    @POST(ApiMethods.refundCourseDetails)
    Observable<RefundCourseDetailsResponse> refundCourseDetails(@Body RefundCourseDetailsParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getTransferToSchoolList)
    Observable<GetTransferToSchoolListResponse> getTransferToSchoolList(@Body GetTransferToSchoolListParams params);

    /**
     * The approval list, record, details, edit and course details calls each use their own params
     * and response pair.
     */
    @POST(ApiMethods.getApproval)
    Observable<GetApprovalResponse> getApproval(@Body GetApprovalParams params);

    @POST(ApiMethods.getApprovalRecord)
    Observable<GetApprovalRecordResponse> getApprovalRecord(@Body GetApprovalRecordParams params);

    @POST(ApiMethods.getApprovalDetails)
    Observable<GetApprovalDetailsResponse> getApprovalDetails(@Body GetApprovalDetailsParams params);

    @POST(ApiMethods.editApproval)
    Observable<EditApprovalResponse> editApproval(@Body EditApprovalParams params);

    /**
     * Its answer class is separate from RefundCourseDetailsResponse, even though it is the
     * course-details counterpart on the approval side.
     */
    @POST(ApiMethods.approvalCourseDetails)
    Observable<ApprovalCourseDetailsResponse> approvalCourseDetails(@Body ApprovalCourseDetailsParams params);

    /**
     * The homework calls from delHomework to updateAnswer each use their own params and response
     * pair.
     */
    @POST(ApiMethods.delHomework)
    Observable<DelHomeworkResponse> delHomework(@Body DelHomeworkParams params);

    @POST(ApiMethods.editHomework)
    Observable<EditHomeworkResponse> editHomework(@Body EditHomeworkParams params);

    @POST(ApiMethods.getHomeworks)
    Observable<GetHomeworksResponse> getHomeworks(@Body GetHomeworksParams params);

    @POST(ApiMethods.getHomeworkSaiXuanGoodsList)
    Observable<GetHomeworkSaiXuanGoodsListResponse> getHomeworkSaiXuanGoodsList(@Body GetHomeworkSaiXuanGoodsListParams params);

    @POST(ApiMethods.getGoodsWorkList)
    Observable<GetGoodsWorkListResponse> getGoodsWorkList(@Body GetGoodsWorkListParams params);

    /**
     * getHomework, singular, is a separate call from getHomeworks, with its own params and
     * response classes.
     */
    @POST(ApiMethods.getHomework)
    Observable<GetHomeworkResponse> getHomework(@Body GetHomeworkParams params);

    @POST(ApiMethods.getHomeWorkStudentList)
    Observable<GetHomeWorkStudentListResponse> getHomeWorkStudentList(@Body GetHomeWorkStudentListParams params);

    /**
     * SaveHomeworkResponse adds no fields, so the outcome is read from the BaseResponse status.
     */
    @POST(ApiMethods.saveHomework)
    Observable<SaveHomeworkResponse> saveHomework(@Body SaveHomeworkParams params);

    @POST(ApiMethods.getAnswerDetail)
    Observable<GetAnswerDetailResponse> getAnswerDetail(@Body GetAnswerDetailParams params);

    /**
     * UpdateAnswerResponse adds no fields, so the outcome is read from the BaseResponse status.
     */
    @POST(ApiMethods.updateAnswer)
    Observable<UpdateAnswerResponse> updateAnswer(@Body UpdateAnswerParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.homePageMenu)
    Observable<HomePageMenuResponse> homePageMenu(@Body HomePageMenuParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getReleaseRecords)
    Observable<GetReleaseRecordsResponse> getReleaseRecords(@Body GetReleaseRecordsParams params);

    /**
     * Its answer class is separate from the one used by checkCode.
     */
    @POST(ApiMethods.getVerifyCode)
    Observable<GetVerifyCodeResponse> getVerifyCode(@Body GetVerifyCodeParams params);

    /**
     * ResetPwdResponse adds no fields, so the outcome is read from the BaseResponse status.
     */
    @POST(ApiMethods.resetPwd)
    Observable<ResetPwdResponse> resetPwd(@Body ResetPwdParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.login)
    Observable<LoginResponse> login(@Body LoginParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.checkCode)
    Observable<CheckCodeResponse> checkCode(@Body CheckCodeParams params);

    /**
     * Each row is an SModel whose boolean isCheck stays false unless the body sets it, and
     * result.total counts all rows as a string.
     */
    @POST(ApiMethods.missedList)
    Observable<MissedListResponse> missedList(@Body MissedListParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.addMakeUp)
    Observable<AddMakeUpResponse> addMakeUp(@Body AddMakeUpParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getStudentFilter)
    Observable<GetStudentFilterResponse> getStudentFilter(@Body GetStudentFilterParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.makeUpHistory)
    Observable<MakeUpHistoryResponse> makeUpHistory(@Body MakeUpHistoryParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getSystemMessage)
    Observable<GetSystemMessageResponse> getSystemMessage(@Body GetSystemMessageParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getUnreadTotal)
    Observable<GetUnreadTotalResponse> getUnreadTotal(@Body GetUnreadTotalParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getRongToken)
    Observable<GetRongTokenResponse> getRongToken(@Body GetRongTokenParams params);

    /**
     * The acquaintance calls, get, edit and add, each use their own params and response pair.
     */
    @POST(ApiMethods.getMyAcquaintances)
    Observable<GetMyAcquaintancesResponse> getMyAcquaintances(@Body GetMyAcquaintancesParams params);

    @POST(ApiMethods.editMyAcquaintances)
    Observable<EditMyAcquaintancesResponse> editMyAcquaintances(@Body EditMyAcquaintancesParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getGroupList)
    Observable<GetGroupListResponse> getGroupList(@Body GetGroupListParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getOrganization)
    Observable<GetOrganizationResponse> getOrganization(@Body GetOrganizationParams params);

    @POST(ApiMethods.addMyAcquaintances)
    Observable<AddMyAcquaintancesResponse> addMyAcquaintances(@Body AddMyAcquaintancesParams params);

    /**
     * result is a plain list of members whose duty_type is a string, so it is compared with "1" or
     * "3" as text, not as numbers.
     */
    @POST(ApiMethods.queryGroupUser)
    Observable<QueryGroupUserResponse> queryGroupUser(@Body QueryGroupUserParams params);

    /**
     * SynGroupUserResponse adds no fields, so the outcome is read from the BaseResponse status.
     */
    @POST(ApiMethods.synGroupUser)
    Observable<SynGroupUserResponse> synGroupUser(@Body SynGroupUserParams params);

    /**
     * Its params and response classes belong to this call alone.
     */
    @POST(ApiMethods.getStudentList)
    Observable<GetStudentListResponse> getStudentList(@Body GetStudentListParams params);

    /**
     * Its result class and the nested timecode classes implement Serializable, unlike the result
     * of searchCondition.
     */
    @POST(ApiMethods.studentCondition)
    Observable<StudentConditionResponse> studentCondition(@Body StudentConditionParams params);

    /**
     * ModifyPhoneResponse adds no fields, so the outcome is read from the BaseResponse status.
     */
    @POST(ApiMethods.modifyPhone)
    Observable<ModifyPhoneResponse> modifyPhone(@Body ModifyPhoneParams params);

    /**
     * ModifyUserInfoResponse adds no fields, so the outcome is read from the BaseResponse status.
     */
    @POST(ApiMethods.modifyUserInfo)
    Observable<ModifyUserInfoResponse> modifyUserInfo(@Body ModifyUserInfoParams params);
}
