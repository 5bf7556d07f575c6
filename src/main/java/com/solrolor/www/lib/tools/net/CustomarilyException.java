/*
 * Checked exception that carries only a message string.
 */
package com.solrolor.www.lib.tools.net;

public class CustomarilyException extends Exception {

    public CustomarilyException(String message) {
        super(message);
    }

}
