/*
 * Adapts FileDownloader's byte-count callbacks into simpler hooks for subclasses, turning byte
 * counts into integer percentages and logging each event. Subclasses must implement success,
 * progress and pause, and may override downPeding and downError. The default downError picks an
 * exception from the cause chain and maps its type to a user-facing toast. The message strings are
 * read from the application context when the listener is constructed, so the application must
 * already be available at that point.
 */
package com.solrolor.www.lib.tools.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.tools.HNetwork;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.log.ULog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Description : 下载监听器
 */

public abstract class UDownloadListener extends FileDownloadListener {

    private final static String TAG = "UDownloadListener";

    /**
     * Loaded once per listener instance from string resources and reused by downError.
     */
    protected String networkMsg = SApplication.getAppContext().getString(R.string.libNetFailCheck);
    protected String networkNoMsg = SApplication.getAppContext().getString(R.string.libNetNotNetCheck);
    protected String networkTimeOutMsg = SApplication.getAppContext().getString(R.string.libNetTimeOutCheck);
    protected String networkErrorMsg = SApplication.getAppContext().getString(R.string.libNetErrorCheck);
    protected String networkSuccessMsg = SApplication.getAppContext().getString(R.string.libNetSuccessCheck);

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        ULog.ds(TAG, "pending taskId:" + task.getId()
                + ",soFarBytes:" + soFarBytes
                + ",totalBytes:" + totalBytes
                + ",percent:" + soFarBytes * 1.0 / totalBytes);
        // Percent is soFar * 100 / total truncated, e.g. 250 of 1000 bytes gives 25; with
        // totalBytes 0 the double division gives Infinity or NaN, which the int cast turns into
        // Integer.MAX_VALUE or 0.
        downPeding((int) (soFarBytes * 100.0 / totalBytes), task);
    }

    /**
     * Empty by default; subclasses override it to react to the pending state.
     */
    protected void downPeding(int percent, BaseDownloadTask baseDownloadTask) {
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        ULog.ds(TAG, "progress taskId:" + task.getId()
                + ",soFarBytes:" + soFarBytes
                + ",totalBytes:" + totalBytes
                + ",percent:" + soFarBytes * 1.0 / totalBytes);
        // Same percent calculation as in pending, forwarded to the subclass's progress hook.
        downProgress((int) (soFarBytes * 100.0 / totalBytes), task);
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        ULog.ds(TAG, "completed taskId:" + task.getId()
                + ",isReuse:" + task.reuse());
        downSuccess(task);
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        ULog.ds(TAG, "paused taskId:" + task.getId()
                + ",soFarBytes:" + soFarBytes
                + ",totalBytes:" + totalBytes
                + ",percent:" + soFarBytes * 1.0 / totalBytes);
        downPaused(task);
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        ULog.es(TAG, e.getLocalizedMessage());
        downError(task, e);
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        // Shows a toast and logs the task id; no subclass hook is called for this event.
        TipToast.shortTip(R.string.libDownloadisLoding);
        ULog.d("warn taskId:", task.getId());
    }

    /**
     * 下载成功
     */
    protected abstract void downSuccess(BaseDownloadTask baseDownloadTask);

    /**
     * 下载进度
     */
    protected abstract void downProgress(int percent, BaseDownloadTask baseDownloadTask);

    /**
     * 下载暂停
     */
    protected abstract void downPaused(BaseDownloadTask baseDownloadTask);

    /**
     * 下载失败
     */
    protected void downError(BaseDownloadTask baseDownloadTask, Throwable e) {
        // downError with the chain A caused by B caused by C classifies B; with a single cause (A
        // caused by B) it classifies A; with no cause it classifies e itself.
        Throwable ex = e;
        Throwable cause = e;
        try {
            // ex ends at the exception whose cause is the innermost one
            while (cause.getCause() != null) {
                ex = cause;
                cause = cause.getCause();
            }
            // Checks run in this order, and the first matching type decides the toast; any
            // unmatched type falls through to its raw message.
            if (ex instanceof ConnectException) {
                ULog.d(networkMsg);
                TipToast.shortTip(networkMsg);
            } else if (ex instanceof SocketTimeoutException) {
                ULog.d(networkTimeOutMsg);
                TipToast.shortTip(networkTimeOutMsg);
            } else if (ex instanceof HttpException) {
                // Retrofit's HTTP status code is appended to the error text, e.g. "<msg> code:
                // 404".
                int code = ((HttpException) ex).code();
                String retrofitfail_msg = HString.concatObject(" ", networkErrorMsg, "code:", code);
                ULog.e(ex, retrofitfail_msg);
                TipToast.shortTip(retrofitfail_msg);
            } else if (ex instanceof UnknownHostException) {
                ULog.e(ex, networkErrorMsg);
                // When the device reports a network, the exception's own message is shown;
                // otherwise the no-network message is shown.
                if (HNetwork.checkNetwork()) {
                    TipToast.shortTip(ex.getMessage());
                } else {
                    TipToast.shortTip(networkNoMsg);
                }
            } else {
                ULog.e(ex, networkErrorMsg);
                TipToast.shortTip(ex.getMessage());
            }
        } catch (Exception exception) {
            ULog.e(exception, exception.getMessage());
        }
    }
}
