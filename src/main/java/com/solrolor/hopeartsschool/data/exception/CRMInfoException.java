/*
 * Checked exception that carries only a message string and no cause.
 */
package com.solrolor.hopeartsschool.data.exception;

public class CRMInfoException extends Exception {
    public CRMInfoException(String msg) {
        super(msg);
    }
}
