package com.solrolor.hopeartsschool.event;

import java.util.List;

/**
 * The campuses chosen in the campus picker. eventType is the type the picker was opened with,
 * so only the screen that opened it takes them.
 */
public class CampusEvent {
    public List<String> campus;
    public int eventType;

    public CampusEvent(List<String> campus, int eventType) {
        this.campus = campus;
        this.eventType = eventType;
    }
}
