/*
 * Forwards the make-up lesson requests of MakeupDataSource to the ApiService methods of the same
 * names. These cover listing missed lessons, adding a make-up, filtering students and reading
 * make-up history. Each returns the service's Observable untouched, and the params go through as
 * given. One instance, created on first use by the double-checked getInstance, is shared by all
 * callers.
 */
package com.solrolor.hopeartsschool.data.source.remote;

import com.solrolor.hopeartsschool.data.model.params.AddMakeUpParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentFilterParams;
import com.solrolor.hopeartsschool.data.model.params.MakeUpHistoryParams;
import com.solrolor.hopeartsschool.data.model.params.MissedListParams;
import com.solrolor.hopeartsschool.data.model.response.AddMakeUpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentFilterResponse;
import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;
import com.solrolor.hopeartsschool.data.service.ApiService;
import com.solrolor.hopeartsschool.data.source.MakeupDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * Posts the Makeup calls to the school's server through the app's one ApiService.
 */
public class MakeupRemoteDataSource extends BaseRemoteDataSource implements MakeupDataSource {
    /**
     * volatile keeps the unlocked read in getInstance from seeing the reference before
     * construction completes.
     */
    private static volatile MakeupRemoteDataSource instance;

    private MakeupRemoteDataSource() {
    }

    public static MakeupRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (MakeupRemoteDataSource.class) {
                // Rechecked while the lock is held, so two threads racing past the first check
                // still produce one instance.
                if (instance == null) {
                    instance = new MakeupRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<MissedListResponse> missedList(MissedListParams params) {
        return ApiService.Factory.get().missedList(params);
    }

    /**
     * addMakeUp does not refresh missedList or makeUpHistory; callers must fetch them again to see
     * the new entry.
     */
    @Override
    public Observable<AddMakeUpResponse> addMakeUp(AddMakeUpParams params) {
        return ApiService.Factory.get().addMakeUp(params);
    }

    @Override
    public Observable<GetStudentFilterResponse> getStudentFilter(GetStudentFilterParams params) {
        return ApiService.Factory.get().getStudentFilter(params);
    }

    @Override
    public Observable<MakeUpHistoryResponse> makeUpHistory(MakeUpHistoryParams params) {
        return ApiService.Factory.get().makeUpHistory(params);
    }
}
