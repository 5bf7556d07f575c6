/*
 * Declares the Makeup calls, each mapping one params object to an RxJava 2 Observable of a
 * response class. No method here shares a params or response type with another.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.AddMakeUpParams;
import com.solrolor.hopeartsschool.data.model.params.GetStudentFilterParams;
import com.solrolor.hopeartsschool.data.model.params.MakeUpHistoryParams;
import com.solrolor.hopeartsschool.data.model.params.MissedListParams;
import com.solrolor.hopeartsschool.data.model.response.AddMakeUpResponse;
import com.solrolor.hopeartsschool.data.model.response.GetStudentFilterResponse;
import com.solrolor.hopeartsschool.data.model.response.MakeUpHistoryResponse;
import com.solrolor.hopeartsschool.data.model.response.MissedListResponse;

import io.reactivex.Observable;

/**
 * The Makeup calls; MakeupRepository, its local and its remote data source answer them.
 */
public interface MakeupDataSource {

    Observable<MissedListResponse> missedList(MissedListParams params);

    Observable<AddMakeUpResponse> addMakeUp(AddMakeUpParams params);

    /**
     * Because the result is an Observable, it may deliver zero, one or many items before
     * completing. The interface does not fix the count.
     */
    Observable<GetStudentFilterResponse> getStudentFilter(GetStudentFilterParams params);

    Observable<MakeUpHistoryResponse> makeUpHistory(MakeUpHistoryParams params);
}
