/*
 * Holds one contact row of the "friend" table as seven plain string fields, each getter and setter
 * touching one field with no checks. All fields may be null except id: ID is declared PRIMARY KEY
 * NOT NULL, so it must be set before the Friend is saved.
 */
package com.solrolor.hopeartsschool.dao;

/**
 * A contact of the signed-in user (id is the member id used for IM); kept by FriendDao.
 */
public class Friend {
    private String id;
    private String emp_id;
    private String name;
    private String portraitUri;
    private String displayName;
    private String phone;
    private String merchantId;

    /**
     * FriendDao.readEntity passes cursor columns in exactly this parameter order; since every
     * parameter is a String, reordering them would still compile but silently put values in the
     * wrong fields.
     */
    public Friend(String id, String emp_id, String name, String portraitUri, String displayName, String phone, String merchantId) {
        this.id = id;
        this.emp_id = emp_id;
        this.name = name;
        this.portraitUri = portraitUri;
        this.displayName = displayName;
        this.phone = phone;
        this.merchantId = merchantId;
    }

    public Friend() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmp_id() {
        return emp_id;
    }

    public void setEmp_id(String emp_id) {
        this.emp_id = emp_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPortraitUri() {
        return portraitUri;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

}
