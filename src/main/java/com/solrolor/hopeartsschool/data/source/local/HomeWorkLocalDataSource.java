/*
 * Serves the homework operations from one lazily created instance shared across the process,
 * reached through getInstance. Each operation returns a cold Observable that, on every
 * subscription, signals completion with no item and no error. The class keeps no state besides the
 * instance, so calls can come in any order.
 */
package com.solrolor.hopeartsschool.data.source.local;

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
import com.solrolor.hopeartsschool.data.source.HomeWorkDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class HomeWorkLocalDataSource extends BaseLocalDataSource implements HomeWorkDataSource {
    /**
     * Volatile so a thread that reads a non-null reference outside the lock also sees a fully
     * built object, not a partly initialised one.
     */
    private static volatile HomeWorkLocalDataSource  instance = null;

    /**
     * Private, so getInstance is the only way to obtain an object and at most one exists.
     */
    private HomeWorkLocalDataSource() {
    }

    /**
     * Double-checked locking: once the instance exists, the outer test returns it without taking
     * the lock, so only the first calls pay for synchronisation.
     */
    public static HomeWorkLocalDataSource getInstance() {
        if (instance == null) {
            synchronized (HomeWorkLocalDataSource.class) {
                // Checked again under the lock because two threads can both pass the outer test
                // while it is null, and the second must reuse the first one's object.
                if (instance == null) {
                    instance = new HomeWorkLocalDataSource();
                }
            }
        }
        return instance;
    }


    /**
     * Completes without emitting a response, so a map or flatMap after this call never runs and
     * the completion passes straight through.
     */
    @Override
    public Observable<DelHomeworkResponse> delHomework(DelHomeworkParams delHomeworkParams){
        // Observable.create defers the body until subscription, so building the Observable does no
        // work and each new subscriber runs the body again.
        Observable<DelHomeworkResponse> observable = Observable.create(new ObservableOnSubscribe<DelHomeworkResponse>() {
            @Override
            public void subscribe(ObservableEmitter<DelHomeworkResponse> subscriber) throws Exception {
                // onComplete ends the sequence and disposes the emitter; RxJava drops any later
                // signal on it.
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * A downstream defaultIfEmpty or switchIfEmpty is what would give this empty sequence a value.
     */
    @Override
    public Observable<EditHomeworkResponse> editHomework(EditHomeworkParams editHomeworkParams){
        Observable<EditHomeworkResponse> observable = Observable.create(new ObservableOnSubscribe<EditHomeworkResponse>() {
            @Override
            public void subscribe(ObservableEmitter<EditHomeworkResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * Collecting this list query with toList() yields an empty list, because completion arrives
     * after zero items.
     */
    @Override
    public Observable<GetHomeworksResponse> getHomeworks(GetHomeworksParams getHomeworksParams){
        Observable<GetHomeworksResponse> observable = Observable.create(new ObservableOnSubscribe<GetHomeworksResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetHomeworksResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * No GetHomeworkSaiXuanGoodsListResponse is ever emitted; subscribers receive only the
     * terminal completion.
     */
    @Override
    public Observable<GetHomeworkSaiXuanGoodsListResponse> getHomeworkSaiXuanGoodsList(GetHomeworkSaiXuanGoodsListParams goodsListParams){
        Observable<GetHomeworkSaiXuanGoodsListResponse> observable = Observable.create(new ObservableOnSubscribe<GetHomeworkSaiXuanGoodsListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetHomeworkSaiXuanGoodsListResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * Inside a concat, this empty completion makes concat subscribe the next source.
     */
    @Override
    public Observable<GetGoodsWorkListResponse> getGoodsWorkList(GetGoodsWorkListParams goodsWorkListParams){
        Observable<GetGoodsWorkListResponse> observable = Observable.create(new ObservableOnSubscribe<GetGoodsWorkListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetGoodsWorkListResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * Zipped with another source it produces no pairs, since zip completes once this input ends
     * empty.
     */
    @Override
    public Observable<GetHomeworkResponse> getHomework(GetHomeworkParams getHomeworkParams){
        Observable<GetHomeworkResponse> observable = Observable.create(new ObservableOnSubscribe<GetHomeworkResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetHomeworkResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * Not cached: each subscription reruns the body, which completes on the subscribing thread
     * unless subscribeOn moves it.
     */
    @Override
    public Observable<GetHomeWorkStudentListResponse> getHomeWorkStudentList(GetHomeWorkStudentListParams getHomeWorkStudentListParams){
        Observable<GetHomeWorkStudentListResponse> observable = Observable.create(new ObservableOnSubscribe<GetHomeWorkStudentListResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetHomeWorkStudentListResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * Observable.create would route an exception thrown here to onError, but this body only
     * completes.
     */
    @Override
    public Observable<SaveHomeworkResponse> saveHomework(SaveHomeworkParams saveHomeworkParams){
        Observable<SaveHomeworkResponse> observable = Observable.create(new ObservableOnSubscribe<SaveHomeworkResponse>() {
            @Override
            public void subscribe(ObservableEmitter<SaveHomeworkResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * blockingLast with a default returns that default here, as no item precedes completion.
     */
    @Override
    public Observable<GetAnswerDetailResponse> getAnswerDetail(GetAnswerDetailParams getAnswerDetailParams){
        Observable<GetAnswerDetailResponse> observable = Observable.create(new ObservableOnSubscribe<GetAnswerDetailResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetAnswerDetailResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }

    /**
     * Merged with other sources it adds no items, and the merge ends when the remaining sources
     * end.
     */
    @Override
    public Observable<UpdateAnswerResponse> updateAnswer(UpdateAnswerParams updateAnswerParams){
        Observable<UpdateAnswerResponse> observable = Observable.create(new ObservableOnSubscribe<UpdateAnswerResponse>() {
            @Override
            public void subscribe(ObservableEmitter<UpdateAnswerResponse> subscriber) throws Exception {
                subscriber.onComplete();
            }
        });
        return  observable;
    }
}
