/*
 * Signs a user in with phone and password by checking the phone locally and then subscribing to
 * LoginRepository.login. On success the token, user and brand tables are each wiped and refilled
 * from the response, and the token is also handed to UserInfoManager. Only after all of that is
 * the view told LoginSuccess. The progress dialog opened before the request is closed in the
 * observer's onBeforeResponseOperation hook, and each subscription is registered through the base
 * presenter's add.
 */
package com.solrolor.hopeartsschool.ui.enter.presenter;

import android.text.TextUtils;

import com.solrolor.hopeartsschool.dao.Brand;
import com.solrolor.hopeartsschool.dao.BrandDao;
import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.dao.Token;
import com.solrolor.hopeartsschool.dao.TokenDao;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.dao.UserDao;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.LoginParams;
import com.solrolor.hopeartsschool.data.model.response.LoginResponse;
import com.solrolor.hopeartsschool.data.source.LoginRepository;
import com.solrolor.hopeartsschool.ui.enter.view.PwdLoginView;
import com.solrolor.hopeartsschool.utils.CommonUtils;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PwdLoginPresenter extends BaseRxPresenter<PwdLoginView> {
    public PwdLoginPresenter() {
    }

    /**
     * Only the phone is validated here; pwd goes into LoginParams as given, even when empty.
     */
    public void pwdLogin(final String phone, String pwd) {
        // A phone rejected by isRightPhone gets one of two toasts, one asking for a number when
        // the field is empty and one reporting a bad format otherwise, and no request is made.
        if ((!CommonUtils.isRightPhone(phone))) {
            if (TextUtils.isEmpty(phone)) {
                getView().showToastMsg("请输入手机号");
            } else {
                getView().showToastMsg("手机号输入有误，请重新输入");
            }
        } else {
            getView().showProgressingDialog("登录中...");
            LoginParams params = new LoginParams.Builder().setData(phone, pwd).build();
            LoginRepository.getInstance().login(params).subscribe(new RxNetworkResponseObserver<LoginResponse>() {
                @Override
                protected void onResponseSuccess(LoginResponse loginResponse) {
                    // Without an employee entry nothing is stored and the login does not complete.
                    if (loginResponse.result.mer_emp == null || loginResponse.result.mer_emp.isEmpty()) {
                        getView().showToastMsg("该账号没有员工信息");
                        return;
                    }
                    //记录token
                    TokenDao tokenDao = DaoSessionHelper.getDaoSession().getTokenDao();
                    // Clearing before inserting leaves a single Token row, the one from this
                    // login.
                    tokenDao.deleteAll();
                    Token token = new Token(loginResponse.result.token_infos);
                    // UserInfoManager receives the same Token object that is stored, and it is set
                    // before the insert.
                    UserInfoManager.setToken(token);
                    tokenDao.insert(token);

                    UserDao userDao = DaoSessionHelper.getDaoSession().getUserDao();
                    // Only the first employee entry is stored, together with the response's member
                    // data.
                    userDao.deleteAll();
                    userDao.insert(new User(loginResponse.result.mer_emp.get(0), loginResponse.result.member));

                    BrandDao brandDao = DaoSessionHelper.getDaoSession().getBrandDao();
                    brandDao.deleteAll();
                    // Brands come only from the first employee's brand list; when that list is
                    // null or empty an empty list is inserted, so the brand table stays empty
                    // after the deleteAll above.
                    List<Brand> brands = new ArrayList<>();
                    if (loginResponse.result.mer_emp != null && loginResponse.result.mer_emp.size() > 0) {
                        LoginResponse.ResultBean.MerEmpBean merEmpBean = loginResponse.result.mer_emp.get(0);
                        if (merEmpBean != null && merEmpBean.brand != null && merEmpBean.brand.size() > 0) {
                            for (LoginResponse.ResultBean.MerEmpBean.BrandBean brandBean : merEmpBean.brand) {
                                brands.add(new Brand(brandBean.id, brandBean.name));
                            }
                        }
                    }
                    brandDao.insertInTx(brands);

                    // Called last, so the view is notified only after the token, user and brand
                    // tables are written.
                    getView().LoginSuccess();
                }

                @Override
                protected void onBeforeResponseOperation() {
                    getView().dismissProgressDialog();
                }

                @Override
                public void onSubscribe(Disposable d) {
                    add(d);
                }

            });
        }
    }
}
