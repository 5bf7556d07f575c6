package com.solrolor.hopeartsschool.dao;

/**
 * The IM token the server gave for one user; kept in table "rong_token" by RongTokenDao.
 */
public class RongToken {
    private String rongToken;
    private String userId;

    public RongToken(String rongToken, String userId) {
        this.rongToken = rongToken;
        this.userId = userId;
    }

    public RongToken() {
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
