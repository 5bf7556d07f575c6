/*
 * Holds a group id and a group name, which are set only through its constructor rather than
 * through a Builder.
 */
package com.solrolor.hopeartsschool.data.model.params;

public class SynGroupUserParams extends BaseParams {
    String group_id;
    String group_name;

    public SynGroupUserParams(String group_id, String group_name) {
        this.group_id = group_id;
        this.group_name = group_name;
    }
}
