// Stand-in for com.coding.qzy.baselibrary's AppUpdateUtils (the vendor library is not available
// here): when the server's version code is above the app's, a prompt shows the new version's text
// (it can't be dismissed when the update is forced); on yes the apk at the given address is
// downloaded with FileDownloader and handed to the package installer through ApkFileProvider.
package com.coding.qzy.baselibrary.utils.app_update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class AppUpdateUtils {
    private final Activity activity;
    private int serverVersionCode;
    private String serverVersionName;
    private String apkPath;
    private String updateInfo;
    private boolean force;

    private AppUpdateUtils(Activity activity) {
        this.activity = activity;
    }

    public static AppUpdateUtils from(Activity activity) {
        return new AppUpdateUtils(activity);
    }

    public AppUpdateUtils serverVersionCode(int serverVersionCode) {
        this.serverVersionCode = serverVersionCode;
        return this;
    }

    public AppUpdateUtils serverVersionName(String serverVersionName) {
        this.serverVersionName = serverVersionName;
        return this;
    }

    public AppUpdateUtils apkPath(String apkPath) {
        this.apkPath = apkPath;
        return this;
    }

    public AppUpdateUtils updateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
        return this;
    }

    public AppUpdateUtils isForce(boolean force) {
        this.force = force;
        return this;
    }

    /** Prompts when the server has a newer version; does nothing otherwise. */
    public void update() {
        if (serverVersionCode <= localVersionCode(activity)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + (serverVersionName == null ? "" : serverVersionName))
                .setMessage(updateInfo)
                .setCancelable(!force)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download();
                    }
                });
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    private static int localVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private void download() {
        final Context context = activity.getApplicationContext();
        final File apk = ApkFileProvider.apkFile(context, "update-" + serverVersionCode + ".apk");
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMessage("正在下载新版本");
        progress.setCancelable(!force);
        progress.show();
        FileDownloader.setup(context);
        FileDownloader.getImpl().create(apkPath).setPath(apk.getAbsolutePath()).setListener(new FileDownloadSampleListener() {
            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (totalBytes > 0) {
                    progress.setMax(100);
                    progress.setProgress((int) (soFarBytes * 100L / totalBytes));
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                progress.dismiss();
                install(context, apk);
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                progress.dismiss();
                Toast.makeText(context, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                if (force) {
                    update();
                }
            }
        }).start();
    }

    private static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(ApkFileProvider.uriFor(context, apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
