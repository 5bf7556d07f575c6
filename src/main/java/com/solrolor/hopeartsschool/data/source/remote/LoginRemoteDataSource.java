/*
 * Forwards the sign-in requests of LoginDataSource to the same-named ApiService methods and
 * returns their Observables untouched. These cover getting and checking a verification code,
 * resetting a password and logging in. The class holds no session or token itself; it is a lazily
 * created shared instance reached through getInstance.
 */
package com.solrolor.hopeartsschool.data.source.remote;

import com.solrolor.hopeartsschool.data.model.params.CheckCodeParams;
import com.solrolor.hopeartsschool.data.model.params.GetVerifyCodeParams;
import com.solrolor.hopeartsschool.data.model.params.LoginParams;
import com.solrolor.hopeartsschool.data.model.params.ResetPwdParams;
import com.solrolor.hopeartsschool.data.model.response.CheckCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.GetVerifyCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.LoginResponse;
import com.solrolor.hopeartsschool.data.model.response.ResetPwdResponse;
import com.solrolor.hopeartsschool.data.service.ApiService;
import com.solrolor.hopeartsschool.data.source.LoginDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

import io.reactivex.Observable;

/**
 * Posts the Login calls to the school's server through the app's one ApiService.
 */
public class LoginRemoteDataSource extends BaseRemoteDataSource implements LoginDataSource {
    /**
     * volatile, so the unlocked first check in getInstance cannot observe a half-constructed
     * instance.
     */
    private static volatile LoginRemoteDataSource instance;

    private LoginRemoteDataSource() {
    }

    public static LoginRemoteDataSource getInstance() {
        if (instance == null) {
            synchronized (LoginRemoteDataSource.class) {
                // The class-level lock plus the inner recheck limits creation to one instance,
                // even under concurrent first calls.
                if (instance == null) {
                    instance = new LoginRemoteDataSource();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<GetVerifyCodeResponse> getVerifyCode(GetVerifyCodeParams params) {
        return ApiService.Factory.get().getVerifyCode(params);
    }

    /**
     * resetPwd does not call checkCode first, so any required order of verification steps must
     * come from the caller.
     */
    @Override
    public Observable<ResetPwdResponse> resetPwd(ResetPwdParams params) {
        return ApiService.Factory.get().resetPwd(params);
    }

    @Override
    public Observable<LoginResponse> login(LoginParams params) {
        return ApiService.Factory.get().login(params);
    }

    @Override
    public Observable<CheckCodeResponse> checkCode(CheckCodeParams params) {
        return ApiService.Factory.get().checkCode(params);
    }
}
