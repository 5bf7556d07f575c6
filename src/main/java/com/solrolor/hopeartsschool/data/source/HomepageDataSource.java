package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.GetReleaseRecordsParams;
import com.solrolor.hopeartsschool.data.model.params.HomePageMenuParams;
import com.solrolor.hopeartsschool.data.model.response.GetReleaseRecordsResponse;
import com.solrolor.hopeartsschool.data.model.response.HomePageMenuResponse;

import io.reactivex.Observable;

/**
 * The Homepage calls; HomepageRepository, its local and its remote data source answer them.
 */
public interface HomepageDataSource {

    Observable<HomePageMenuResponse> homePageMenu(HomePageMenuParams params);

    Observable<GetReleaseRecordsResponse> getReleaseRecords(GetReleaseRecordsParams params);
}
