/*
 * Runs a download described by a DownModel from a background IntentService and mirrors its
 * progress in a system notification. startService() packs the model into the intent extras;
 * onHandleIntent() unpacks it, creates a fresh channel id and starts the download with an
 * anonymous listener. Progress callbacks show a notification whose id is the task id and post a
 * DownEvent on RxBus. Success and error cancel that notification, and on API 26+ delete its
 * channel; success also posts a final DownEvent with 100. The fields notificationChannel and
 * downModel are shared with cancel() and handleDownloadComplete(), so each callback first restores
 * them from the values captured for its own request.
 */
package com.solrolor.www.lib.tools.download;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.rx.RxBus;

/**
 * Description : 在Service中进行下载，不适用倒Muvp的框架中
 */

public class UDownloadIntentService extends IntentService {

    /**
     * Extras key under which the Parcelable model travels from startService() to onHandleIntent().
     */
    public static final String DOWN_MODEL = "downModel";
    // android8.0专用
    private String notificationChannel;
    DownModel downModel;

    public static void startService(Context context, DownModel downModel) {
        Intent intent = new Intent(context, UDownloadIntentService.class);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable(DOWN_MODEL, downModel);
        intent.putExtras(mBundle);
        context.startService(intent);
    }

    public UDownloadIntentService() {
        super("UDownloadIntentService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A new UUID string per request, so each download gets its own notification channel on API
        // 26+.
        final String channel = HString.get32UUID();
        notificationChannel = channel;
        Bundle extras = intent.getExtras();
        // Assumes the intent carries extras holding the model, as startService() always supplies.
        final DownModel model = (DownModel) extras.getParcelable(DOWN_MODEL);
        downModel = model;
        final NotificationManager nm = (NotificationManager) getSystemService(this.NOTIFICATION_SERVICE);
        // The download starts asynchronously, so onHandleIntent returns while callbacks keep
        // arriving on this listener.
        UDown.start_single(downModel, new UDownloadListener() {
            @Override
            protected void downPeding(int percent, BaseDownloadTask baseDownloadTask) {
                super.downPeding(percent, baseDownloadTask);
                notificationChannel = channel;
                downModel = model;
                showNotification(UDownloadIntentService.this, baseDownloadTask.getId(), percent, downModel.getTitle(), notificationChannel, nm);
            }

            @Override
            protected void downPaused(BaseDownloadTask baseDownloadTask) {

            }

            @Override
            protected void downSuccess(BaseDownloadTask baseDownloadTask) {
                notificationChannel = channel;
                downModel = model;
                handleDownloadComplete(UDownloadIntentService.this, baseDownloadTask.getId(), nm);
            }

            @Override
            protected void downProgress(int percent, BaseDownloadTask baseDownloadTask) {
                notificationChannel = channel;
                downModel = model;
                showNotification(UDownloadIntentService.this, baseDownloadTask.getId(), percent, downModel.getTitle(), notificationChannel, nm);
            }

            @Override
            protected void downError(BaseDownloadTask baseDownloadTask, Throwable e) {
                // The superclass shows a toast classifying the failure before the notification is
                // removed.
                super.downError(baseDownloadTask, e);
                notificationChannel = channel;
                downModel = model;
                cancel(UDownloadIntentService.this, baseDownloadTask.getId(), nm);
            }
        });
    }


    /**
     * 下载完成
     */
    private void handleDownloadComplete(Context context, int notifyId, NotificationManager nm) {
        // Removes the progress notification and its channel, then announces completion as a 100
        // percent event.
        cancel(context, notifyId, nm);
        RxBus.post(new DownEvent(100, downModel));
    }

    /** *********************************** notification *************************************** **/

    /**
     * 取消通知
     */
    private void cancel(Context context, int notifyId, NotificationManager nm) {
        if (nm != null) {
            nm.cancel(notifyId);
            // 关键:api>=26下的通道删除
            if (Build.VERSION.SDK_INT >= 26) {
                // Deletes the channel held in the field, which the calling callback has just
                // restored to its own request's id.
                nm.deleteNotificationChannel(notificationChannel);
            }
        }
    }

    //通知进度
    private void showNotification(Context context, int notifyId, int progress, String title, String notificationChannel, NotificationManager nm) {
        Notification notification;
        String notificationName = "notification";
        if (Build.VERSION.SDK_INT >= 26) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel is rebuilt on every progress update with lights, badge and vibration
            // turned off.
            NotificationChannel channel = new NotificationChannel(notificationChannel, notificationName, importance);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.enableVibration(false);
            nm.createNotificationChannel(channel);
        }
        // Notification.Builder 版本兼容处理 START
        // Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN 是Builder方法的最低版本
        Notification.Builder builder = new
                Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId(notificationChannel);
        }
        builder.setContentTitle("正在下载 " + title);
        // Falls back to the platform default app icon when no app icon is configured.
        builder.setSmallIcon(SysConfiger.APP_ICON != null ? SysConfiger.APP_ICON : android.R.mipmap.sym_def_app_icon);
        // 第3个参数：不确定的进度
        builder.setProgress(100, progress, false);
        // Reposting with the same id only alerts the first time, so frequent progress updates stay
        // silent.
        builder.setOnlyAlertOnce(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        nm.notify(notifyId, notification);
        // Each progress update is also broadcast, so observers receive the same percent shown in
        // the notification.
        RxBus.post(new DownEvent(progress, downModel));
    }
}
