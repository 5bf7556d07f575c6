// Stand-in for com.github.lzyzsd.jsbridge.BridgeWebViewClient (the vendor library is not available
// here): when a page has loaded, defines WebViewJavascriptBridge.callHandler(name, data, callback)
// in it over BridgeWebView's AndroidBridge interface and fires "WebViewJavascriptBridgeReady".
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var n=0,cbs={};"
            + "window.onBridgeCallback=function(id,d){var f=cbs[id];delete cbs[id];if(f)f(d);};"
            + "window.WebViewJavascriptBridge={callHandler:function(h,d,f){var id='cb_'+(++n);if(f)cbs[id]=f;"
            + BridgeWebView.INTERFACE_NAME + ".callHandler(h,typeof d==='string'?d:JSON.stringify(d||''),id);}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})()";

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.evaluateJavascript(BRIDGE_JS, null);
    }
}
