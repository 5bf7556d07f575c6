package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.ModifyPhoneParams;
import com.solrolor.hopeartsschool.data.model.params.ModifyUserInfoParams;
import com.solrolor.hopeartsschool.data.model.response.ModifyPhoneResponse;
import com.solrolor.hopeartsschool.data.model.response.ModifyUserInfoResponse;

import io.reactivex.Observable;

/**
 * The UserInfo calls; UserInfoRepository, its local and its remote data source answer them.
 */
public interface UserInfoDataSource {

    Observable<ModifyPhoneResponse> modifyPhone(ModifyPhoneParams params);

    Observable<ModifyUserInfoResponse> modifyUserInfo(ModifyUserInfoParams params);
}
