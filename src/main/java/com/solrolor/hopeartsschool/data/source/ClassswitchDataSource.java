/*
 * Declares the Classswitch calls, each mapping one params object to an RxJava 2 Observable of a
 * response class. No two calls here share a params or response class, so each can change shape on
 * its own. Threading and caching are left to implementers.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.AddSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.CancelSwitchParams;
import com.solrolor.hopeartsschool.data.model.params.ClassStudentsParams;
import com.solrolor.hopeartsschool.data.model.params.CourseRecordParams;
import com.solrolor.hopeartsschool.data.model.params.IsCanSwitchParams;
import com.solrolor.hopeartsschool.data.model.response.AddSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.CancelSwitchResponse;
import com.solrolor.hopeartsschool.data.model.response.ClassStudentsResponse;
import com.solrolor.hopeartsschool.data.model.response.CourseRecordResponse;
import com.solrolor.hopeartsschool.data.model.response.IsCanSwitchResponse;

import io.reactivex.Observable;

/**
 * The Classswitch calls; ClassswitchRepository, its local and its remote data source answer them.
 */
public interface ClassswitchDataSource {

    Observable<CourseRecordResponse> courseRecord(CourseRecordParams params);

    Observable<CancelSwitchResponse> cancelSwitch(CancelSwitchParams params);

    /**
     * An RxJava 2 Observable may not emit null. An implementation with no answer must complete
     * empty or signal onError instead.
     */
    Observable<IsCanSwitchResponse> isCanSwitch(IsCanSwitchParams params);

    Observable<ClassStudentsResponse> classStudents(ClassStudentsParams params);

    Observable<AddSwitchResponse> addSwitch(AddSwitchParams params);
}
