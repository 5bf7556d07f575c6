package com.solrolor.hopeartsschool.data.model.params;

/**
 * One choice of the sex picker: the code sent to the server and the word shown on the wheel.
 */
public class SexModel {
    public String id;
    public String name;

    public SexModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
