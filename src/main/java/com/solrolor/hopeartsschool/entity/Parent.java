package com.solrolor.hopeartsschool.entity;

/**
 * A parent entered with a clue: name, phone and the id of the relation to the student.
 */
public class Parent {
    public String name;
    public String phone;
    public String relation_id;

    public Parent(String name, String phone, String relation_id) {
        this.name = name;
        this.phone = phone;
        this.relation_id = relation_id;
    }
}
