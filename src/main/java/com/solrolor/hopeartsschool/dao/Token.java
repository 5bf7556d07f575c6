/*
 * Carries the three token strings returned at login, either copied field by field from the login
 * response's token info or passed in directly. It holds no logic beyond getters and setters.
 */
package com.solrolor.hopeartsschool.dao;

import com.solrolor.hopeartsschool.data.model.response.LoginResponse;

public class Token {
    private String token_val;
    private String token_key;
    private String token;

    /**
     * Copies the three values as given, with no null checks. A null bean throws a
     * NullPointerException here.
     */
    public Token(LoginResponse.ResultBean.TokenInfosBean tokenInfosBean){
        this.token_val = tokenInfosBean.token_val;
        this.token_key = tokenInfosBean.token_key;
        this.token = tokenInfosBean.token;
    }

    public Token(String token_val, String token_key, String token) {
        this.token_val = token_val;
        this.token_key = token_key;
        this.token = token;
    }

    /**
     * Leaves all three fields null until the setters are called.
     */
    public Token() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken_val() {
        return token_val;
    }

    public void setToken_val(String token_val) {
        this.token_val = token_val;
    }

    public String getToken_key() {
        return token_key;
    }

    public void setToken_key(String token_key) {
        this.token_key = token_key;
    }
}
