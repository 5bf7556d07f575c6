package com.solrolor.hopeartsschool.data;

import android.content.Intent;
import android.text.TextUtils;

import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.data.exception.BeKickedException;
import com.solrolor.hopeartsschool.data.model.response.BaseResponse;
import com.solrolor.hopeartsschool.ui.enter.activity.PwdLoginActivity;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.rx.BaseRxNetworkResponseObserver;

/**
 * The app's observer of server calls. An answer with status true goes to onResponseSuccess; one
 * with status false goes to onResponseStatusFail, except when its code says the token was refused
 * (signed in elsewhere or expired): then the stored token and user are dropped, the sign-in screen
 * opens and onResponseFail gets a BeKickedException. Network errors reach onResponseFail through
 * the base class.
 */
public abstract class RxNetworkResponseObserver<T extends BaseResponse> extends BaseRxNetworkResponseObserver<T> {

    /**
     * The code of an answer that refuses the token sent in keys[token_key] / keys[token_val].
     */
    public static final String CODE_TOKEN_REFUSED = "TOKEN_REFUSED";

    @Override
    public void onResponse(T result) {
        if (result.status) {
            onResponseSuccess(result);
        } else if (CODE_TOKEN_REFUSED.equals(result.code)) {
            beKicked(TextUtils.isEmpty(result.code_user_msg) ? result.code_msg : result.code_user_msg);
        } else {
            onResponseStatusFail(result.code, result.code_msg, result.code_user_msg, result.code_dev_msg);
        }
    }

    private void beKicked(String msg) {
        ULog.d("token refused: " + msg);
        UserInfoManager.setToken(null);
        UserInfoManager.merchantId = null;
        DaoSessionHelper.getDaoSession().getTokenDao().deleteAll();
        DaoSessionHelper.getDaoSession().getUserDao().deleteAll();
        TipToast.shortTip(msg);
        Intent intent = new Intent(SApplication.getAppContext(), PwdLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        SApplication.getAppContext().startActivity(intent);
        onResponseFail(new BeKickedException(msg));
    }

    protected abstract void onResponseSuccess(T result);

    /**
     * The server refused the call; by default its message for the user is shown.
     */
    protected void onResponseStatusFail(String code, String code_msg, String code_user_msg, String code_dev_msg) {
        TipToast.shortTip(TextUtils.isEmpty(code_user_msg) ? code_msg : code_user_msg);
    }

    /**
     * The call failed (network, answer not readable, token refused); the base class has already
     * shown the network message.
     */
    @Override
    public void onResponseFail(Exception e) {
        ULog.e(e, e.getMessage());
    }
}
