/*
 * Web page activity base. Once the layout is ready, it creates a BridgeWebView, adds it to the
 * container view and shows the progress bar, but only when the layout has both container and
 * pb_loading views. setWebViewListener turns on JavaScript, wide viewport, single-column layout,
 * no cache and DOM storage. It also hooks progress and page events, registers a goBack JS handler
 * that finishes the activity, and then calls the subclass's registerCallBack. Page outcomes reach
 * the subclass as webSuccess or webError, and onDestroy detaches and destroys the web view.
 */
package com.solrolor.www.lib.mvp;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.solrolor.www.lib.R;
import com.solrolor.www.lib.mvp.base.BasePresenter;
import com.solrolor.www.lib.tools.log.ULog;

import java.lang.ref.WeakReference;

public abstract class BaseWebActivity<V extends IBaseView,P extends BasePresenter<V>> extends BaseMvpActivity<V,P>  {
    /**
     * Weak reference to this activity, used as the Context for the BridgeWebView and cleared in
     * onDestroy.
     */
    private WeakReference<BaseWebActivity> webActivitySoftReference = null;
    protected ProgressBar pb_loading;
    protected BridgeWebView bridgeWebView;
    LinearLayout container;

    /* Flag to determine if the load is successful*/
    private boolean isSuccess = false;
    /**
     * isError is set by the error callbacks and read when the page finishes; it is reset there so
     * the next load starts clean.
     */
    private boolean isError = false;

    @Override
    protected void onViewCreated() {
        container = findViewById(R.id.container);
        pb_loading = findViewById(R.id.pb_loading);
        // If either view is missing, bridgeWebView stays null and setWebViewListener is not
        // called, so subclasses must not assume the web view exists.
        if (pb_loading != null && container != null) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webActivitySoftReference = new WeakReference<BaseWebActivity>(this);
            bridgeWebView = new BridgeWebView(webActivitySoftReference.get());
            bridgeWebView.setLayoutParams(linearParams);
            container.addView(bridgeWebView);
            pb_loading.setVisibility(View.VISIBLE);
            setWebViewListener();
        }
    }

    /**
     * Set various listeners
     */
    protected void setWebViewListener() {
        //Set the parameters of the webview
        WebSettings webSettings = bridgeWebView.getSettings();
        //Support JS
        webSettings.setJavaScriptEnabled(true);
        //Support screen scaling
        webSettings.setUseWideViewPort(true);
        //Scale up and down
        webSettings.setLoadWithOverviewMode(true);
        //Optimized rendering method
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //Do not use cache
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //DomStorage
        webSettings.setDomStorageEnabled(true);

        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            //Web page progress bar
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // WebChromeClient reports progress from 0 to 100, which matches the ProgressBar
                // default maximum.
                pb_loading.setProgress(newProgress);
            }
        });

        bridgeWebView.setWebViewClient(new BridgeWebViewClient(bridgeWebView){

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ULog.d(getString(R.string.libWebSend) + url);
                pb_loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pb_loading.setVisibility(View.GONE);
                // Example: a main frame error sets isError, so the next onPageFinished calls
                // webError and resets the flag; the load after that, if it has no error, calls
                // webSuccess.
                if(!isError){
                    isSuccess = true;
                    webSuccess();
                }else{
                    isError = false;
                    webError();
                }
            }


            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Every call of this overload marks the load as failed.
                super.onReceivedError(view, errorCode, description, failingUrl);
                isError = true;
                isSuccess = false;
            }


            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, final WebResourceError error) {
                // This overload is also called for failed subresources. Those are ignored here,
                // so only a main frame failure makes the page report webError().
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    isError = true;
                    isSuccess = false;
                }
            }

        });

        //Back key processing
        bridgeWebView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                // When the JS side calls goBack, the activity closes; the data and callback are
                // not used.
                BaseWebActivity.this.finish();
            }
        });

        // Runs last, after the clients and the goBack handler are set, so subclasses can register
        // more bridge handlers on a ready view.
        registerCallBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bridgeWebView != null) {
            // The view is removed from its parent before it is destroyed, since WebView.destroy
            // expects a view that is no longer attached.
            ViewParent viewParent = bridgeWebView.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(bridgeWebView);
            }

            // Loading is stopped and the history, content and child views are cleared before
            // destroy; any Throwable from destroy is caught and ignored.
            bridgeWebView.stopLoading();
            // Disable JS before the WebView is destroyed
            bridgeWebView.getSettings().setJavaScriptEnabled(false);
            bridgeWebView.clearHistory();
            bridgeWebView.clearView();
            bridgeWebView.removeAllViews();
            try {
                bridgeWebView.destroy();
            } catch (Throwable ex) {

            }
            // Dropping both references lets the destroyed web view and this activity's weak handle
            // be collected.
            bridgeWebView = null;
            webActivitySoftReference.clear();
            webActivitySoftReference = null;
        }
    }

    /**
     * Register callback functions for loading
     */
    protected abstract void registerCallBack();

    /**
     * Customize the logic to complete after the page load fails
     */
    protected abstract void webError();

    /**
     * Customize the logic that needs to be completed after the page loads successfully
     */
    protected abstract void webSuccess();
}
