/*
 * Forwards each reporting request of the BiDataDataSource contract to the matching ApiService
 * method and hands back that method's Observable untouched, so parsing, threading and errors are
 * left to the service and to whoever subscribes. Every caller shares one instance, which
 * getInstance builds lazily using double-checked locking on the class. No method keeps state
 * between calls. Each call looks up the service through ApiService.Factory.get() rather than
 * holding it in a field, and each params object is passed on as given, with no null check here.
 */
package com.solrolor.hopeartsschool.data.source.remote;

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
import com.solrolor.hopeartsschool.data.service.ApiService;
import com.solrolor.hopeartsschool.data.source.BiDataDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * Posts the BiData calls to the school's server through the app's one ApiService.
 */
public class BiDataRemoteDataSource extends BaseRemoteDataSource implements BiDataDataSource {
    /**
     * Holds the single shared instance. volatile makes the write in getInstance visible to other
     * threads only once the object is fully built, and the unlocked first null check depends on
     * that.
     */
    private static volatile BiDataRemoteDataSource instance;

    /**
     * Private, so getInstance is the only way to obtain an instance from outside the class.
     */
    private BiDataRemoteDataSource() {
    }

    public static BiDataRemoteDataSource getInstance() {
        // Fast path: once the instance exists, callers return it without taking the lock.
        if (instance == null) {
            synchronized (BiDataRemoteDataSource.class) {
                // Checked again under the lock because two threads can both pass the outer check.
                // The second one to enter finds the instance already set and does not build
                // another.
                if (instance == null) {
                    instance = new BiDataRemoteDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * Daily operation figures: the request and the resulting Observable go straight through with
     * no mapping.
     */
    @Override
    public Observable<GetOperationDailyResponse> getOperationDaily(GetOperationDailyParams params) {
        return ApiService.Factory.get().getOperationDaily(params);
    }

    @Override
    public Observable<GetHealthIndexResponse> getHealthIndex(GetHealthIndexParams params) {
        return ApiService.Factory.get().getHealthIndex(params);
    }

    @Override
    public Observable<GetRevenueListResponse> getRevenueList(GetRevenueListParams params) {
        return ApiService.Factory.get().getRevenueList(params);
    }

    /**
     * Class consumption data comes back in the same GetRevenueListResponse model as the revenue
     * list, so both results are read with one model.
     */
    @Override
    public Observable<GetRevenueListResponse> getClassConsumptionList(GetClassConsumptionListParams params) {
        return ApiService.Factory.get().getClassConsumptionList(params);
    }

    /**
     * Enrolment time data also reuses GetRevenueListResponse, making three methods here that share
     * that response type.
     */
    @Override
    public Observable<GetRevenueListResponse> getEnrolmentTimeList(GetEnrolmentTimeListParams params) {
        return ApiService.Factory.get().getEnrolmentTimeList(params);
    }

    /**
     * No filtering or caching happens here; the response reaches the caller exactly as the service
     * emits it.
     */
    @Override
    public Observable<GetEmpDataAuthCampusResponse> getEmpDataAuthCampus(GetEmpDataAuthCampusParams params) {
        return ApiService.Factory.get().getEmpDataAuthCampus(params);
    }

    @Override
    public Observable<GetMarketBriefingTeamEmpResponse> getMarketBriefingTeamEmp(GetMarketBriefingTeamEmpParams params) {
        return ApiService.Factory.get().getMarketBriefingTeamEmp(params);
    }

    @Override
    public Observable<GetMarketBriefingResponse> getMarketBriefing(GetMarketBriefingParams params) {
        return ApiService.Factory.get().getMarketBriefing(params);
    }

    /**
     * Dispatch quantity, effective call volume and volume all share
     * GetMarketBriefingDispatchQuantityResponse, so a change to that model affects all three
     * calls.
     */
    @Override
    public Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingDispatchQuantity(GetMarketBriefingDispatchQuantityParams params) {
        return ApiService.Factory.get().getMarketBriefingDispatchQuantity(params);
    }

    @Override
    public Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingEffectiveCallVolume(GetMarketBriefingEffectiveCallVolumeParams params) {
        return ApiService.Factory.get().getMarketBriefingEffectiveCallVolume(params);
    }

    @Override
    public Observable<GetMarketBriefingDispatchQuantityResponse> getMarketBriefingVolume(GetMarketBriefingVolumeParams params) {
        return ApiService.Factory.get().getMarketBriefingVolume(params);
    }

    @Override
    public Observable<GetAcademicResponse> getAcademic(GetAcademicParams params) {
        return ApiService.Factory.get().getAcademic(params);
    }

    /**
     * Like the calls above, the params object is handed on unchanged, so a null reaches the
     * service as null.
     */
    @Override
    public Observable<ClassStudentNumListResponse> classStudentNumList(ClassStudentNumListParams params) {
        return ApiService.Factory.get().classStudentNumList(params);
    }

    @Override
    public Observable<ExaminationNumListResponse> examinationNumList(ExaminationNumListParams params) {
        return ApiService.Factory.get().examinationNumList(params);
    }
}
