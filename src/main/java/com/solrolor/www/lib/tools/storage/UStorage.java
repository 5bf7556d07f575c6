package com.solrolor.www.lib.tools.storage;

import android.content.Context;
import android.os.Environment;

import com.solrolor.www.lib.app.SApplication;

import java.io.File;

/**
 * Paths of the lib's files: the app's external files folder when external storage is mounted,
 * else its internal files folder, with one sub folder per StorageType.
 */
public class UStorage {

    public static boolean isExternalStorageExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The folder of the type, created when missing, ending with a separator, e.g. ".../audio/".
     */
    public static String getDirectoryByDirType(StorageType type) {
        Context context = SApplication.getAppContext();
        File root = isExternalStorageExist() ? context.getExternalFilesDir(null) : null;
        if (root == null) root = context.getFilesDir();
        File dir = new File(root, type.folder);
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Where a file of that name and type is written.
     */
    public static String getWritePath(String fileName, StorageType type) {
        return getDirectoryByDirType(type) + fileName;
    }

    /**
     * The path of the file when it exists, else null.
     */
    public static String getReadPath(String fileName, StorageType type) {
        String path = getWritePath(fileName, type);
        return new File(path).exists() ? path : null;
    }
}
