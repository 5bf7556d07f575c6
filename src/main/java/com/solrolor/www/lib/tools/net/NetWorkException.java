package com.solrolor.www.lib.tools.net;

/**
 * A request that failed on the network (no connection, timeout, HTTP error, unreadable answer),
 * with the message shown to the user.
 */
public class NetWorkException extends Exception {

    public NetWorkException(String message) {
        super(message);
    }
}
