/*
 * Provides the local half of the examine-and-approve data-source contract. It follows the same
 * pattern as the clue source: a lazily created singleton whose methods each return a cold
 * Observable that completes without emitting. No method reads its parameter, so refund and
 * approval requests yield no response objects, and subscribers receive only onComplete. Each
 * subscription runs its subscribe body again and completes synchronously on the subscribing thread
 * unless the caller moves it.
 */
package com.solrolor.hopeartsschool.data.source.local;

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
import com.solrolor.hopeartsschool.data.source.ExamineApproveDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Extends BaseLocalDataSource and implements ExamineApproveDataSource. Every method answers with
 * an empty completion.
 */
public class ExamineApproveLocalDataSource extends BaseLocalDataSource implements
    ExamineApproveDataSource {

  /**
   * volatile makes the reference published in getInstance visible to threads that read it outside
   * the lock.
   */
  private static volatile ExamineApproveLocalDataSource instance;

  /**
   * The private constructor leaves getInstance as the only way to create the object.
   */
  private ExamineApproveLocalDataSource() {
  }

  /**
   * Double-checked locking. The first null test avoids locking once the instance exists, and the
   * second, under the class lock, stops two racing threads from each creating one.
   */
  public static ExamineApproveLocalDataSource getInstance() {
    if (instance == null) {
      synchronized (ExamineApproveLocalDataSource.class) {
        if (instance == null) {
          instance = new ExamineApproveLocalDataSource();
        }
      }
    }
    // Always returns the same instance after the first call.
    return instance;
  }

  /**
   * Completes empty for any refundListParams. toList gives an empty list, and blockingFirst
   * throws.
   */
  @Override public Observable<RefundListResponse> refundList(RefundListParams refundListParams) {
    Observable<RefundListResponse> refundListResponseObservable = Observable.create(new ObservableOnSubscribe<RefundListResponse>() {
      @Override
      public void subscribe(ObservableEmitter<RefundListResponse> e) throws Exception {
        // onComplete without onNext is the entire output of every method in this class.
        e.onComplete();
      }
    });
    return refundListResponseObservable;
  }

  /**
   * Same empty completion for the refund-details request.
   */
  @Override
  public Observable<RefundDetailsResponse> refundDetails(RefundDetailsParams refundDetailsParams) {
    Observable<RefundDetailsResponse> refundDetailsResponseObservable = Observable.create(new ObservableOnSubscribe<RefundDetailsResponse>() {
      @Override
      public void subscribe(ObservableEmitter<RefundDetailsResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return refundDetailsResponseObservable;
  }

  /**
   * An edit here changes nothing and emits no EditRefundResponse.
   */
  @Override public Observable<EditRefundResponse> editRefund(EditRefundParams editRefundParams) {
    Observable<EditRefundResponse> editRefundResponseObservable = Observable.create(new ObservableOnSubscribe<EditRefundResponse>() {
      @Override
      public void subscribe(ObservableEmitter<EditRefundResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return editRefundResponseObservable;
  }

  /**
   * Same empty, completing stream for the refund course details.
   */
  @Override public Observable<RefundCourseDetailsResponse> refundCourseDetails(RefundCourseDetailsParams refundCourseDetailsParams) {
    Observable<RefundCourseDetailsResponse> refundCourseDetailsResponseObservable = Observable.create(new ObservableOnSubscribe<RefundCourseDetailsResponse>() {
      @Override
      public void subscribe(ObservableEmitter<RefundCourseDetailsResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return refundCourseDetailsResponseObservable;
  }

  /**
   * Emits no transfer-to-school list, only completion.
   */
  @Override public Observable<GetTransferToSchoolListResponse> getTransferToSchoolList(GetTransferToSchoolListParams getTransferToSchoolListParams) {
    Observable<GetTransferToSchoolListResponse> getTransferToSchoolListResponseObservable = Observable.create(new ObservableOnSubscribe<GetTransferToSchoolListResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetTransferToSchoolListResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return getTransferToSchoolListResponseObservable;
  }

  /**
   * Same empty completion for the approval request.
   */
  @Override public Observable<GetApprovalResponse> getApproval(GetApprovalParams getApprovalParams) {
    Observable<GetApprovalResponse> getApprovalResponseObservable = Observable.create(new ObservableOnSubscribe<GetApprovalResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetApprovalResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return getApprovalResponseObservable;
  }

  /**
   * The parameter is named approvalRecordParams rather than following the class's get-prefix
   * pattern. It is not read either way.
   */
  @Override
  public Observable<GetApprovalRecordResponse> getApprovalRecord(GetApprovalRecordParams approvalRecordParams) {
    Observable<GetApprovalRecordResponse> getApprovalRecordResponseObservable = Observable.create(new ObservableOnSubscribe<GetApprovalRecordResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetApprovalRecordResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return getApprovalRecordResponseObservable;
  }

  /**
   * Same empty completion for the approval-details request.
   */
  @Override public Observable<GetApprovalDetailsResponse> getApprovalDetails(GetApprovalDetailsParams getApprovalDetailsParams) {
    Observable<GetApprovalDetailsResponse> getApprovalDetailsResponseObservable = Observable.create(new ObservableOnSubscribe<GetApprovalDetailsResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetApprovalDetailsResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return getApprovalDetailsResponseObservable;
  }

  /**
   * Editing an approval here emits no response and only completes.
   */
  @Override public Observable<EditApprovalResponse> editApproval(EditApprovalParams editApprovalParams) {
    Observable<EditApprovalResponse> editApprovalResponseObservable = Observable.create(new ObservableOnSubscribe<EditApprovalResponse>() {
      @Override
      public void subscribe(ObservableEmitter<EditApprovalResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return editApprovalResponseObservable;
  }

  /**
   * Last of the stubs. Like the rest, it returns a new cold Observable on each call that completes
   * with no items.
   */
  @Override public Observable<ApprovalCourseDetailsResponse> approvalCourseDetails(ApprovalCourseDetailsParams approvalCourseDetailsParams) {
    Observable<ApprovalCourseDetailsResponse> approvalCourseDetailsResponseObservable = Observable.create(new ObservableOnSubscribe<ApprovalCourseDetailsResponse>() {
      @Override
      public void subscribe(ObservableEmitter<ApprovalCourseDetailsResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return approvalCourseDetailsResponseObservable;
  }
}
