/*
 * Serves student list and student condition requests as Observables that deliver one response.
 * Each request tries the local data source first and falls back to the remote one. getInstance
 * builds a single shared repository lazily, and BaseRepository stores its sources as
 * localDataSource and remoteDataSource. Each method chains concat, the ioToUI transformer and
 * firstOrError, so the first item from local-then-remote is the only result.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.GetStudentListParams;
import com.solrolor.hopeartsschool.data.model.params.StudentConditionParams;
import com.solrolor.hopeartsschool.data.model.response.GetStudentListResponse;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.hopeartsschool.data.source.local.StudentLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.StudentRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class StudentRepository extends
        BaseRepository<StudentLocalDataSource, StudentRemoteDataSource> implements StudentDataSource {
    /**
     * Volatile so that getInstance's read outside the lock sees only a fully constructed
     * repository.
     */
    public volatile static StudentRepository instance;

    /**
     * The unlocked check avoids locking once the instance exists; the locked re-check stops a
     * second thread that also saw null from building another one.
     */
    public static StudentRepository getInstance() {
        if (instance == null) {
            synchronized (StudentRepository.class) {
                if (instance == null)
                    instance = new StudentRepository(
                            StudentLocalDataSource.getInstance(),
                            StudentRemoteDataSource.getInstance()
                    );
            }
        }
        return instance;
    }

    protected StudentRepository(StudentLocalDataSource localDataSource, StudentRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }

    /**
     * Example: local emits list A, so A is returned and the remote list is not subscribed. Local
     * completes empty, so remote list B is returned. Both empty, so NoSuchElementException.
     */
    @Override
    public Observable<GetStudentListResponse> getStudentList(GetStudentListParams params) {
        Observable<GetStudentListResponse> getStudentListResponseObservable = Observable.concat(
                localDataSource.getStudentList(params),
                remoteDataSource.getStudentList(params)
                        .doOnNext(new Consumer<GetStudentListResponse>() {
                            @Override
                            public void accept(GetStudentListResponse getStudentListResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<GetStudentListResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return getStudentListResponseObservable;
    }

    /**
     * A local error is delivered to the caller without the remote condition request ever being
     * subscribed.
     */
    @Override
    public Observable<StudentConditionResponse> studentCondition(StudentConditionParams params) {
        Observable<StudentConditionResponse> studentConditionResponseObservable = Observable.concat(
                localDataSource.studentCondition(params),
                remoteDataSource.studentCondition(params)
                        .doOnNext(new Consumer<StudentConditionResponse>() {
                            @Override
                            public void accept(StudentConditionResponse studentConditionResponse) throws Exception {
                            }
                        })
        )
                .compose(RxTransformerHelper.<StudentConditionResponse>ioToUI())
                .firstOrError()
                .toObservable();
        return studentConditionResponseObservable;
    }
}
