/*
 * Forwards the two homepage requests, for the menu and the release records, to the ApiService
 * methods of the same names and returns their Observables unchanged; one lazily built instance
 * serves all callers.
 */
package com.solrolor.hopeartsschool.data.source.remote;

import com.solrolor.hopeartsschool.data.model.params.GetReleaseRecordsParams;
import com.solrolor.hopeartsschool.data.model.params.HomePageMenuParams;
import com.solrolor.hopeartsschool.data.model.response.GetReleaseRecordsResponse;
import com.solrolor.hopeartsschool.data.model.response.HomePageMenuResponse;
import com.solrolor.hopeartsschool.data.service.ApiService;
import com.solrolor.hopeartsschool.data.source.HomepageDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * Posts the Homepage calls to the school's server through the app's one ApiService.
 */
public class HomepageRemoteDataSource extends BaseRemoteDataSource implements HomepageDataSource {
    /**
     * volatile pairs with the double-checked lock in getInstance, so other threads never see a
     * partly built instance.
     */
    private static volatile HomepageRemoteDataSource instance;

    private HomepageRemoteDataSource() {
    }

    public static HomepageRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (HomepageRemoteDataSource.class) {
                // The second null test under the lock keeps concurrent first calls from creating
                // two instances.
                if (instance == null) {
                    instance = new HomepageRemoteDataSource();
                }
            }
        }
        return instance;
    }

    /**
     * The menu is fetched anew on each call; nothing is cached here.
     */
    @Override
    public Observable<HomePageMenuResponse> homePageMenu(HomePageMenuParams params) {
        return ApiService.Factory.get().homePageMenu(params);
    }

    @Override
    public Observable<GetReleaseRecordsResponse> getReleaseRecords(GetReleaseRecordsParams params) {
        return ApiService.Factory.get().getReleaseRecords(params);
    }
}
