/*
 * Hosts a jsbridge BridgeWebView inside a caller's layout and reports its load lifecycle to an
 * IBirdgeWebLinstener. The expected call order is the constructor, then init with a view that
 * contains pb_loading and web_layout, then loadUrl, and finally onDestory. init builds and
 * configures the WebView and installs clients whose callbacks share the isError flag: the error
 * callbacks set it, and onPageFinished reads and clears it to choose between webSuccess and
 * webError.
 */
package com.solrolor.hopeartsschool.widget.bridgeweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.tools.log.ULog;

import java.lang.ref.WeakReference;

public class BridgeWebManager {

    private static final String TAG = "BridgeWebManager";
    protected ProgressBar pb_loading;
    protected FrameLayout web_layout;
    protected BridgeWebView bridgeWebView;
    private boolean isSuccess = false;
    private boolean isError = false;
    IBirdgeWebLinstener iBirdgeWebLinstener;
    Activity activity;
    /**
     * Wraps the same activity held in the activity field, and is cleared in onDestory.
     */
    WeakReference<Activity> webActivitySoftReference = null;

    /**
     * Called from init and from the page clients; each call is skipped when init was given a null
     * listener.
     */
    public interface IBirdgeWebLinstener {

        //注册回调
        void registerCallBack(BridgeWebView bridgeWebView);

        void setWebSetting(WebSettings mWebSettings);

        void webSuccess();

        void webError();

        void startedWeb();

    }


    public BridgeWebManager(Activity activity) {
        this.activity = activity;
    }

    public void init(View parents, IBirdgeWebLinstener iBirdgeWebLinstener) {
        this.iBirdgeWebLinstener = iBirdgeWebLinstener;
        pb_loading = parents.findViewById(R.id.pb_loading);
        web_layout = parents.findViewById(R.id.web_layout);
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        webActivitySoftReference = new WeakReference<>(activity);
        bridgeWebView = new BridgeWebView(webActivitySoftReference.get());
        bridgeWebView.setLayoutParams(linearParams);
        // Added at index 0, so the WebView sits beneath any views web_layout already holds.
        web_layout.addView(bridgeWebView, 0);
        pb_loading.setVisibility(View.VISIBLE);

        final WebSettings mWebSettings = bridgeWebView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebSettings.setDomStorageEnabled(true);
        // Runs after the defaults above, so the listener can override any of them.
        if (iBirdgeWebLinstener != null) {
            iBirdgeWebLinstener.setWebSetting(mWebSettings);

        }
        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Passes the WebView's 0 to 100 load progress into pb_loading.
                pb_loading.setProgress(newProgress);
            }

        });


        // Extends BridgeWebViewClient and calls super in each override, so the library's own
        // handling stays in place.
        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView) {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ULog.d(url);
                pb_loading.setVisibility(View.VISIBLE);
                if (iBirdgeWebLinstener != null) {
                    iBirdgeWebLinstener.startedWeb();
                }
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pb_loading.setVisibility(View.GONE);
                // Example: a main-frame failure sets isError, so this call reports webError and
                // resets the flag, and the next load without errors reports webSuccess.
                if (!isError) {
                    isSuccess = true;
                    if (iBirdgeWebLinstener != null) {
                        iBirdgeWebLinstener.webSuccess();

                    }
                } else {
                    isError = false;
                    if (iBirdgeWebLinstener != null) {
                        iBirdgeWebLinstener.webError();
                    }
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This older callback reports errors for the main resource, so it marks the load
                // as failed without any frame check.
                isError = true;
                isSuccess = false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This callback also fires for subresources. Only main-frame failures mark the
                // page as failed, so a broken image alone still ends in webSuccess.
                if (request.isForMainFrame()) {
                    isError = true;
                    isSuccess = false;
                }
            }
        });
        if (iBirdgeWebLinstener != null) {
            // Called once the WebView has its settings and both clients.
            iBirdgeWebLinstener.registerCallBack(bridgeWebView);
        }

    }

    public void loadUrl(String url) {
        // Requires init to have run, because bridgeWebView is created there.
        bridgeWebView.loadUrl(url);
    }

    public void onDestory() {
        if (bridgeWebView != null) {
            // Detaches the WebView from its parent before it is stopped, cleared and destroyed.
            ViewParent parent = bridgeWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(bridgeWebView);
            }
            bridgeWebView.stopLoading();
            bridgeWebView.getSettings().setJavaScriptEnabled(false);
            bridgeWebView.clearHistory();
            bridgeWebView.clearView();
            bridgeWebView.removeAllViews();

            // Any Throwable from destroy is swallowed, so the field resets below still run.
            try {
                bridgeWebView.destroy();
            } catch (Throwable ex) {

            }
            // Nulling the WebView makes a repeat call do nothing because of the null check above,
            // and loadUrl needs a fresh init after this.
            bridgeWebView = null;
            webActivitySoftReference.clear();
            webActivitySoftReference = null;
            iBirdgeWebLinstener = null;
        }


    }
}
