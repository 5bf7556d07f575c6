/*
 * Declares the BiData queries, each taking one params object and returning an RxJava 2 Observable
 * of a response. Several calls share result types. getRevenueList, getClassConsumptionList and
 * getEnrolmentTimeList all produce GetRevenueListResponse. getMarketBriefingDispatchQuantity,
 * getMarketBriefingEffectiveCallVolume and getMarketBriefingVolume all produce
 * GetMarketBriefingDispatchQuantityResponse, so one handler can read the reply of any call in a
 * group. Every call keeps its own params class, so request shapes stay separate even where replies
 * match. Threading and caching are left to implementations.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.ClassStudentNumListParams;
import com.solrolor.hopeartsschool.data.model.params.ExaminationNumListParams;
import com.solrolor.hopeartsschool.data.model.params.GetAcademicParams;
import com.solrolor.hopeartsschool.data.model.params.GetClassConsumptionListParams;
import com.solrolor.hopeartsschool.data.model.params.GetEmpDataAuthCampusParams;
import com.solrolor.hopeartsschool.data.model.params.GetEnrolmentTimeListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHealthIndexParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingDispatchQuantityParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingEffectiveCallVolumeParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingTeamEmpParams;
import com.solrolor.hopeartsschool.data.model.params.GetMarketBriefingVolumeParams;
import com.solrolor.hopeartsschool.data.model.params.GetOperationDailyParams;
import com.solrolor.hopeartsschool.data.model.params.GetRevenueListParams;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentNumListResponse;
import com.solrolor.hopeartsschool.data.model.response.ExaminationNumListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAcademicResponse;
import com.solrolor.hopeartsschool.data.model.response.GetEmpDataAuthCampusResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHealthIndexResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingDispatchQuantityResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMarketBriefingTeamEmpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetOperationDailyResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRevenueListResponse;

import io.reactivex.Observable;

/**
 * The BiData calls; BiDataRepository, its local and its remote data source answer them.
 */
public interface BiDataDataSource {

    Observable<GetOperationDailyResponse> getOperationDaily(GetOperationDailyParams params);

    Observable<GetHealthIndexResponse> getHealthIndex(GetHealthIndexParams params);

    /**
     * First of three calls that return GetRevenueListResponse. Editing that class also changes
     * what getClassConsumptionList and getEnrolmentTimeList deliver.
     */
    Observable<GetRevenueListResponse> getRevenueList(GetRevenueListParams params);

    /**
     * Reuses GetRevenueListResponse but has its own request class, GetClassConsumptionListParams.
     */
    Observable<GetRevenueListResponse> getClassConsumptionList(GetClassConsumptionListParams params);

    /**
     * Also reuses GetRevenueListResponse. Only the params type marks it as a separate call.
     */
    Observable<GetRevenueListResponse> getEnrolmentTimeList(GetEnrolmentTimeListParams params);

    Observable<GetEmpDataAuthCampusResponse> getEmpDataAuthCampus(GetEmpDataAuthCampusParams params);

    Observable<GetMarketBriefingTeamEmpResponse> getMarketBriefingTeamEmp(GetMarketBriefingTeamEmpParams params);

    Observable<GetMarketBriefingResponse> getMarketBriefing(GetMarketBriefingParams params);

    /**
     * First of three calls that share GetMarketBriefingDispatchQuantityResponse. getMarketBriefing
     * and getMarketBriefingTeamEmp each have a response class of their own.
     */
    Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingDispatchQuantity(GetMarketBriefingDispatchQuantityParams params);

    /**
     * Shares GetMarketBriefingDispatchQuantityResponse, so edits to that class reach this call's
     * result as well.
     */
    Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingEffectiveCallVolume(GetMarketBriefingEffectiveCallVolumeParams params);

    /**
     * Third user of GetMarketBriefingDispatchQuantityResponse, paired with its own params type.
     */
    Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingVolume(GetMarketBriefingVolumeParams params);

    Observable<GetAcademicResponse> getAcademic(GetAcademicParams params);

    Observable<ClassStudentNumListResponse> classStudentNumList(ClassStudentNumListParams params);

    Observable<ExaminationNumListResponse> examinationNumList(ExaminationNumListParams params);
}
