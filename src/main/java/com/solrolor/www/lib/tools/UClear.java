package com.solrolor.www.lib.tools;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's data on the device: the cache folders, the files folder and the databases.
 * Shared preferences stay, so settings such as the debug-mode environment survive.
 */
public class UClear {

    public static void cleanApplicationData(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
        deleteChildren(context.getFilesDir());
        deleteChildren(new File(context.getApplicationInfo().dataDir, "databases"));
    }

    private static void deleteChildren(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteChildren(f);
            f.delete();
        }
    }
}
