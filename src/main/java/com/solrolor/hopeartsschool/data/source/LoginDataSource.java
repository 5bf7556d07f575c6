/*
 * Declares the Login calls, each sending one params object and returning an RxJava 2 Observable of
 * a dedicated response class. The interface imposes no order between the calls, so any sequence
 * they need is up to the caller.
 */
package com.solrolor.hopeartsschool.data.source;

import com.solrolor.hopeartsschool.data.model.params.CheckCodeParams;
import com.solrolor.hopeartsschool.data.model.params.GetVerifyCodeParams;
import com.solrolor.hopeartsschool.data.model.params.LoginParams;
import com.solrolor.hopeartsschool.data.model.params.ResetPwdParams;
import com.solrolor.hopeartsschool.data.model.response.CheckCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.GetVerifyCodeResponse;
import com.solrolor.hopeartsschool.data.model.response.LoginResponse;
import com.solrolor.hopeartsschool.data.model.response.ResetPwdResponse;

import io.reactivex.Observable;

/**
 * The Login calls; LoginRepository, its local and its remote data source answer them.
 */
public interface LoginDataSource {

    Observable<GetVerifyCodeResponse> getVerifyCode(GetVerifyCodeParams params);

    Observable<ResetPwdResponse> resetPwd(ResetPwdParams params);

    /**
     * Failures can come through onError as well as inside the LoginResponse item, so subscribers
     * should handle both.
     */
    Observable<LoginResponse> login(LoginParams params);

    Observable<CheckCodeResponse> checkCode(CheckCodeParams params);
}
