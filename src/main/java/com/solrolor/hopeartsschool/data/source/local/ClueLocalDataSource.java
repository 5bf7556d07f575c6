/*
 * Provides the local half of the clue data-source contract. Every request method returns a cold
 * RxJava Observable that signals onComplete on subscription and emits no response. The one shared
 * instance is reached through getInstance, which builds it lazily under double-checked locking. No
 * method reads its parameter or any stored state, so each call gives the same result for any
 * argument, null included. Subscribers see only completion, never onNext or onError. Operators
 * that demand an item, such as single or blockingFirst, therefore fail with an error on these
 * streams.
 */
package com.solrolor.hopeartsschool.data.source.local;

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
import com.solrolor.hopeartsschool.data.source.ClueDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Inherits from BaseLocalDataSource and implements ClueDataSource. Every interface method here
 * answers with an empty, completing stream instead of data.
 */
public class ClueLocalDataSource extends BaseLocalDataSource implements ClueDataSource {
  /**
   * volatile ensures that a thread reading a non-null reference also sees the fully built object.
   * Without it, the unlocked first check in getInstance could observe a partly constructed
   * instance.
   */
  private static volatile ClueLocalDataSource instance;

  /**
   * The private constructor means getInstance is the only way to obtain an object, which keeps a
   * single instance per class loader.
   */
  private ClueLocalDataSource() {
  }

  /**
   * Returns the lazily created singleton. Repeated calls, from any thread, return the same
   * reference.
   */
  public static ClueLocalDataSource getInstance() {
    // This first, unsynchronized check lets every call after creation skip the lock entirely.
    if (instance == null) {
      // Locking on the class object serializes only the rare first-creation race.
      synchronized (ClueLocalDataSource.class) {
        // Re-checked under the lock. If two threads both saw null above, the second to enter finds
        // the first one's instance and does not build another.
        if (instance == null) {
          instance = new ClueLocalDataSource();
        }
      }
    }
    // Non-null here on every path, because either check failing leads past the assignment.
    return instance;
  }

