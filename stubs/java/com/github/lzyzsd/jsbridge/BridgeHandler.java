// Stand-in for com.github.lzyzsd.jsbridge.BridgeHandler (the vendor library is not available
// here): Java code the page can call by name; it answers through the CallBackFunction.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
