/*
 * Forwards the refund and approval requests of ExamineApproveDataSource to the matching ApiService
 * methods. These cover listing refunds and approvals, reading their details, course details and
 * approval records, editing a refund or an approval, and fetching the schools a transfer can go
 * to. Each method returns the service's Observable as is, with no mapping or error handling added.
 * getInstance builds one instance lazily with double-checked locking, and every caller shares it.
 */
package com.solrolor.hopeartsschool.data.source.remote;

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
import com.solrolor.hopeartsschool.data.service.ApiService;
import com.solrolor.hopeartsschool.data.source.ExamineApproveDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * Posts the ExamineApprove calls to the school's server through the app's one ApiService.
 */
public class ExamineApproveRemoteDataSource extends BaseRemoteDataSource implements ExamineApproveDataSource {
    /**
     * volatile is what lets the unlocked read in getInstance pair safely with the locked write.
     * Without it, a thread could see the reference before the constructor's effects.
     */
    private static volatile ExamineApproveRemoteDataSource instance;

    /**
     * Private constructor with no fields to set, since every call goes straight to the service.
     */
    private ExamineApproveRemoteDataSource() {
    }

    public static ExamineApproveRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (ExamineApproveRemoteDataSource.class) {
                // This line is only reached when the instance was still null while the class lock
                // is held, so this method creates at most one instance.
                if (instance == null) {
                    instance = new ExamineApproveRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<RefundListResponse> refundList(RefundListParams params) {
        return ApiService.Factory.get().refundList(params);
    }

    @Override
    public Observable<RefundDetailsResponse> refundDetails(RefundDetailsParams params) {
        return ApiService.Factory.get().refundDetails(params);
    }

    /**
     * editRefund sends the change as given. This class does not fetch refundDetails first, so
     * callers decide whether to read before writing.
     */
    @Override
    public Observable<EditRefundResponse> editRefund(EditRefundParams params) {
        return ApiService.Factory.get().editRefund(params);
    }

    @Override
    public Observable<RefundCourseDetailsResponse> refundCourseDetails(RefundCourseDetailsParams params) {
        return ApiService.Factory.get().refundCourseDetails(params);
    }

    /**
     * Lists schools for a transfer. The result is not cached, so each call asks the service again.
     */
    @Override
    public Observable<GetTransferToSchoolListResponse> getTransferToSchoolList(GetTransferToSchoolListParams params) {
        return ApiService.Factory.get().getTransferToSchoolList(params);
    }

    @Override
    public Observable<GetApprovalResponse> getApproval(GetApprovalParams params) {
        return ApiService.Factory.get().getApproval(params);
    }

    @Override
    public Observable<GetApprovalRecordResponse> getApprovalRecord(GetApprovalRecordParams params) {
        return ApiService.Factory.get().getApprovalRecord(params);
    }

    @Override
    public Observable<GetApprovalDetailsResponse> getApprovalDetails(GetApprovalDetailsParams params) {
        return ApiService.Factory.get().getApprovalDetails(params);
    }

    /**
     * editApproval, like editRefund, forwards the params unchanged and returns the service's
     * Observable; retries and confirmation are the subscriber's concern.
     */
    @Override
    public Observable<EditApprovalResponse> editApproval(EditApprovalParams params) {
        return ApiService.Factory.get().editApproval(params);
    }

    @Override
    public Observable<ApprovalCourseDetailsResponse> approvalCourseDetails(ApprovalCourseDetailsParams params) {
        return ApiService.Factory.get().approvalCourseDetails(params);
    }
}
