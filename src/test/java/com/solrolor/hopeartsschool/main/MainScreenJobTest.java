package com.solrolor.hopeartsschool.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solrolor.hopeartsschool.JobTest;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.ui.SplashActivity;
import com.solrolor.hopeartsschool.ui.common.activity.CommonWebActivity;
import com.solrolor.hopeartsschool.ui.homedata.fragment.DataFragment;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomePageFragment;
import com.solrolor.hopeartsschool.ui.message.fragment.ImFragment;
import com.solrolor.hopeartsschool.ui.mine.fragment.MineFragment;
import com.solrolor.stub.server.SchoolServer;
import com.solrolor.www.lib.widget.bottombar.BottomBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** The main screen after sign-in: privacy prompt, tabs, unread badge, update check, leaving. */
public class MainScreenJobTest extends JobTest {

    @Test
    public void privacyPromptLinksOpenTheAgreementsAndAgreeKeepsItAway() {
        MainActivity main = signIn();
        Dialog prompt = protocolPrompt();
        assertNotNull("privacy prompt on first start", prompt);
        TextView text = prompt.findViewById(R.id.tvProtocol);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        links[0].onClick(text);
        CommonWebActivity service = follow(CommonWebActivity.class);
        assertEquals("serviceAgreement", service.getIntent().getStringExtra(CommonWebActivity.URL));
        assertEquals(main.getString(R.string.agreement_tip_2), service.getIntent().getStringExtra(CommonWebActivity.TITLE));
        links[1].onClick(text);
        assertEquals("privacyAgreement", follow(CommonWebActivity.class).getIntent().getStringExtra(CommonWebActivity.URL));

        prompt.findViewById(R.id.agree).performClick();
        assertFalse(prompt.isShowing());

        // the next start from the launcher, still signed in, goes to the main screen without it
        ShadowDialog.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        follow(MainActivity.class);
        assertNull(protocolPrompt());
    }

    @Test
    public void fourTabsSwitchTheShownPage() {
        MainActivity main = signIn();
        BottomBar bar = main.findViewById(R.id.bottomBar);
        assertEquals(4, bar.getChildCount());
        assertShown(main, HomePageFragment.class);

        Class<?>[] pages = {HomePageFragment.class, DataFragment.class, ImFragment.class, MineFragment.class};
        for (int i : new int[]{1, 2, 3, 0}) {
            bar.getChildAt(i).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(bar.getChildAt(i).isSelected());
            assertShown(main, pages[i]);
        }
    }

    @Test
    public void unreadBadgeShowsTheServersCount() {
        long unread = SchoolServer.store().rows("messages").stream()
                .filter(m -> "1".equals(m.get("user_id").getAsString()) && !m.get("read").getAsBoolean()).count();
        assertTrue(unread > 0);
        MainActivity main = signIn();
        TextView badge = ((BottomBar) main.findViewById(R.id.bottomBar)).getChildAt(MainActivity.Index.MESSAGE)
                .findViewById(R.id.navbarRed);
        waitUntil("badge shows", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(unread), badge.getText().toString());
    }

    @Test
    public void updateCheckPromptsAndTheUpdateIsDownloadedForTheInstaller() throws Exception {
        signIn();
        waitUntil("update prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getTitle().toString().contains("1.1"));
        assertTrue(shadowOf(dialog).getMessage().toString().contains("作业支持语音点评"));
        assertTrue(shadowOf(dialog).isCancelable());

        // 立即更新: the release is downloaded from the server and handed to the installer
        bindDownloadService();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent[] install = new Intent[1];
        // the downloader hands its results to the main looper a few milliseconds later: let that time pass
        waitUntil("installer started", () -> {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            return (install[0] = nextStarted()) != null && Intent.ACTION_VIEW.equals(install[0].getAction());
        });
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(dialog.getContext().getFilesDir(), "apk_update/" + install[0].getData().getLastPathSegment());
        assertArrayEquals(SchoolServer.store().getObject("xiwangchina/app/hopeartsschool-1.1.apk"), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void updateCheckIsForcedOrSilentAsTheServerSays() {
        JsonObject release = SchoolServer.store().rows("releases").get(0);
        release.addProperty("is_must", "1");
        signIn();
        waitUntil("forced update prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());

        // no newer release than the app's own version: no prompt
        ShadowAlertDialog.reset();
        release.addProperty("version_code", 1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity again = follow(MainActivity.class);
        TextView badge = ((BottomBar) again.findViewById(R.id.bottomBar)).getChildAt(MainActivity.Index.MESSAGE)
                .findViewById(R.id.navbarRed);
        waitUntil("badge shows", () -> badge.getVisibility() == View.VISIBLE);
        long end = System.currentTimeMillis() + 1000;
        waitUntil("a second more", () -> System.currentTimeMillis() > end);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void secondBackWithinTheIntervalLeaves() throws Exception {
        MainActivity main = signIn();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        waitUntil("tip", () -> "再按一次退出应用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(main.isFinishing());
        // a second back after the interval only tips again
        Thread.sleep(1100);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    /** The privacy prompt now showing, or null. */
    private static Dialog protocolPrompt() {
        ShadowLooper.idleMainLooper();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tvProtocol) != null) {
                return d;
            }
        }
        return null;
    }

    private static void assertShown(MainActivity main, Class<?> page) {
        int shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().getVisibility() == View.VISIBLE) {
                shown++;
                assertEquals(page, f.getClass());
            }
        }
        assertEquals(1, shown);
    }
}
