/*
 * Debug screen that shows one message string, passed through the launch bundle, in a scrollable
 * text view with a back-navigating toolbar. Shortly after creation it scrolls to the bottom so the
 * end of the message is visible.
 */
package com.solrolor.www.lib.mvp.libactivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

public class AppConsoleActivity extends AppCompatActivity
{

    private static final String MESSAGE = "message";

    NestedScrollView scrollView;
    TextView text;

    private Handler handler;

    public static void startFrom(Context context, String message)
    {
        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE, message);
        // The context is cast to Activity, so callers must pass an Activity or the cast throws
        // ClassCastException.
        LauncherManager.getLauncher().launch((Activity) context, AppConsoleActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lib_activity_console);
        text = (TextView) findViewById(R.id.text);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        text.setText(getIntent().getStringExtra(MESSAGE));
        // Scrolling is deferred by 100 ms of uptime, so the layout pass has a chance to measure
        // the text before scrolling to its end.
        getHandler().postAtTime(new Runnable()
        {
            @Override
            public void run()
            {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, SystemClock.uptimeMillis() + 100);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.libDebugConsole));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Creates the main-looper handler lazily on first use and reuses it afterwards.
     */
    protected final Handler getHandler()
    {
        if (handler == null)
        {
            handler = new Handler(this.getMainLooper());
        }
        return handler;
    }
}
