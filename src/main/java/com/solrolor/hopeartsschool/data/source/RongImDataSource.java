/*
 * Declares the RongIm calls, each sending one params object and returning an RxJava 2 Observable
 * of a response class used by no other method here. The interface imposes no call order or
 * dependency between methods. Threading, caching and error handling are set by the implementing
 * class.
 */
package com.solrolor.hopeartsschool.data.source;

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

import io.reactivex.Observable;

/**
 * The RongIm calls; RongImRepository, its local and its remote data source answer them.
 */
public interface RongImDataSource {

    Observable<GetSystemMessageResponse> getSystemMessage(GetSystemMessageParams params);

    Observable<GetUnreadTotalResponse> getUnreadTotal(GetUnreadTotalParams params);

    Observable<GetRongTokenResponse> getRongToken(GetRongTokenParams params);

    Observable<GetMyAcquaintancesResponse> getMyAcquaintances(GetMyAcquaintancesParams params);

    /**
     * Editing uses EditMyAcquaintancesParams, a different class from the one addMyAcquaintances
     * takes, so the add and edit request shapes can change independently.
     */
    Observable<EditMyAcquaintancesResponse> editMyAcquaintances(EditMyAcquaintancesParams params);

    Observable<GetGroupListResponse> getGroupList(GetGroupListParams params);

    Observable<GetOrganizationResponse> getOrganization(GetOrganizationParams params);

    /**
     * Has its own params and response classes, separate from the edit and get calls that share the
     * MyAcquaintances name.
     */
    Observable<AddMyAcquaintancesResponse> addMyAcquaintances(AddMyAcquaintancesParams params);

    /**
     * queryGroupUser and synGroupUser each have distinct params and response types, so one request
     * class cannot be passed to the other.
     */
    Observable<QueryGroupUserResponse> queryGroupUser(QueryGroupUserParams params);

    Observable<SynGroupUserResponse> synGroupUser(SynGroupUserParams params);
}
