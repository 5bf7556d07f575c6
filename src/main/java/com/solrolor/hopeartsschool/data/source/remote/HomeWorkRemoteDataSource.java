/*
 * Forwards the homework requests of HomeWorkDataSource to the ApiService methods of the same
 * names. These cover listing, reading, saving, editing and deleting homework, listing students and
 * works, and reading or updating answers. No method transforms its params or the returned
 * Observable, so result handling lies entirely with subscribers. The double-checked getInstance
 * creates a single shared instance lazily.
 */
package com.solrolor.hopeartsschool.data.source.remote;

import com.solrolor.hopeartsschool.data.model.params.DelHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.EditHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.GetAnswerDetailParams;
import com.solrolor.hopeartsschool.data.model.params.GetGoodsWorkListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeWorkStudentListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworkSaiXuanGoodsListParams;
import com.solrolor.hopeartsschool.data.model.params.GetHomeworksParams;
import com.solrolor.hopeartsschool.data.model.params.SaveHomeworkParams;
import com.solrolor.hopeartsschool.data.model.params.UpdateAnswerParams;
import com.solrolor.hopeartsschool.data.model.response.DelHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.EditHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAnswerDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGoodsWorkListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeWorkStudentListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkSaiXuanGoodsListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworksResponse;
import com.solrolor.hopeartsschool.data.model.response.SaveHomeworkResponse;
import com.solrolor.hopeartsschool.data.model.response.UpdateAnswerResponse;
import com.solrolor.hopeartsschool.data.service.ApiService;
import com.solrolor.hopeartsschool.data.source.HomeWorkDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * Posts the HomeWork calls to the school's server through the app's one ApiService.
 */
public class HomeWorkRemoteDataSource extends BaseRemoteDataSource implements HomeWorkDataSource {
    /**
     * volatile, so that threads taking only the unlocked path see a reference published under the
     * lock as fully initialised.
     */
    private static volatile HomeWorkRemoteDataSource instance;

    private HomeWorkRemoteDataSource() {
    }

    public static HomeWorkRemoteDataSource getInstance() {
        // Once an instance exists, this skips the lock entirely.
        if (instance == null) {
            synchronized (HomeWorkRemoteDataSource.class) {
                // The lock serialises first-time creation, and the inner null test keeps it to one
                // instance.
                if (instance == null) {
                    instance = new HomeWorkRemoteDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * delHomework forwards the delete request at once. Nothing here asks for confirmation or
     * updates any list fetched earlier by getHomeworks.
     */
    @Override
    public Observable<DelHomeworkResponse> delHomework(DelHomeworkParams params) {
        return ApiService.Factory.get().delHomework(params);
    }

    @Override
    public Observable<EditHomeworkResponse> editHomework(EditHomeworkParams params) {
        return ApiService.Factory.get().editHomework(params);
    }

    @Override
    public Observable<GetHomeworksResponse> getHomeworks(GetHomeworksParams params) {
        return ApiService.Factory.get().getHomeworks(params);
    }

    /**
     * The filtered goods list and the goods work list are separate calls with separate response
     * types, and neither result is passed to the other here.
     */
    @Override
    public Observable<GetHomeworkSaiXuanGoodsListResponse> getHomeworkSaiXuanGoodsList(GetHomeworkSaiXuanGoodsListParams params) {
        return ApiService.Factory.get().getHomeworkSaiXuanGoodsList(params);
    }

    @Override
    public Observable<GetGoodsWorkListResponse> getGoodsWorkList(GetGoodsWorkListParams params) {
        return ApiService.Factory.get().getGoodsWorkList(params);
    }

    @Override
    public Observable<GetHomeworkResponse> getHomework(GetHomeworkParams params) {
        return ApiService.Factory.get().getHomework(params);
    }

    /**
     * The student list for a homework is fetched fresh on every call.
     */
    @Override
    public Observable<GetHomeWorkStudentListResponse> getHomeWorkStudentList(GetHomeWorkStudentListParams params) {
        return ApiService.Factory.get().getHomeWorkStudentList(params);
    }

    /**
     * saveHomework and editHomework are distinct service calls. Choosing between them is up to the
     * caller, since this class does not check whether a homework already exists.
     */
    @Override
    public Observable<SaveHomeworkResponse> saveHomework(SaveHomeworkParams params) {
        return ApiService.Factory.get().saveHomework(params);
    }

    @Override
    public Observable<GetAnswerDetailResponse> getAnswerDetail(GetAnswerDetailParams params) {
        return ApiService.Factory.get().getAnswerDetail(params);
    }

    /**
     * updateAnswer does not re-read the answer via getAnswerDetail afterwards; callers must
     * request it again to see the change.
     */
    @Override
    public Observable<UpdateAnswerResponse> updateAnswer(UpdateAnswerParams params) {
        return ApiService.Factory.get().updateAnswer(params);
    }
}
