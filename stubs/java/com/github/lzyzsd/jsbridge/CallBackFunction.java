// Stand-in for com.github.lzyzsd.jsbridge.CallBackFunction (the vendor library is not available
// here): takes a handler's answer back to the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
