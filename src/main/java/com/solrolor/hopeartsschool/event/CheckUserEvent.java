package com.solrolor.hopeartsschool.event;

import java.util.List;

/**
 * The employee ids chosen in the staff picker; type 1 for the market report, 2 for education.
 */
public class CheckUserEvent {
    public List<String> users;
    public int type;

    public CheckUserEvent(List<String> users, int type) {
        this.users = users;
        this.type = type;
    }
}
