package com.solrolor.hopeartsschool;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.EditText;

import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.ui.SplashActivity;
import com.solrolor.hopeartsschool.ui.enter.activity.PwdLoginActivity;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.stub.server.SchoolServer;
import com.solrolor.www.lib.app.ThreadExecutor;
import com.solrolor.www.lib.tools.HPref;
import com.solrolor.www.lib.tools.task.TaskExecutor;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Base of the job tests: the app runs under Robolectric against the school's server stand-in,
 * started fresh for each test. A job starts where a user starts and waits for the screen's answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    @Before
    public void startServer() throws Exception {
        UserInfoManager.setToken(null);
        UserInfoManager.merchantId = null;
        // ButterKnife ignores clicks until the main looper runs its re-enable; a test that ended
        // right after a click must not leave the next one without clicks
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // each test is a fresh install: drop preference files cached by an earlier test's app
        java.lang.reflect.Field prefs = HPref.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
        SchoolServer.start();
    }

    @After
    public void stopServer() throws Exception {
        settleBackgroundWork();
        // the downloader is one per process: the next test's app binds its own service
        FileDownloader.getImpl().unBindService();
        SchoolServer.stop();
    }

    /**
     * Lets the app's background tasks (tips go through the library's task pool to the main looper)
     * finish inside the test that started them, so none reaches the next test's application.
     */
    public static void settleBackgroundWork() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        TaskExecutor tasks = ThreadExecutor.getInstance().getSysTaskExecutor();
        ThreadExecutor.getInstance().shutdownSysTaskExecutor();
        tasks.awaitTermination(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void waitUntil(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            } catch (Exception e) {
                throw new AssertionError(what, e);
            }
        }
        fail("timed out waiting for: " + what);
    }

    /**
     * The host's part of FileDownloader: on a device the system binds the library's download
     * service when the app asks; here the test creates it and hands its binder to the app.
     */
    public static void bindDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent));
        // on a device the service runs in a process of its own; in this one JVM the library's message
        // flow is shared, and the service just took it over: give it back to the app's side
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    /** The intent of the next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an activity of the given class, then creates and shows it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(final Class<T> cls) {
        final Intent[] found = new Intent[1];
        waitUntil("start of " + cls.getSimpleName(), () -> {
            Intent intent;
            while ((intent = nextStarted()) != null) {
                if (intent.getComponent() != null && cls.getName().equals(intent.getComponent().getClassName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        T activity = Robolectric.buildActivity(cls, found[0]).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Starts the app from its launcher, signed out, and returns the sign-in screen. */
    public static PwdLoginActivity launchSignedOut() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        return follow(PwdLoginActivity.class);
    }

    /** Signs in through the sign-in screen with the given pair and presses the button. */
    public static void typeAndSignIn(PwdLoginActivity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Starts the app from its launcher and signs in as the seeded staff user; returns the main screen. */
    public static MainActivity signIn() {
        typeAndSignIn(launchSignedOut(), PHONE, PASSWORD);
        MainActivity main = follow(MainActivity.class);
        assertNotNull(UserInfoManager.getUser());
        return main;
    }
}
