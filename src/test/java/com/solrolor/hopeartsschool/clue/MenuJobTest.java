package com.solrolor.hopeartsschool.clue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.solrolor.hopeartsschool.JobTest;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.MenuItem;
import com.solrolor.hopeartsschool.ui.MainActivity;
import com.solrolor.hopeartsschool.widget.wheelview.widget.WheelView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Job tests that start from an item of the home tab's work menu; helpers for driving the screens. */
public abstract class MenuJobTest extends JobTest {

    /** Signs in, waits for the home tab's work menu and clicks the item with this alias. */
    public static MainActivity openMenu(String alias) {
        MainActivity main = signIn();
        clickMenu(main, alias);
        return main;
    }

    /** Clicks the item with this alias in the home tab's work menu of the main screen. */
    public static void clickMenu(MainActivity main, String alias) {
        final RecyclerView menus = main.findViewById(R.id.rv_menus);
        waitUntil("the work menu", () -> menus.getAdapter() != null && menus.getAdapter().getItemCount() > 0);
        BaseMultiItemQuickAdapter<?, ?> adapter = (BaseMultiItemQuickAdapter<?, ?>) menus.getAdapter();
        int position = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object item = adapter.getData().get(i);
            if (item instanceof MenuItem && alias.equals(((MenuItem) item).alias)) {
                position = i;
            }
        }
        row(menus, position).performClick();
    }

    /** Lays the list out and returns the row view at this adapter position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** Idles the main looper for a moment, so that answers still on their way (a list loaded twice) land. */
    public static void settle() {
        final long end = System.currentTimeMillis() + 1000;
        waitUntil("a moment", () -> System.currentTimeMillis() > end);
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The popup window the screen showed last. */
    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Confirms the wheel picker popup on its first (preselected) row. */
    public static void pickFirst() {
        popup().getContentView().findViewById(R.id.tv_sure).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Turns the screen's date picker wheels to this time and confirms it. */
    public static void pickTime(Activity screen, Calendar time) {
        ((WheelView) screen.findViewById(R.id.year)).setCurrentItem(time.get(Calendar.YEAR) - 1900);
        ((WheelView) screen.findViewById(R.id.month)).setCurrentItem(time.get(Calendar.MONTH));
        ((WheelView) screen.findViewById(R.id.day)).setCurrentItem(time.get(Calendar.DAY_OF_MONTH) - 1);
        ((WheelView) screen.findViewById(R.id.hour)).setCurrentItem(time.get(Calendar.HOUR_OF_DAY));
        ((WheelView) screen.findViewById(R.id.min)).setCurrentItem(time.get(Calendar.MINUTE));
        screen.findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** This many days from today, at the given hour. */
    public static Calendar day(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        return c;
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    public static void back(Activity from, Activity to) {
        ShadowLooper.idleMainLooper();
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the app's tip (shown from a worker thread through the main looper). */
    public static void waitToast(final String text) {
        try {
            waitUntil("tip " + text, () -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("tip " + text + " not shown; the last tip: " + toast(), e);
        }
    }
}
