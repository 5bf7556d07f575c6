/*
 * Declares the HomeWork calls, each turning one params object into an RxJava 2 Observable of a
 * response class. Every method has its own params and response classes. getHomework and
 * getHomeworks differ by one letter but use different types, so passing the wrong params fails at
 * compile time rather than silently. Threading, caching and error rules belong to implementations.
 */
package com.solrolor.hopeartsschool.data.source;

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

import io.reactivex.Observable;

/**
 * The HomeWork calls; HomeWorkRepository, its local and its remote data source answer them.
 */
public interface HomeWorkDataSource {

    Observable<DelHomeworkResponse> delHomework(DelHomeworkParams params);

    Observable<EditHomeworkResponse> editHomework(EditHomeworkParams params);

    /**
     * Not the same call as getHomework below: this one uses GetHomeworksParams and
     * GetHomeworksResponse.
     */
    Observable<GetHomeworksResponse> getHomeworks(GetHomeworksParams params);

    Observable<GetHomeworkSaiXuanGoodsListResponse> getHomeworkSaiXuanGoodsList(GetHomeworkSaiXuanGoodsListParams params);

    Observable<GetGoodsWorkListResponse> getGoodsWorkList(GetGoodsWorkListParams params);

    /**
     * GetHomeworkResponse is a separate class from GetHomeworksResponse, so code written for one
     * does not accept the other.
     */
    Observable<GetHomeworkResponse> getHomework(GetHomeworkParams params);

    /**
     * The method name and its types spell HomeWork with a capital W, unlike the other homework
     * methods. Implementations must match this spelling exactly to override it.
     */
    Observable<GetHomeWorkStudentListResponse> getHomeWorkStudentList(GetHomeWorkStudentListParams params);

    Observable<SaveHomeworkResponse> saveHomework(SaveHomeworkParams params);

    Observable<GetAnswerDetailResponse> getAnswerDetail(GetAnswerDetailParams params);

    /**
     * Has its own UpdateAnswerParams and UpdateAnswerResponse. These do not share classes with
     * getAnswerDetail, even though both deal with answers.
     */
    Observable<UpdateAnswerResponse> updateAnswer(UpdateAnswerParams params);
}
