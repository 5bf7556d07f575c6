package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.GetStudentListParams;
import com.solrolor.hopeartsschool.data.model.params.StudentConditionParams;
import com.solrolor.hopeartsschool.data.model.response.GetStudentListResponse;
import com.solrolor.hopeartsschool.data.model.response.StudentConditionResponse;

import io.reactivex.Observable;

/**
 * The Student calls; StudentRepository, its local and its remote data source answer them.
 */
public interface StudentDataSource {

    Observable<GetStudentListResponse> getStudentList(GetStudentListParams params);

    Observable<StudentConditionResponse> studentCondition(StudentConditionParams params);
}
