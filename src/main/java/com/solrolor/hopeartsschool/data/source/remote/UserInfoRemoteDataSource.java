/*
 * Sends the phone-change and user-info-change requests to the ApiService from
 * ApiService.Factory.get() and passes its Observable back untouched. Subscribers choose threads
 * and handle errors themselves. A single shared instance comes from getInstance.
 */
package com.solrolor.hopeartsschool.data.source.remote;

import com.solrolor.hopeartsschool.data.model.params.ModifyPhoneParams;
import com.solrolor.hopeartsschool.data.model.params.ModifyUserInfoParams;
import com.solrolor.hopeartsschool.data.model.response.ModifyPhoneResponse;
import com.solrolor.hopeartsschool.data.model.response.ModifyUserInfoResponse;
import com.solrolor.hopeartsschool.data.service.ApiService;
import com.solrolor.hopeartsschool.data.source.UserInfoDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * Posts the UserInfo calls to the school's server through the app's one ApiService.
 */
public class UserInfoRemoteDataSource extends BaseRemoteDataSource implements UserInfoDataSource {
    /**
     * Volatile, for the double-checked locking in getInstance: an unlocked read never sees a
     * half-built object.
     */
    private static volatile UserInfoRemoteDataSource instance;

    private UserInfoRemoteDataSource() {
    }

    public static UserInfoRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (UserInfoRemoteDataSource.class) {
                // Checked a second time inside the lock, so threads that raced past the first
                // check still create only one instance.
                if (instance == null) {
                    instance = new UserInfoRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<ModifyPhoneResponse> modifyPhone(ModifyPhoneParams params) {
        // Looks the service up again on each call; nothing is cached here.
        return ApiService.Factory.get().modifyPhone(params);
    }

    @Override
    public Observable<ModifyUserInfoResponse> modifyUserInfo(ModifyUserInfoParams params) {
        return ApiService.Factory.get().modifyUserInfo(params);
    }
}