  /**
   * Resolves to an empty, completed stream whatever getSchoolParams holds.
   */
  @Override public Observable<GetSchoolResponse> getSchool(GetSchoolParams getSchoolParams) {
    Observable<GetSchoolResponse> getSchoolResponseObservable = Observable.create(new ObservableOnSubscribe<GetSchoolResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetSchoolResponse> e) throws Exception {
        // Completes with no onNext. A new emitter is created for each subscriber, so each one gets
        // this same empty completion, delivered synchronously on the subscribing thread unless the
        // caller applies subscribeOn.
        e.onComplete();
      }
    });
    // Building the Observable does no work. The subscribe body runs only when someone subscribes,
    // and again for every later subscription.
    return getSchoolResponseObservable;
  }

  /**
   * Same empty completion as getSchool. toList on this stream yields an empty list rather than an
   * error.
   */
  @Override public Observable<GetRelationResponse> getRelation(GetRelationParams getRelationParams) {
    Observable<GetRelationResponse> getRelationResponseObservable = Observable.create(new ObservableOnSubscribe<GetRelationResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetRelationResponse> e) throws Exception {
        // onComplete ends the sequence, and the emitter ignores any signal sent after it.
        e.onComplete();
      }
    });
    return getRelationResponseObservable;
  }

  /**
   * Same empty completion. A subscriber's onNext is never called, so a default for grades must
   * come from the caller, for example through defaultIfEmpty.
   */
  @Override public Observable<GetGradesResponse> getGrades(GetGradesParams getGradesParams) {
    Observable<GetGradesResponse> getGradesResponseObservable = Observable.create(new ObservableOnSubscribe<GetGradesResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetGradesResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return getGradesResponseObservable;
  }

  /**
   * Same empty, completing stream; getAreaParams has no effect on it.
   */
  @Override public Observable<GetAreaResponse> getArea(GetAreaParams getAreaParams) {
    Observable<GetAreaResponse> getAreaResponseObservable = Observable.create(new ObservableOnSubscribe<GetAreaResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetAreaResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return getAreaResponseObservable;
  }

  /**
   * The parameter is final, so the anonymous subscriber could read it. The body does not, so the
   * outcome is the same as for the non-final methods.
   */
  @Override public Observable<GetChannelResponse> getChannel(final GetChannelParams getChannelParams) {
    Observable<GetChannelResponse> getChannelResponseObservable = Observable.create(new ObservableOnSubscribe<GetChannelResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetChannelResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return getChannelResponseObservable;
  }

  /**
   * An add request here stores nothing and returns no AddClueResponse; the stream only completes.
   */
  @Override public Observable<AddClueResponse> addClue(final AddClueParams addClueParams) {
    Observable<AddClueResponse> addClueResponseObservable = Observable.create(new ObservableOnSubscribe<AddClueResponse>() {
      @Override
      public void subscribe(ObservableEmitter<AddClueResponse> e) throws Exception {
        // Completion without an item is the whole result, even though addClueParams was supplied.
        e.onComplete();
      }
    });
    return addClueResponseObservable;
  }

  /**
   * Same pattern. The stream completes empty for any resourceManageParams.
   */
  @Override
  public Observable<ResourceManageResponse> resourceManage(ResourceManageParams resourceManageParams) {
    Observable<ResourceManageResponse> resourceManageResponseObservable = Observable.create(new ObservableOnSubscribe<ResourceManageResponse>() {
      @Override
      public void subscribe(ObservableEmitter<ResourceManageResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return resourceManageResponseObservable;
  }

  /**
   * This overload takes a GetClassParams argument, so it does not clash with Object.getClass(); it
   * returns the same empty completion.
   */
  @Override public Observable<GetClassResponse> getClass(GetClassParams getClassParams) {
    Observable<GetClassResponse> getClassResponseObservable = Observable.create(new ObservableOnSubscribe<GetClassResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetClassResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return getClassResponseObservable;
  }

  /**
   * Completes without a list response. first() on it would signal NoSuchElementException, while
   * firstElement() would just complete.
   */
  @Override public Observable<ResourceListResponse> resourceList(ResourceListParams resourceListParams) {
    Observable<ResourceListResponse> resourceListResponseObservable = Observable.create(new ObservableOnSubscribe<ResourceListResponse>() {
      @Override
      public void subscribe(ObservableEmitter<ResourceListResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return resourceListResponseObservable;
  }

  /**
   * Same empty, completing stream for searchConditionParams.
   */
  @Override public Observable<SearchConditionResponse> searchCondition(SearchConditionParams searchConditionParams) {
    Observable<SearchConditionResponse> searchConditionResponseObservable = Observable.create(new ObservableOnSubscribe<SearchConditionResponse>() {
      @Override
      public void subscribe(ObservableEmitter<SearchConditionResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return searchConditionResponseObservable;
  }

  /**
   * No detail response is ever emitted. The subscriber goes straight from subscribe to onComplete.
   */
  @Override public Observable<ClueDetailResponse> clueDetail(ClueDetailParams clueDetailParams) {
    Observable<ClueDetailResponse> clueDetailResponseObservable = Observable.create(new ObservableOnSubscribe<ClueDetailResponse>() {
      @Override
      public void subscribe(ObservableEmitter<ClueDetailResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return clueDetailResponseObservable;
  }

  /**
   * The final parameter is captured by nothing. The save request emits no response and only
   * completes.
   */
  @Override
  public Observable<SaveDefaultContactResponse> saveDefaultContact(final SaveDefaultContactParams saveDefaultContactParams) {
    Observable<SaveDefaultContactResponse> saveDefaultContactResponseObservable = Observable.create(new ObservableOnSubscribe<SaveDefaultContactResponse>() {
      @Override
      public void subscribe(ObservableEmitter<SaveDefaultContactResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return saveDefaultContactResponseObservable;
  }

  /**
   * Same empty completion. Repeated subscriptions each rerun the body and complete again.
   */
  @Override
  public Observable<GetContactRecordResponse> getContactRecord(GetContactRecordParams getContactRecordParams) {
    Observable<GetContactRecordResponse> getContactRecordResponseObservable = Observable.create(new ObservableOnSubscribe<GetContactRecordResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetContactRecordResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return getContactRecordResponseObservable;
  }

  /**
   * An edit request here changes nothing and emits no EditClueResponse before completing.
   */
  @Override public Observable<EditClueResponse> editClue(final EditClueParams editClueParams) {
    Observable<EditClueResponse> editClueResponseObservable = Observable.create(new ObservableOnSubscribe<EditClueResponse>() {
      @Override
      public void subscribe(ObservableEmitter<EditClueResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return editClueResponseObservable;
  }

  /**
   * Same empty, completing stream for any getCallStatusParams.
   */
  @Override public Observable<GetCallStatusResponse> getCallStatus(GetCallStatusParams getCallStatusParams) {
    Observable<GetCallStatusResponse> getCallStatusResponseObservable = Observable.create(new ObservableOnSubscribe<GetCallStatusResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetCallStatusResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return getCallStatusResponseObservable;
  }

  /**
   * Same pattern. The result does not vary with getTargetParams.
   */
  @Override
  public Observable<GetTargetResponse> getTarget(GetTargetParams getTargetParams) {
    Observable<GetTargetResponse> getTargetResponseObservable = Observable.create(new ObservableOnSubscribe<GetTargetResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetTargetResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return getTargetResponseObservable;
  }

  /**
   * Completes immediately with no campus response.
   */
  @Override public Observable<GetCampusResponse> getCampus(GetCampusParams getCampusParams) {
    Observable<GetCampusResponse> getCampusResponseObservable = Observable.create(new ObservableOnSubscribe<GetCampusResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetCampusResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return getCampusResponseObservable;
  }

  /**
   * Same empty completion for the audition-class request.
   */
  @Override
  public Observable<GetAuditionClassResponse> getAuditionClass(GetAuditionClassParams getAuditionClassParams) {
    Observable<GetAuditionClassResponse> getAuditionClassResponseObservable = Observable.create(new ObservableOnSubscribe<GetAuditionClassResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetAuditionClassResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return getAuditionClassResponseObservable;
  }

  /**
   * Same empty completion for the audition-lesson request.
   */
  @Override
  public Observable<GetAuditionLessonResponse> getAuditionLesson(GetAuditionLessonParams getAuditionLessonParams) {
    Observable<GetAuditionLessonResponse> getAuditionLessonResponseObservable = Observable.create(new ObservableOnSubscribe<GetAuditionLessonResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetAuditionLessonResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return getAuditionLessonResponseObservable;
  }

  /**
   * Emits no latest-lesson response. isEmpty() applied to this stream yields true.
   */
  @Override
  public Observable<GetLatestLessonResponse> getLatestLesson(GetLatestLessonParams getLatestLessonParams) {
    Observable<GetLatestLessonResponse> getLatestLessonResponseObservable = Observable.create(new ObservableOnSubscribe<GetLatestLessonResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetLatestLessonResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return getLatestLessonResponseObservable;
  }

  /**
   * Adding a record here emits no AddRecordResponse and only completes.
   */
  @Override public Observable<AddRecordResponse> addRecord(AddRecordParams addRecordParams) {
    Observable<AddRecordResponse> addRecordResponseObservable = Observable.create(new ObservableOnSubscribe<AddRecordResponse>() {
      @Override
      public void subscribe(ObservableEmitter<AddRecordResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return addRecordResponseObservable;
  }

  /**
   * Same empty completion for any classFilterParams.
   */
  @Override public Observable<ClassFilterResponse> classFilter(ClassFilterParams classFilterParams) {
    Observable<ClassFilterResponse> classFilterResponseObservable = Observable.create(new ObservableOnSubscribe<ClassFilterResponse>() {
      @Override
      public void subscribe(ObservableEmitter<ClassFilterResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return classFilterResponseObservable;
  }

  /**
   * Same empty, completing stream for the course request.
   */
  @Override public Observable<GetCourseResponse> getCourse(GetCourseParams getCourseParams) {
    Observable<GetCourseResponse> getCourseResponseObservable = Observable.create(new ObservableOnSubscribe<GetCourseResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetCourseResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return getCourseResponseObservable;
  }

  /**
   * Same empty completion for the classification request.
   */
  @Override public Observable<GetClassificationResponse> getClassification(GetClassificationParams getClassificationParams) {
    Observable<GetClassificationResponse> getClassificationResponseObservable = Observable.create(new ObservableOnSubscribe<GetClassificationResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetClassificationResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return getClassificationResponseObservable;
  }

  /**
   * Same empty completion for the apply-state request.
   */
  @Override public Observable<GetApplyStateResponse> getApplyState(GetApplyStateParams getApplyStateParams) {
    Observable<GetApplyStateResponse> getApplyStateResponseObservable = Observable.create(new ObservableOnSubscribe<GetApplyStateResponse>() {
      @Override
      public void subscribe(ObservableEmitter<GetApplyStateResponse> e) throws Exception {
        e.onComplete();
      }
    });
    return getApplyStateResponseObservable;
  }

  /**
   * The dial-out request emits no DialoutResponse. The stream only completes, regardless of the
   * final dialoutParams.
   */
  @Override public Observable<DialoutResponse> dialout(final DialoutParams dialoutParams) {
    Observable<DialoutResponse> dialoutResponseObservable = Observable.create(new ObservableOnSubscribe<DialoutResponse>() {
      @Override
      public void subscribe(ObservableEmitter<DialoutResponse> e) throws Exception {
        // Last signal for this stream; nothing is emitted before it.
        e.onComplete();
      }
    });
    return dialoutResponseObservable;
  }
}
