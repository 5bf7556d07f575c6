/*
 * Forwards the class-switching requests of ClassswitchDataSource to the same-named ApiService
 * methods and returns their Observables unchanged. These cover reading course records and class
 * students, and checking, adding and cancelling a switch. A single instance, built on first use by
 * the double-checked getInstance, serves all callers, and no state is kept between calls.
 */
package com.solrolor.hopeartsschool.data.source.remote;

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
import com.solrolor.hopeartsschool.data.service.ApiService;
import com.solrolor.hopeartsschool.data.source.ClassswitchDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * Posts the Classswitch calls to the school's server through the app's one ApiService.
 */
public class ClassswitchRemoteDataSource extends BaseRemoteDataSource implements ClassswitchDataSource {
    /**
     * volatile, so the unlocked null check in getInstance cannot see a half-built object.
     */
    private static volatile ClassswitchRemoteDataSource instance;

    private ClassswitchRemoteDataSource() {
    }

    public static ClassswitchRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (ClassswitchRemoteDataSource.class) {
                // This second check inside the lock stops two racing threads from each building an
                // instance.
                if (instance == null) {
                    instance = new ClassswitchRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<CourseRecordResponse> courseRecord(CourseRecordParams params) {
        return ApiService.Factory.get().courseRecord(params);
    }

    @Override
    public Observable<CancelSwitchResponse> cancelSwitch(CancelSwitchParams params) {
        return ApiService.Factory.get().cancelSwitch(params);
    }

    /**
     * This only wraps the request. No ordering between isCanSwitch and addSwitch is enforced here,
     * so a caller that wants the check first must chain the two calls itself.
     */
    @Override
    public Observable<IsCanSwitchResponse> isCanSwitch(IsCanSwitchParams params) {
        return ApiService.Factory.get().isCanSwitch(params);
    }

    @Override
    public Observable<ClassStudentsResponse> classStudents(ClassStudentsParams params) {
        return ApiService.Factory.get().classStudents(params);
    }

    @Override
    public Observable<AddSwitchResponse> addSwitch(AddSwitchParams params) {
        return ApiService.Factory.get().addSwitch(params);
    }
}
