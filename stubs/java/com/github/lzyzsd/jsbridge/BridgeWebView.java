// Stand-in for com.github.lzyzsd.jsbridge.BridgeWebView (the vendor library is not available
// here): a WebView whose page can call the handlers registered by name. The page calls
//   AndroidBridge.callHandler(handlerName, data, callbackId)
// (or WebViewJavascriptBridge.callHandler(handlerName, data, function (answer) {...}), which
// BridgeWebViewClient defines when a page has loaded); the handler runs on the main thread and its
// answer comes back as window.onBridgeCallback(callbackId, answer).
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String INTERFACE_NAME = "AndroidBridge";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageBridge(), INTERFACE_NAME);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /** Runs the handler named by the page with its data; unknown names are not answered. */
    void dispatch(String handlerName, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            return;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String answer) {
                if (callbackId != null && !callbackId.isEmpty()) {
                    evaluateJavascript("window.onBridgeCallback && window.onBridgeCallback("
                            + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer == null ? "" : answer) + ")", null);
                }
            }
        });
    }

    public class PageBridge {
        @JavascriptInterface
        public void callHandler(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handlerName, data, callbackId);
                }
            });
        }
    }
}
