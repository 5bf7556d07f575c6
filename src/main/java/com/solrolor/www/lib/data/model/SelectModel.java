package com.solrolor.www.lib.data.model;

/**
 * One choice of a selection list: an id the caller checks and the text shown.
 */
public class SelectModel extends SModel {

    private int id;
    private String name;

    public SelectModel(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
