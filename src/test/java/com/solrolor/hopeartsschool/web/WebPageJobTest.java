package com.solrolor.hopeartsschool.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.solrolor.hopeartsschool.JobTest;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.common.activity.CommonWebActivity;
import com.solrolor.hopeartsschool.ui.enter.activity.PwdLoginActivity;
import com.solrolor.stub.server.SchoolServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The agreement pages the sign-in screen links, opened in CommonWebActivity from the server. */
public class WebPageJobTest extends JobTest {

    @Test
    public void agreementPagesLoadFromTheServer() throws Exception {
        PwdLoginActivity login = launchSignedOut();

        login.findViewById(R.id.tv_service_agreement).performClick();
        ShadowLooper.idleMainLooper();
        assertPageShows(follow(CommonWebActivity.class), "用户服务协议", "serviceAgreement", "本应用供学校教职工");

        login.findViewById(R.id.tv_privacy_agreement).performClick();
        ShadowLooper.idleMainLooper();
        assertPageShows(follow(CommonWebActivity.class), "隐私保护政策", "privacyAgreement", "不会向第三方提供");
    }

    /** The title bar shows the title; the web view loads the page from the server, which answers it. */
    private static void assertPageShows(CommonWebActivity web, String title, String path, String text) throws Exception {
        assertEquals(title, ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.web_layout)).getChildAt(0);
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.startsWith(SchoolServer.address() + path));
        assertTrue(fetch(url).contains(text));

        // the page has loaded: the progress bar goes away
        shadowOf(view).getWebViewClient().onPageFinished(view, url);
        assertEquals(View.GONE, web.findViewById(R.id.pb_loading).getVisibility());
    }

    /** What the web view gets from the address, as a browser asks it. */
    private static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
