/*
 * Supplies the student-list and student-condition operations from one lazily created instance
 * shared across the process. Each method returns a cold Observable that completes on every
 * subscription without emitting an item or an error.
 */
package com.solrolor.hopeartsschool.data.source.local;

import com.solrolor.hopeartsschool.data.model.params.GetStudentListParams;
import com.solrolor.hopeartsschool.data.model.params.StudentConditionParams;
import com.solrolor.hopeartsschool.data.model.response.GetStudentListResponse;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.hopeartsschool.data.source.StudentDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class StudentLocalDataSource extends BaseLocalDataSource implements StudentDataSource {
    /**
     * Volatile so the reference written under the lock is seen fully built by threads that read it
     * without locking.
     */
    private static volatile StudentLocalDataSource  instance = null;

    private StudentLocalDataSource() {
    }

    public static StudentLocalDataSource getInstance() {
        if (instance == null) {
            synchronized (StudentLocalDataSource.class) {
                // Rechecked under the lock so threads that both saw null on the outer test cannot
                // build two instances.
                if (instance == null) {
                    instance = new StudentLocalDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * A subscriber receives onComplete only; toList() downstream yields an empty student list.
     */
    @Override
    public Observable<GetStudentListResponse> getStudentList(GetStudentListParams getStudentListParams){
        Observable<GetStudentListResponse> observable = Observable.create(new ObservableOnSubscribe<GetStudentListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetStudentListResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * No StudentConditionResponse is emitted; first() downstream would end in
     * NoSuchElementException.
     */
    @Override
    public Observable<StudentConditionResponse> studentCondition(StudentConditionParams studentConditionParams){
        Observable<StudentConditionResponse> observable = Observable.create(new ObservableOnSubscribe<StudentConditionResponse>() {
            @Override
            public void subscribe(ObservableEmitter<StudentConditionResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }
}
