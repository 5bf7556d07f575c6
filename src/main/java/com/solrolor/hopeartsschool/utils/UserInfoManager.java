/*
 * Gives static access to the signed-in user, the auth token, the merchant id and the current
 * brand, reading the user, token and brand tables through the DAO session. Token and merchant id
 * are cached in static fields after the first successful read. The current brand is kept in
 * SpUtils preferences and seeded from the first brand row when none is saved.
 */
package com.solrolor.hopeartsschool.utils;

import android.text.TextUtils;

import com.solrolor.hopeartsschool.dao.Brand;
import com.solrolor.hopeartsschool.dao.BrandDao;
import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.dao.Token;
import com.solrolor.hopeartsschool.dao.TokenDao;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.dao.UserDao;
import com.solrolor.www.lib.tools.check.Predictor;

import java.util.List;

public class UserInfoManager {
    /**
     * Cached token. It stays null until setToken is called or a table read finds a row, and after
     * that the table is not read again.
     */
    public static Token token;
    public static String merchantId;

    public static User getUser() {
        UserDao userDao = DaoSessionHelper.getDaoSession().getUserDao();
        List<User> userList = userDao.loadAll();
        User user = null;
        // Only the first row is used; update keeps the user table to a single row.
        if (userList != null && userList.size() > 0) {
            user = userList.get(0);
        }
        return user;
    }

    public static void update(User user) {

        UserDao userDao = DaoSessionHelper.getDaoSession().getUserDao();
        // Deleting before inserting leaves only the user just written, so getUser returns the
        // latest one.
        userDao.deleteAll();
        userDao.insert(user);
    }

    public static void setToken(Token token) {
        UserInfoManager.token = token;
    }

    public static String getTokenKey() {
        // A null cache triggers a table read. If the table is empty, the empty string is returned
        // and the next call reads again.
        token = null == token ? getTokenFromDb() : token;
        return token == null ? "" : token.getToken_key();
    }

    public static String getTokenValue() {
        token = null == token ? getTokenFromDb() : token;
        return token == null ? "" : token.getToken_val();
    }

    public static String getToken() {
        token = null == token ? getTokenFromDb() : token;
        return token == null ? "" : token.getToken();
    }

    /**
     * setToken puts the first row into the static cache, so the returned token and later getters
     * use that row.
     */
    public static Token getTokenFromDb() {
        TokenDao tokenDao = DaoSessionHelper.getDaoSession().getTokenDao();
        List<Token> tokenList = tokenDao.loadAll();
        if (Predictor.isNotEmpty(tokenList)) {
            setToken(tokenList.get(0));
            return token;
        }
        return null;
    }

    public static String getMerchantId() {

        // The value is cached only once it is non-empty. With no user row it stays null, and with
        // an empty id every call queries the table again.
        if (TextUtils.isEmpty(merchantId)) {
            User user = getUser();
            if (user != null)
                merchantId = user.getMerchantId();
        }

        return merchantId;
    }

    public static List<Brand> getBrand() {
        BrandDao brandDao = DaoSessionHelper.getDaoSession().getBrandDao();
        List<Brand> brandList = brandDao.loadAll();

        return brandList;
    }

    /***
     * 获取当前品牌对象
     */
    public static Brand getNowBrand() {
        Brand brand = SpUtils.getBrand();
        // With no saved brand, the first database row is chosen and saved, so later calls read it
        // from preferences. An empty table returns null and saves nothing.
        if (brand == null) {
            List<Brand> brandList = getBrand();
            if (brandList != null && brandList.size() > 0) {
                Brand brand1 = brandList.get(0);
                UserInfoManager.selectBrand(brand1);
                brand = brand1;
            } else {
                brand = null;
            }
        }
        return brand;
    }


    /**
     * 选择了一个品牌
     */
    public static void selectBrand(Brand value) {
        // Overwrites the saved brand; getNowBrand returns it from then on.
        SpUtils.putBrand(value);
    }

}
