/*
 * Base application that subclasses extend to start the library. onCreate stores the instance and
 * its application context in static fields and initializes MMKV. It then calls the subclass's
 * initStaticConfig, then SysInitializer.init, loads an icon font if an SFontdType annotation names
 * one, and opens the UConsole window if the console flag is on. Last, it runs the subclass's init
 * and registers a lifecycle callback wrapper fed by the subclass. quit stops the shared thread
 * pools, removes the console and clears sticky RxBus events.
 */
package com.solrolor.www.lib.app;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.tencent.mmkv.MMKV;
import com.solrolor.www.lib.R;
import com.solrolor.www.lib.tools.annotation.SFontdType;
import com.solrolor.www.lib.tools.console.UConsole;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.rx.RxBus;

/**
 * Description: App global entrance
 */
public abstract class SApplication extends Application {

    /**
     * Both statics stay null until onCreate runs, so getAppContext and getInstance return null if
     * they are called earlier.
     */
    private static Context context;
    private static SApplication instance;

    public UConsole uConsole;
    public static Typeface icon_font;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = instance.getApplicationContext();

        MMKV.initialize(this);
        // initStaticConfig runs before SysInitializer.init, so any settings the subclass writes
        // are already in place when that initializer runs.
        initStaticConfig();
        SysInitializer.init(instance);

        if (this.getClass().isAnnotationPresent(SFontdType.class)) {
            final SFontdType sFontdType = this.getClass().getAnnotation(SFontdType.class);
            ULog.i(getString(R.string.libLodingFontIcon));
            // The annotation value is an asset path; without the annotation, icon_font stays null.
            icon_font = Typeface.createFromAsset(getAssets(), sFontdType.value());
        }

        /* LogConsole information window */
        if (UConsole.getConsoleInfo()) {
            uConsole = UConsole.getInstance();
        }
        init();
        LibActivityLifecycleCallbacks activityLibLifecycleCallbacks = new LibActivityLifecycleCallbacks();
        activityLibLifecycleCallbacks.setiActivityLifecycleCallbacks(getActivityLibLifecycleCallbacks());
        registerActivityLifecycleCallbacks(activityLibLifecycleCallbacks);
    }


    /**
     * Global method to get app context
     * @return
     */
    public static Context getAppContext() {
        return context;
    }

    /**
     * Method to get application
     */
    public static SApplication getInstance() {
        return instance;
    }

    /**
     * Log method
     */
    public void log(String info) {
        // Does nothing when the console flag is off or the console was never created.
        if(UConsole.getConsoleInfo() && uConsole != null) uConsole.logFloatWindow(info);
    }

    /**
     * Recycle when exiting program
     */
    public void quit() {
        ThreadExecutor.getInstance().stop();
        if (uConsole != null) {
            uConsole.removeFromWindow();
            uConsole.destory();
        }
        RxBus.getInstance().removeAllStickyEvents();
    }

    /**
     * Initialize static configuration (mainly configuration information that the lib library needs to initialize when using)
     * */
    protected abstract void initStaticConfig();

    /**
     * Initialize
     */
    protected abstract void init();

    /**
     * Implement the callback method of the activity of the subclass
     * */
    protected abstract LibActivityLifecycleCallbacks.IActivityLifecycleCallbacks getActivityLibLifecycleCallbacks();
}
