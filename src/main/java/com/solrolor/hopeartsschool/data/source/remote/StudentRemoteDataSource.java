/*
 * Hands the student list and student condition requests to the ApiService from
 * ApiService.Factory.get() and returns its Observable as is, with no mapping or threading. One
 * lazily created instance is shared through getInstance, and it carries no other state.
 */
package com.solrolor.hopeartsschool.data.source.remote;

import com.solrolor.hopeartsschool.data.model.params.GetStudentListParams;
import com.solrolor.hopeartsschool.data.model.params.StudentConditionParams;
import com.solrolor.hopeartsschool.data.model.response.GetStudentListResponse;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;
import com.solrolor.hopeartsschool.data.service.ApiService;
import com.solrolor.hopeartsschool.data.source.StudentDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * Posts the Student calls to the school's server through the app's one ApiService.
 */
public class StudentRemoteDataSource extends BaseRemoteDataSource implements StudentDataSource {
    /**
     * Volatile, so a thread that passes the unlocked null check in getInstance sees a fully built
     * instance.
     */
    private static volatile StudentRemoteDataSource instance;

    private StudentRemoteDataSource() {
    }

    public static StudentRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (StudentRemoteDataSource.class) {
                // Checked again under the lock, so two threads that both saw null at first still
                // create only one instance.
                if (instance == null) {
                    instance = new StudentRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<GetStudentListResponse> getStudentList(GetStudentListParams params) {
        // The service is fetched from the factory per call rather than kept in a field.
        return ApiService.Factory.get().getStudentList(params);
    }

    @Override
    public Observable<StudentConditionResponse> studentCondition(StudentConditionParams params) {
        return ApiService.Factory.get().studentCondition(params);
    }
}
