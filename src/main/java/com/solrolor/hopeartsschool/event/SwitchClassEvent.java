package com.solrolor.hopeartsschool.event;

/**
 * Posted after a class switch was made, so the schedule and switch screens reload.
 */
public class SwitchClassEvent {
}
