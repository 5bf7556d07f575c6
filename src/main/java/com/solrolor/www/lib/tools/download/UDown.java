/*
 * Thin static wrapper over the FileDownloader library for single downloads described by a
 * DownModel. init() must run before any other call, since it binds the library to the application
 * instance and sets connection settings. start_single creates and starts a task, writing the
 * returned task id back into the model. pause_single and delete_single then rely on that stored
 * id, so they only target the right task after start_single.
 */
package com.solrolor.www.lib.tools.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.tools.file.AttachmentStore;
import com.solrolor.www.lib.tools.log.ULog;

/**
 * Description : 文件下载帮助类 使用FileDownloader
 */

public class UDown {


    public static void init() {
        // Both the connect and read timeouts are 15_000 milliseconds, i.e. 15 seconds.
        FileDownloader.setupOnApplicationOnCreate(SApplication.getInstance())
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000) // set connection timeout.
                        .readTimeout(15_000) // set read timeout.
                ))
                .commit();
    }

    /**
     * 开始下载
     *
     * @param downModel          下载模型
     * @param uDownloadListener 下载监听器
     */
    public static void start_single(DownModel downModel, UDownloadListener uDownloadListener) {
        // The task writes to the model's folder + file name path and reports every event to the
        // given listener.
        BaseDownloadTask create = FileDownloader.getImpl().create(downModel.getUrl())
                .setPath(downModel.getFilePath())
                .setListener(uDownloadListener);
        int taskId = create.start();
        // The id is kept on the model so that later pause and delete calls can address this task.
        downModel.setTaskId(taskId);
    }

    /**
     * 暂停下载
     *
     * @param downModel 下载模型
     */
    public static void pause_single(DownModel downModel) {
        // Uses the id stored by start_single; a model that was never started still carries 0.
        FileDownloader.getImpl().pause(downModel.getTaskId());
    }

    /**
     * 删除单独任务(慎用)
     *
     * @param downModel 下载模型
     */
    public static void delete_single(DownModel downModel) {
        // Clears the library's record of the task using the stored id and folder, then deletes the
        // downloaded file at the model's path.
        FileDownloader.getImpl().clear(downModel.getTaskId(), downModel.getFoder());
        AttachmentStore.delete(downModel.getFilePath());
        ULog.d("删除单独任务", "文件路径", downModel.getFilePath(), "任务id", downModel.getTaskId(), "文件目录", downModel.getFoder());
    }
}
