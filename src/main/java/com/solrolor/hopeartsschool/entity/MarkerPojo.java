package com.solrolor.hopeartsschool.entity;

import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;

/**
 * One option of a filter list (id and name as the server gives them), checked or not.
 */
public class MarkerPojo implements CrmFilterAdapter.ICrmFilter {
    private String id;
    private String name;
    private boolean check;

    @Override
    public String getName() {
        return name;
    }

    public MarkerPojo setName(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String getId() {
        return id;
    }

    public MarkerPojo setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public boolean isCheck() {
        return check;
    }

    @Override
    public void setCheck(boolean check) {
        this.check = check;
    }
}
