package com.solrolor.hopeartsschool.event;

/**
 * Posted after the signed-in user's stored data changed, so screens that show it read it again.
 */
public class UpdateUserEvent {
}
