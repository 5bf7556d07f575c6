/*
 * Holds the signed-in staff member as nine string fields, filled either value by value or from a
 * login answer. The two-argument constructor takes identity and profile fields (id, names, phone,
 * sex, avatar) from the member record. It takes employee_id, merchantId and merchantName from the
 * employee record, so id and employee_id are two different ids.
 */
package com.solrolor.hopeartsschool.dao;

import com.solrolor.hopeartsschool.data.model.response.LoginResponse;

/**
 * The signed-in staff member: the member record and the first employee record of the login answer;
 * kept in one row by UserDao.
 */
public class User {
    private String id;
    private String employee_id;
    private String merchantId;
    private String merchantName;
    private String realname;
    private String nickname;
    private String phone;
    private String sex;
    private String avatar;

    /**
     * Fills all nine fields in declared order; callers passing values by position must keep this
     * order, since every parameter is a String and a swap would still compile.
     */
    public User(String id, String employee_id, String merchantId, String merchantName, String realname, String nickname, String phone, String sex, String avatar) {
        this.id = id;
        this.employee_id = employee_id;
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.realname = realname;
        this.nickname = nickname;
        this.phone = phone;
        this.sex = sex;
        this.avatar = avatar;
    }

    public User() {
    }

    /**
     * Both arguments are dereferenced at once, so neither may be null; a null field inside them is
     * copied as null.
     */
    public User(LoginResponse.ResultBean.MerEmpBean merEmp, LoginResponse.ResultBean.MemberBean member) {
        this.id = member.id;
        this.realname = member.realname;
        this.nickname = member.nickname;
        this.phone = member.phone;
        this.sex = member.sex;
        this.avatar = member.avatar;
        // The employee record's own id goes to employee_id, not to id, which stays the member id.
        this.employee_id = merEmp.id;
        this.merchantId = merEmp.merchant_id;
        this.merchantName = merEmp.merchant_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

}
