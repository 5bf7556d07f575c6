// Part of the stand-in for com.coding.qzy.baselibrary's AppUpdateUtils (the vendor library is not
// available here): lends the package installer read access to a downloaded apk, as
// content://<package>.apkprovider/<name>, from the app's own "apk_update" folder.
package com.coding.qzy.baselibrary.utils.app_update;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public class ApkFileProvider extends ContentProvider {

    static File apkFile(Context context, String name) {
        File dir = new File(context.getFilesDir(), "apk_update");
        dir.mkdirs();
        return new File(dir, name);
    }

    static Uri uriFor(Context context, File apk) {
        return Uri.parse("content://" + context.getPackageName() + ".apkprovider/" + Uri.encode(apk.getName()));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String name = uri.getLastPathSegment();
        if (name == null || name.contains("/") || name.startsWith(".")) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(apkFile(getContext(), name), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "application/vnd.android.package-archive";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
