package com.solrolor.hopeartsschool.data.model.response;

/**
 * result is true when the attendance was synced or confirmed.
 */
public class SyncAttendResponse extends BaseResponse {
    public boolean result;
}
