/*
 * Checks the request and response layer without any screen. One test builds the form map that
 * SafeParamsFactory produces for a login request and checks its data, keys and sign entries. The
 * other feeds three BaseResponse answers straight into an RxNetworkResponseObserver and records
 * which callback each one reaches. tearDown lets background work finish and clears the token, so
 * neither leaks into later tests in the same process.
 */
package com.solrolor.hopeartsschool.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solrolor.hopeartsschool.JobTest;
import com.solrolor.hopeartsschool.dao.Token;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.exception.BeKickedException;
import com.solrolor.hopeartsschool.data.model.params.LoginParams;
import com.solrolor.hopeartsschool.data.model.response.BaseResponse;
import com.solrolor.hopeartsschool.data.safe.SafeParamsFactory;
import com.solrolor.hopeartsschool.data.safe.SignJobber;
import com.solrolor.hopeartsschool.utils.UserInfoManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The signed form a request sends and how the server's answers reach the app's observer. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @After
    public void tearDown() throws Exception {
        // Background work is allowed to finish before the token is cleared, so a later test starts
        // with no token and nothing still running.
        JobTest.settleBackgroundWork();
        UserInfoManager.setToken(null);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void requestFormCarriesKeysTokenDataAndTheSignOfTheData() {
        // As the asserts show, Token's first argument comes back as keys[token_val] and its second
        // as keys[token_key].
        UserInfoManager.setToken(new Token("val-1", "key-1", "tok-1"));
        LoginParams params = new LoginParams.Builder().setData("13800000000", "secret/1").build();

        // The form flattens fields into data[name] entries and credentials into keys[name]
        // entries; the second argument enters only the sign.
        Map<String, String> form = SafeParamsFactory.getParamsMap(params, "code-a");

        assertEquals("13800000000", form.get("data[phone]"));
        assertEquals("secret/1", form.get("data[password]"));
        assertEquals("key-1", form.get("keys[token_key]"));
        assertEquals("val-1", form.get("keys[token_val]"));
        assertEquals(AppEnvironmentFactory.getAppModel().getPacKey(), form.get("keys[packey]"));
        // the sign covers the sorted data as JSON with '/' escaped, and the sign key
        // (a brand chosen earlier in this process rides along as data[brand_id])
        String brand = form.get("data[brand_id]") == null ? "" : "\"brand_id\":\"" + form.get("data[brand_id]") + "\",";
        assertEquals(SignJobber.sign("{" + brand + "\"password\":\"secret\\/1\",\"phone\":\"13800000000\"}code-a"),
                form.get("keys[data_sign]"));
        // The same data signed with another code must give a different sign.
        Map<String, String> other = SafeParamsFactory.getParamsMap(params, "code-b");
        assertTrue(!other.get("keys[data_sign]").equals(form.get("keys[data_sign]")));
    }

    @Test
    public void answersReachSuccessServerErrorOrKickedOut() {
        final List<String> seen = new ArrayList<>();
        // The observer records each callback as a string, so the order and content of the calls
        // can be asserted.
        RxNetworkResponseObserver<BaseResponse> observer = new RxNetworkResponseObserver<BaseResponse>() {
            @Override
            public void onBeforeResponseOperation() {
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {
            }

            @Override
            protected void onResponseSuccess(BaseResponse result) {
                seen.add("ok");
            }

            @Override
            protected void onResponseStatusFail(String code, String code_msg, String code_user_msg, String code_dev_msg) {
                seen.add(code + ":" + code_msg);
            }

            @Override
            public void onResponseFail(Exception e) {
                seen.add(e.getClass().getSimpleName() + ":" + e.getMessage());
            }
        };
        BaseResponse ok = new BaseResponse();
        ok.status = true;
        // Only status true leads to onResponseSuccess.
        observer.onNext(ok);

        BaseResponse refused = new BaseResponse();
        refused.code = "PWD_WRONG";
        refused.code_msg = "密码错误";
        // A response with status left false and a code set goes to onResponseStatusFail with its
        // code and code_msg.
        observer.onNext(refused);

        // A user is stored first so that the token-refused path has someone to sign out, which the
        // last assert checks.
        UserInfoManager.update(new User("1", "e1", "m1", "校区", "张老师", "张", "13800000000", "1", ""));
        BaseResponse kicked = new BaseResponse();
        kicked.code = RxNetworkResponseObserver.CODE_TOKEN_REFUSED;
        kicked.code_user_msg = "请重新登录";
        // CODE_TOKEN_REFUSED goes to onResponseFail with a BeKickedException carrying
        // code_user_msg, and the stored user is cleared.
        observer.onNext(kicked);

        assertEquals("ok", seen.get(0));
        assertEquals("PWD_WRONG:密码错误", seen.get(1));
        assertEquals(BeKickedException.class.getSimpleName() + ":请重新登录", seen.get(2));
        assertNull(UserInfoManager.getUser());
    }
}
