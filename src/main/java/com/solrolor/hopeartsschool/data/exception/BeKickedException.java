/*
 * Checked exception offering the four usual Throwable constructor forms, so any caller must catch
 * it or declare it.
 */
package com.solrolor.hopeartsschool.data.exception;

public class BeKickedException extends Exception {
    /**
     * Leaves both the message and the cause null.
     */
    public BeKickedException() {

    }

    public BeKickedException(String detailMessage) {
        super(detailMessage);
    }

    public BeKickedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BeKickedException(Throwable throwable) {
        super(throwable);
    }
}
