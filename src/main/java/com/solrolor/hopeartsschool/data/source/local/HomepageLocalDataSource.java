/*
 * Supplies the home-page menu and release-record operations through one lazily created instance
 * shared across the process. Each operation returns a cold Observable that, on every subscription,
 * signals completion with no item and no error.
 */
package com.solrolor.hopeartsschool.data.source.local;

import com.solrolor.hopeartsschool.data.model.params.GetReleaseRecordsParams;
import com.solrolor.hopeartsschool.data.model.params.HomePageMenuParams;
import com.solrolor.hopeartsschool.data.model.response.GetReleaseRecordsResponse;
import com.solrolor.hopeartsschool.data.model.response.HomePageMenuResponse;
import com.solrolor.hopeartsschool.data.source.HomepageDataSource;
import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class HomepageLocalDataSource extends BaseLocalDataSource implements HomepageDataSource {
    /**
     * Volatile, so threads that read it without locking see the object fully built by the locked
     * block.
     */
    private static volatile HomepageLocalDataSource  instance = null;

    private HomepageLocalDataSource() {
    }

    public static HomepageLocalDataSource getInstance() {
        if (instance == null) {
            synchronized (HomepageLocalDataSource.class) {
                // Rechecked inside the lock so that two threads which both saw null cannot each
                // create an instance.
                if (instance == null) {
                    instance = new HomepageLocalDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<HomePageMenuResponse> homePageMenu(HomePageMenuParams homePageMenuParams){
        Observable<HomePageMenuResponse> observable = Observable.create(new ObservableOnSubscribe<HomePageMenuResponse>() {
            @Override
            public void subscribe(ObservableEmitter<HomePageMenuResponse> subscriber) throws Exception {
                    // onComplete without an earlier onNext makes the sequence empty; a consumer
                    // that requires one item, such as first(), fails with NoSuchElementException.
                    subscriber.onComplete();
            }
        });
        return  observable;
    }

    @Override
    public Observable<GetReleaseRecordsResponse> getReleaseRecords(GetReleaseRecordsParams getReleaseRecordsParams){
        Observable<GetReleaseRecordsResponse> observable = Observable.create(new ObservableOnSubscribe<GetReleaseRecordsResponse>() {
            @Override
            public void subscribe(ObservableEmitter<GetReleaseRecordsResponse> subscriber) throws Exception {
                    // Completes empty in the same way for release records; toList() downstream
                    // would give an empty list.
                    subscriber.onComplete();
            }
        });
        return  observable;
    }
}
