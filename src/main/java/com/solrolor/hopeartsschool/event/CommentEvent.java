package com.solrolor.hopeartsschool.event;

/**
 * Posted after a homework comment was sent, so the homework lists reload.
 */
public class CommentEvent {
}
