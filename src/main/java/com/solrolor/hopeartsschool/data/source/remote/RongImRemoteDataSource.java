/*
 * Each data-source call is forwarded unchanged to the ApiService that ApiService.Factory.get()
 * returns, and the Observable that service builds goes straight back to the caller. No mapping,
 * caching or thread choice happens here, so subscribers pick their own schedulers and handle
 * errors themselves. One shared instance is handed out by getInstance. The class keeps no state
 * besides that instance, so its calls need no order between them.
 */
package com.solrolor.hopeartsschool.data.source.remote;

import com.solrolor.hopeartsschool.data.model.params.AddMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.params.EditMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.params.GetGroupListParams;
import com.solrolor.hopeartsschool.data.model.params.GetMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.params.GetOrganizationParams;
import com.solrolor.hopeartsschool.data.model.params.GetRongTokenParams;
import com.solrolor.hopeartsschool.data.model.params.GetSystemMessageParams;
import com.solrolor.hopeartsschool.data.model.params.GetUnreadTotalParams;
import com.solrolor.hopeartsschool.data.model.params.QueryGroupUserParams;
import com.solrolor.hopeartsschool.data.model.params.SynGroupUserParams;
import com.solrolor.hopeartsschool.data.model.response.AddMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.model.response.EditMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetGroupListResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetOrganizationResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRongTokenResponse;
import com.solrolor.hopeartsschool.data.model.response.GetSystemMessageResponse;
import com.solrolor.hopeartsschool.data.model.response.GetUnreadTotalResponse;
import com.solrolor.hopeartsschool.data.model.response.QueryGroupUserResponse;
import com.solrolor.hopeartsschool.data.model.response.SynGroupUserResponse;
import com.solrolor.hopeartsschool.data.service.ApiService;
import com.solrolor.hopeartsschool.data.source.RongImDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * Posts the RongIm calls to the school's server through the app's one ApiService.
 */
public class RongImRemoteDataSource extends BaseRemoteDataSource implements RongImDataSource {
    /**
     * Marked volatile so that the double-checked locking in getInstance works: a thread that reads
     * a non-null value outside the lock also sees a fully constructed object.
     */
    private static volatile RongImRemoteDataSource instance;

    /**
     * The constructor is private, so getInstance is the only way to get an object of this class.
     */
    private RongImRemoteDataSource() {
    }

    public static RongImRemoteDataSource getInstance() {
        // This first check lets every call after the first return without taking the lock.
        if (instance == null) {
            synchronized (RongImRemoteDataSource.class) {
                // The check runs again inside the lock. Suppose two threads both found null above:
                // the second one to enter then finds the first one's object and does not build a
                // second.
                if (instance == null) {
                    instance = new RongImRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<GetSystemMessageResponse> getSystemMessage(GetSystemMessageParams params) {
        // The service is looked up through the factory on every call and never stored in a field,
        // so this class holds no reference to it between calls.
        return ApiService.Factory.get().getSystemMessage(params);
    }

    @Override
    public Observable<GetUnreadTotalResponse> getUnreadTotal(GetUnreadTotalParams params) {
        return ApiService.Factory.get().getUnreadTotal(params);
    }

    @Override
    public Observable<GetRongTokenResponse> getRongToken(GetRongTokenParams params) {
        return ApiService.Factory.get().getRongToken(params);
    }

    @Override
    public Observable<GetMyAcquaintancesResponse> getMyAcquaintances(GetMyAcquaintancesParams params) {
        return ApiService.Factory.get().getMyAcquaintances(params);
    }

    @Override
    public Observable<EditMyAcquaintancesResponse> editMyAcquaintances(EditMyAcquaintancesParams params) {
        return ApiService.Factory.get().editMyAcquaintances(params);
    }

    @Override
    public Observable<GetGroupListResponse> getGroupList(GetGroupListParams params) {
        return ApiService.Factory.get().getGroupList(params);
    }

    @Override
    public Observable<GetOrganizationResponse> getOrganization(GetOrganizationParams params) {
        return ApiService.Factory.get().getOrganization(params);
    }

    @Override
    public Observable<AddMyAcquaintancesResponse> addMyAcquaintances(AddMyAcquaintancesParams params) {
        return ApiService.Factory.get().addMyAcquaintances(params);
    }

    @Override
    public Observable<QueryGroupUserResponse> queryGroupUser(QueryGroupUserParams params) {
        return ApiService.Factory.get().queryGroupUser(params);
    }

    @Override
    public Observable<SynGroupUserResponse> synGroupUser(SynGroupUserParams params) {
        return ApiService.Factory.get().synGroupUser(params);
    }
}
