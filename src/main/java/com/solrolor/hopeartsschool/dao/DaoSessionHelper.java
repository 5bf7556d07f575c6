package com.solrolor.hopeartsschool.dao;

import android.content.Context;

import com.solrolor.www.lib.tools.log.ULog;

public class DaoSessionHelper {
    static final String TAG = "Api.DaoSessionHelper";
    static String DB_NAME;
    private static DaoSession daoSession;

    /**
     * This must run before getDaoSession is called. The database file is named after the package,
     * for example "com.solrolor.hopeartsschool.db".
     */
    public static void initDaoSession(Context context) {
        long start = System.currentTimeMillis();
        DB_NAME = context.getPackageName()+".db";
        DaoMaster.DevOpenHelper openHelper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
        DaoMaster daoMaster = new DaoMaster(openHelper.getWritableDb());//获取写数据库
        daoSession = daoMaster.newSession();
        ULog.i(TAG,"GreenDao init cost %sms", System.currentTimeMillis() - start);
    }

    /**
     * Returns null until initDaoSession has run.
     */
    public static DaoSession getDaoSession() {
        return daoSession;
    }

}
