package com.solrolor.hopeartsschool.event;

/**
 * Posted after student works were uploaded.
 */
public class UploadSucessEvent {
}
