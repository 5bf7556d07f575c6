/*
 * Checked exception thrown by the blocking upload path, carrying only a message.
 */
package com.solrolor.hopeartsschool.utils.oss;

public class MyOSSException extends Exception {

    public MyOSSException(String msg) {
        super(msg);
    }
}
