package com.solrolor.hopeartsschool.students;

import static com.solrolor.hopeartsschool.JobTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.MenuItem;
import com.solrolor.hopeartsschool.ui.MainActivity;

import java.util.List;

/** What the job tests of my students, approvals and homework do as a user: the home menu, rows, results. */
public final class HomeMenu {

    private HomeMenu() {
    }

    /** Finds the home tab's menu entry with the given key and taps it. */
    public static void open(MainActivity main, final String alias) {
        final RecyclerView menus = main.findViewById(R.id.rv_menus);
        waitUntil("home menu with " + alias, () -> menus.getAdapter() != null && position(menus, alias) >= 0);
        int pos = position(menus, alias);
        layout(menus);
        menus.scrollToPosition(pos);
        layout(menus);
        menus.findViewHolderForAdapterPosition(pos).itemView.performClick();
    }

    private static int position(RecyclerView menus, String alias) {
        List<?> data = ((com.chad.library.adapter.base.BaseMultiItemQuickAdapter<?, ?>) menus.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof MenuItem && alias.equals(((MenuItem) data.get(i)).alias)) {
                return i;
            }
        }
        return -1;
    }

    /** Measures and lays out a view (and so its list rows) on a phone-sized screen. */
    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    /** The row view of a RecyclerView at a position, after layout. */
    public static View row(RecyclerView rv, int pos) {
        layout(rv);
        rv.scrollToPosition(pos);
        layout(rv);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Waits until the app shows the given toast. */
    public static void toastShown(String text) {
        waitUntil("toast " + text, () -> text.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    public static void returnResult(Activity parent, Activity child) {
        Intent started = child.getIntent();
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
