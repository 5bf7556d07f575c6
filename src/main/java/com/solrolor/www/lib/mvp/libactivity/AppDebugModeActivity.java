/*
 * Debug-only screen listing registered app models and toggling a floating console. Static state
 * holds the registered models and the currently chosen model, which is mirrored in preferences so
 * it survives restarts. When SysConfiger.DEBUG_STATIC is false, registration drops the list and
 * clears the stored choice, getNowStatus returns null, and start does nothing. The activity reads
 * the registered list once in onCreate, so register must run before the screen opens.
 */
package com.solrolor.www.lib.mvp.libactivity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.data.model.BaseAppModel;
import com.solrolor.www.lib.mvp.libactivity.adapter.AppDebugModelAdapter;
import com.solrolor.www.lib.tools.HPref;
import com.solrolor.www.lib.tools.SSystem;
import com.solrolor.www.lib.tools.console.UConsole;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.util.List;

public class AppDebugModeActivity extends AppCompatActivity
{

    static final String TAG = AppDebugModeActivity.class.getSimpleName();

    private static final String SYS_APPDEBUG_MODEL = "sys_appdebug_model";
    private static final String SYS_APPDEBUG_MODEL_NOW = "now";

    /**
     * Shared across all instances; both fields stay null until register or saveNowStatus sets
     * them.
     */
    private static List<BaseAppModel> mAppModels;
    private static BaseAppModel mBaseAppModel = null;

    RecyclerView recycle;
    AppDebugModelAdapter appDebugModelAdapter = null;
    Switch debugSwitch;

    /**
     * Outside debug mode this also wipes the preference group, so a stale selection cannot leak
     * into a release build.
     */
    public static void register(List<BaseAppModel> appModels)
    {
        if (SysConfiger.DEBUG_STATIC)
        {
            mAppModels = appModels;
        }
        else
        {
            mAppModels = null;
            HPref.getInstance().clear(SYS_APPDEBUG_MODEL);
        }
    }

    /**
     * Reads preferences only while the cached value is null, so a stored null is re-read on every
     * call.
     */
    public static BaseAppModel getNowStatus()
    {
        BaseAppModel baseAppModel = null;
        if (SysConfiger.DEBUG_STATIC)
        {
            if (mBaseAppModel == null)
            {
                try
                {
                    mBaseAppModel = HPref.getInstance().get(SYS_APPDEBUG_MODEL, SYS_APPDEBUG_MODEL_NOW, null, BaseAppModel.class);
                }
                catch (Exception e)
                {
                    HPref.getInstance().put(SYS_APPDEBUG_MODEL, SYS_APPDEBUG_MODEL_NOW, null);
                    return mBaseAppModel;
                }
            }
            baseAppModel = mBaseAppModel;
        }
        return baseAppModel;
    }

    /**
     * Updates the cache and the stored value together, so the next getNowStatus returns this model
     * without reading preferences.
     */
    public static void saveNowStatus(BaseAppModel baseAppModel)
    {
        mBaseAppModel = baseAppModel;
        HPref.getInstance().put(SYS_APPDEBUG_MODEL, SYS_APPDEBUG_MODEL_NOW, baseAppModel);
    }

    public static void start(Activity context)
    {
        if (SysConfiger.DEBUG_STATIC)
        {
            LauncherManager.launcher.launch(context, AppDebugModeActivity.class);
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(layoutViewId());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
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

        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(SSystem.getAppName(SApplication.getAppContext()));
        ImageView debug_icon1 = (ImageView) findViewById(R.id.debug_icon1);
        ImageView debug_icon2 = (ImageView) findViewById(R.id.debug_icon2);
        debug_icon1.setImageResource(R.mipmap.lib_debug_img);
        debug_icon2.setImageResource(R.mipmap.lib_debug_img);

        appDebugModelAdapter = new AppDebugModelAdapter(this);
        // Passes whatever register stored, which is null if register was never called or ran
        // outside debug mode.
        appDebugModelAdapter.addData(mAppModels);

        recycle = (RecyclerView) findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(appDebugModelAdapter);
        debugSwitch = (Switch) findViewById(R.id.debugSwitch);
        debugSwitch.setChecked(UConsole.getConsoleInfo());
        // Turning the switch on saves the setting, creates the console on first use and shows its
        // floating window. Turning it off saves the setting, removes the window and destroys the
        // existing console instance.
        debugSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                if (isChecked)
                {
                    UConsole.setConsoleInfo(true);
                    if (SApplication.getInstance().uConsole == null)
                    {
                        SApplication.getInstance().uConsole = UConsole.getInstance();
                    }
                    SApplication.getInstance().uConsole.showFloatWindow();
                }
                else
                {

                    UConsole.setConsoleInfo(false);
                    SApplication.getInstance().uConsole.removeFromWindow();
                    SApplication.getInstance().uConsole.destory();
                }
            }
        });
    }

    /**
     * Public so subclasses can supply another layout, which must contain the same view ids used in
     * onCreate.
     */
    public int layoutViewId()
    {
        return R.layout.lib_activity_debug_mode;
    }

}
