package com.solrolor.hopeartsschool.dao;

import com.solrolor.www.lib.data.model.SModel;

/**
 * A brand the signed-in employee works for; kept by BrandDao. select marks the chosen one on the
 * brand picker and is not stored in the table.
 */
public class Brand extends SModel {
    private String id;
    private String name;
    public boolean select;

    public Brand(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public Brand() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
