package com.solrolor.hopeartsschool.utils;

import android.app.Application;

import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.www.lib.tools.download.UDown;

import io.rong.imkit.RongIM;

/**
 * What the app sets up when it starts: the database, the environments, the downloader and IM.
 */
public class Initializer {

    /**
     * The app key of the IM service.
     */
    static final String RONG_APP_KEY = "hopeartsschool";

    public static void init(Application application) {
        DaoSessionHelper.initDaoSession(application);
        AppEnvironmentFactory.init(application);
        UDown.init();
        RongIM.init(application, RONG_APP_KEY);
    }
}
