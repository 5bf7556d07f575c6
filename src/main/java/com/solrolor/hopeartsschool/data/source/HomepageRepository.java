/*
 * Provides the home-page menu and release records from a local data source first and a remote one
 * second, behind one lazily created shared instance. Both methods concatenate the local and remote
 * streams, so the remote one is subscribed only after the local one completes empty. firstOrError
 * then cuts the result to a single response or a single error.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.GetReleaseRecordsParams;
import com.solrolor.hopeartsschool.data.model.params.HomePageMenuParams;
import com.solrolor.hopeartsschool.data.model.response.GetReleaseRecordsResponse;
import com.solrolor.hopeartsschool.data.model.response.HomePageMenuResponse;
import com.solrolor.hopeartsschool.data.source.local.HomepageLocalDataSource;
import com.solrolor.hopeartsschool.data.source.remote.HomepageRemoteDataSource;
import com.solrolor.www.lib.data.source.BaseRepository;
import com.solrolor.www.lib.tools.rx.RxTransformerHelper;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class HomepageRepository extends BaseRepository<HomepageLocalDataSource, HomepageRemoteDataSource>
        implements HomepageDataSource {

    public static volatile HomepageRepository instance;

    /**
     * Builds the shared repository on the first call using double-checked locking over the
     * volatile instance field; later calls return it without locking.
     */
    public static HomepageRepository getInstance() {
        if (instance == null) {
            synchronized (HomepageRepository.class) {
                if (instance == null) {
                    instance = new HomepageRepository(
                            HomepageLocalDataSource.getInstance(),
                            HomepageRemoteDataSource.getInstance());
                }
            }
        }
        return instance;
    }


    protected HomepageRepository(HomepageLocalDataSource localDataSource, HomepageRemoteDataSource remoteDataSource) {
        super(localDataSource, remoteDataSource);
    }


    /**
     * A local item wins and the remote request is never subscribed; if both sources complete
     * empty, the subscriber gets NoSuchElementException instead of a menu.
     */
    @Override
    public Observable<HomePageMenuResponse> homePageMenu(HomePageMenuParams params) {
        Observable<HomePageMenuResponse> observable =
                Observable.concat(
                        localDataSource.homePageMenu(params),
                        remoteDataSource.homePageMenu(params)
                                .doOnNext(new Consumer<HomePageMenuResponse>() {
                                    @Override
                                    public void accept(HomePageMenuResponse homePageMenuResponse) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }


    /**
     * A local error ends the chain without trying the remote source, and when local is empty only
     * the first remote item is kept.
     */
    @Override
    public Observable<GetReleaseRecordsResponse> getReleaseRecords(GetReleaseRecordsParams params) {
        Observable<GetReleaseRecordsResponse> observable =
                Observable.concat(
                        localDataSource.getReleaseRecords(params),
                        remoteDataSource.getReleaseRecords(params)
                                .doOnNext(new Consumer<GetReleaseRecordsResponse>() {
                                    @Override
                                    public void accept(GetReleaseRecordsResponse getReleaseRecordsResponse) throws Exception {

                                    }
                                }))
                        .compose(RxTransformerHelper.ioToUI())
                        .firstOrError()
                        .toObservable();

        return observable;
    }
}
