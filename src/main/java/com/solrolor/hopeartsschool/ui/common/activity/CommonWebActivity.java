/*
 * Shows a web page in a bridge-enabled WebView. startFrom packs a path, an optional title and an
 * optional query map into a Bundle. onViewCreated reads them back, shows or hides the title bar,
 * and loads the web domain plus path plus query string through a BridgeWebManager. The manager is
 * created in onViewCreated and released in onDestroy, and the listener passed to it ignores every
 * callback.
 */
package com.solrolor.hopeartsschool.ui.common.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.common.presenter.CommonWebPresenter;
import com.solrolor.hopeartsschool.ui.common.view.CommonWebView;
import com.solrolor.hopeartsschool.widget.bridgeweb.BridgeWebManager;
import com.solrolor.www.lib.tools.MapBuilder;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.io.Serializable;
import java.util.Map;

/**
 * 通用的web功能/界面，使用bridgeweb加载h5
 */
public class CommonWebActivity extends BaseActivity<CommonWebView, CommonWebPresenter> implements CommonWebView {

    /**
     * Bundle keys shared by startFrom and onViewCreated; writer and reader must use the same
     * constant.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String PARAMS = "params";
    BridgeWebManager bridgeWebManager;

    /**
     * The context is cast to Activity, and the map is cast to Serializable before it goes into the
     * bundle, so a non-activity context or a non-serializable map type fails with
     * ClassCastException; a null map passes through as null.
     */
    public static void startFrom(Context context, String url, String title, Map<String, String> mapParams) {
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        bundle.putString(TITLE, title);
        bundle.putSerializable(PARAMS, (Serializable) mapParams);
        LauncherManager.getLauncher().launch((Activity) context, CommonWebActivity.class, bundle);
    }

    @Override
    protected CommonWebPresenter createPresenterInstance() {
        return new CommonWebPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        String title = getIntent().getStringExtra(TITLE);
        String url = getIntent().getStringExtra(URL);
        Map<String, String> mapParams = null;
        if (getIntent().getSerializableExtra(PARAMS) != null) {
            mapParams = (Map<String, String>) getIntent().getSerializableExtra(PARAMS);
        }

        // A null title hides the whole bar; titleBar is used without a null check, so this layout
        // has to contain the titleBar view.
        if (title != null) {
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setCenterTitle(title);
        } else {
            titleBar.setVisibility(View.GONE);
        }
        this.bridgeWebManager = new BridgeWebManager(visitActivity());
        bridgeWebManager.init(getWindow().getDecorView(),
                new BridgeWebManager.IBirdgeWebLinstener() {
                    @Override
                    public void setWebSetting(WebSettings webSettings) {
                    }

                    @Override
                    public void webSuccess() {
                    }

                    @Override
                    public void webError() {
                    }

                    @Override
                    public void registerCallBack(BridgeWebView webView) {
                    }

                    @Override
                    public void startedWeb() {
                    }
                });
        // Loading comes after init, so the manager is set up on this window's views before the URL
        // is requested.
        bridgeWebManager.loadUrl(getUrl(url, mapParams));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where the activity is destroyed before onViewCreated created the
        // manager.
        if (bridgeWebManager != null) {
            bridgeWebManager.onDestory();
        }
    }

    /**
     * Appends the path directly after the configured web domain, then always appends "?". For
     * example, path "privacyAgreement" with params {a=1} gives "<domain>privacyAgreement?a=1", and
     * a null query string leaves the URL ending in a bare "?".
     */
    protected String getUrl(String api, Map<String, String> mapParams) {
        StringBuilder sb = new StringBuilder(AppEnvironmentFactory.getAppModel().getWebDomain());
        String params = getParams(mapParams);
        sb.append(api).append("?").append(params == null ? "" : params);
        return sb.toString();
    }

    /**
     * Joins entries as key=value pairs separated by "&", with no URL encoding, and skips entries
     * whose value is null. For example, {a=1, b=null, c=2} gives "a=1&c=2", in the iteration order
     * of the map MapBuilder builds. It returns null rather than "" when nothing was appended.
     */
    protected String getParams(Map<String, String> mapParams) {
        MapBuilder<String> mapBuilder = new MapBuilder<String>().mapAll(mapParams);
        StringBuilder param = new StringBuilder("");
        for (Map.Entry<String, String> m : mapBuilder.build().entrySet()) {
            if (m.getValue() != null)
                param.append(m.getKey()).append("=").append(m.getValue()).append("&");
        }

        String s = null;
        // Cuts the trailing "&" the loop always leaves: "a=1&c=2&" becomes "a=1&c=2".
        if (param.toString().length() > 0) {
            s = param.substring(0, param.toString().length() - 1);
        }

        return s;
    }

}
