/*
 * Robolectric tests of the application's start: the single stored user, the debug-mode screen that
 * lists and keeps an environment, the console screen that shows collected log lines, and the
 * request signature. The debug flag, the saved debug-mode status and the library's background task
 * pool are static and outlive a test. So tearDown settles the pool and resets both values after
 * every test, which lets the tests run in any order.
 */
package com.solrolor.hopeartsschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.safe.SignJobber;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.app.ThreadExecutor;
import com.solrolor.www.lib.mvp.libactivity.AppConsoleActivity;
import com.solrolor.www.lib.mvp.libactivity.AppDebugModeActivity;
import com.solrolor.www.lib.tools.console.UConsole;
import com.solrolor.www.lib.tools.log.ULog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The application's start, its user table, its environments and its request signature. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() throws Exception {
        // Settling comes first so that tasks this test queued finish before the flags they may
        // read are reset.
        JobTest.settleBackgroundWork();
        SysConfiger.DEBUG_STATIC = false;
        // The debug-mode test stores a chosen environment; null is handed back here so the next
        // test does not start with that choice.
        AppDebugModeActivity.saveNowStatus(null);
    }

    @Test
    public void applicationStartsAndKeepsOneUser() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof XApplication);
        // A fresh application has no user before any update.
        assertNull(UserInfoManager.getUser());

        User first = new User("1", "e1", "m1", "校区", "张老师", "张", "13800000001", "1", "");
        UserInfoManager.update(first);
        User second = new User("2", "e2", "m1", "校区", "李老师", "李", "13800000002", "2", "");
        // The second update replaces the first rather than adding to it, so every field read back
        // below comes from the second user.
        UserInfoManager.update(second);

        User stored = UserInfoManager.getUser();
        assertEquals("2", stored.getId());
        assertEquals("李老师", stored.getRealname());
        assertEquals("13800000002", stored.getPhone());
    }

    @Test
    public void debugModeScreenListsEnvironmentsAndKeepsTheChosenOne() {
        SysConfiger.DEBUG_STATIC = true;
        AppEnvironmentFactory.init(RuntimeEnvironment.getApplication());

        AppDebugModeActivity activity = Robolectric.setupActivity(AppDebugModeActivity.class);
        RecyclerView list = activity.findViewById(com.solrolor.www.lib.R.id.recycle);
        // A RecyclerView creates its row views only during layout, so without measure and layout
        // getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());

        // Row index 1 is the second of the two environments; its shown name is read before the
        // click so it can be compared afterwards.
        android.view.View row = list.getChildAt(1);
        String chosen = ((TextView) row.findViewById(com.solrolor.www.lib.R.id.name)).getText().toString();
        row.findViewById(com.solrolor.www.lib.R.id.model).performClick();
        // the screen exits the process a second after the choice; stop that here
        ThreadExecutor.getInstance().getScheduledThread().shutdownNow();
        ThreadExecutor.getInstance().shutdownSysScheduleExecutor();
        // With the schedulers stopped, idling runs only the click's main-thread work, which saves
        // the choice.
        ShadowLooper.idleMainLooper();

        assertEquals(chosen, AppDebugModeActivity.getNowStatus().getName());
        // The choice must reach both the screen's saved status and the factory's current model.
        assertEquals(chosen, AppEnvironmentFactory.getAppModel().getName());
    }

    @Test
    public void consoleCollectsTheLogAndItsScreenShowsIt() {
        SysConfiger.DEBUG_STATIC = true;
        AppDebugModeActivity activity = Robolectric.setupActivity(AppDebugModeActivity.class);
        ((Switch) activity.findViewById(com.solrolor.www.lib.R.id.debugSwitch)).setChecked(true);
        ULog.i("签到表已同步");

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The view added last to the window's decor opens the console when clicked; its start
        // intent is then read from the activity's shadow.
        decor.getChildAt(decor.getChildCount() - 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        AppConsoleActivity console = Robolectric.buildActivity(AppConsoleActivity.class, started).setup().get();
        String shown = ((TextView) console.findViewById(com.solrolor.www.lib.R.id.text)).getText().toString();
        assertTrue(shown, shown.contains("签到表已同步"));
        // Console collection is static, so it is switched back off and later tests do not collect
        // log lines.
        UConsole.setConsoleInfo(false);
    }

    @Test
    public void signatureIsThirtyTwoCharactersOfTheChainedHashes() {
        // The input is a JSON body with a key appended. The result is 32 characters long and the
        // same for the same input, and changing one value changes it. An empty input gives null.
        String sign = SignJobber.sign("{\"a\":\"1\"}key");
        assertEquals(32, sign.length());
        assertEquals(sign, SignJobber.sign("{\"a\":\"1\"}key"));
        assertTrue(!sign.equals(SignJobber.sign("{\"a\":\"2\"}key")));
        assertNull(SignJobber.sign(""));
    }
}
