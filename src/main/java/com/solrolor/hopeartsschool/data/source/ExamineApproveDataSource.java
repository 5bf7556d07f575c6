/*
 * Declares the ExamineApprove calls, each taking one params object and returning an RxJava 2
 * Observable. Unlike BiDataDataSource, every method here has a response class of its own, so a
 * change to one reply type touches only that call. The interface sets no rules on threads, retries
 * or caching; implementations and callers own those choices.
 */
package com.solrolor.hopeartsschool.data.source;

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

import io.reactivex.Observable;

/**
 * The ExamineApprove calls; ExamineApproveRepository, its local and its remote data source answer them.
 */
public interface ExamineApproveDataSource {

    Observable<RefundListResponse> refundList(RefundListParams params);

    Observable<RefundDetailsResponse> refundDetails(RefundDetailsParams params);

    /**
     * The outcome arrives as an EditRefundResponse item, but an implementation can also fail
     * through onError, so subscribers need to handle both paths.
     */
    Observable<EditRefundResponse> editRefund(EditRefundParams params);

    Observable<RefundCourseDetailsResponse> refundCourseDetails(RefundCourseDetailsParams params);

    /**
     * The request and reply classes here are not shared with any other method in the interface.
     */
    Observable<GetTransferToSchoolListResponse> getTransferToSchoolList(GetTransferToSchoolListParams params);

    Observable<GetApprovalResponse> getApproval(GetApprovalParams params);

    Observable<GetApprovalRecordResponse> getApprovalRecord(GetApprovalRecordParams params);

    Observable<GetApprovalDetailsResponse> getApprovalDetails(GetApprovalDetailsParams params);

    /**
     * As with editRefund, a result can come as an EditApprovalResponse item or as an onError
     * signal, and callers must handle both.
     */
    Observable<EditApprovalResponse> editApproval(EditApprovalParams params);

    Observable<ApprovalCourseDetailsResponse> approvalCourseDetails(ApprovalCourseDetailsParams params);
}
