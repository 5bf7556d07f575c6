/*
 * Uploads a map of object key to local path into one bucket, using a blocking putObject call with
 * a Content-MD5 header for each entry. upload runs on the caller's thread and stops at the first
 * failure by rethrowing it. uploadForThread runs the loop on ThreadExecutor and reports through a
 * weakly held Handler.
 */
package com.solrolor.hopeartsschool.utils.oss;

import android.os.Handler;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.solrolor.www.lib.app.ThreadExecutor;
import com.solrolor.www.lib.tools.log.ULog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;

public class UOSSBatchUpload {

    /**
     * 静态常量
     */
    public static final int UPLOAD_BATCH_TAG = 12;//用来批量上传的那tag
    /**
     * uploadForThread sends this once for each failed entry, and sends UPLOAD_BATCH_TAG once after
     * the loop.
     */
    public static final int UPLOAD_BATCH_TAG_ERROR = -12;//用来批量上传的那tag


    /**
     * 初始化需要的一些类库
     */
    private OSS oss;
    private String bucket;
    /**
     * Held weakly so a running background upload does not keep the Handler alive. If it has been
     * collected, messages are silently dropped.
     */
    private WeakReference<Handler> handler;

    private Map<String, String> uploadFilePaths;

    public UOSSBatchUpload(OSS oss, String bucket, Map<String, String> uploadFilePaths, Handler handler) {
        this.oss = oss;
        this.bucket = bucket;
        this.uploadFilePaths = uploadFilePaths;
        this.handler = new WeakReference<>(handler);
    }


    /**
     * 用于批量上传
     */
    public void uploadForThread() {
        // Checked before the task starts, so an instance built with a null handler, as UOSS's
        // blocking calls do, fails here at once.
        if (handler.get() == null) {
            throw new NullPointerException("handler is null");
        }
        ThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The loop continues past failures. With three entries and one failure, the
                // handler gets one UPLOAD_BATCH_TAG_ERROR and then UPLOAD_BATCH_TAG, so the final
                // message alone does not mean every entry succeeded.
                for (Map.Entry<String, String> entry : uploadFilePaths.entrySet()) {
                    try {
                        syncPutObject(bucket, entry.getKey(), entry.getValue());
                    } catch (MyOSSException e) {
                        e.printStackTrace();
                        if (handler.get() != null) {
                            handler.get().sendEmptyMessage(UPLOAD_BATCH_TAG_ERROR);
                        }
                    }
                }
                if (handler.get() != null) {
                    handler.get().sendEmptyMessage(UPLOAD_BATCH_TAG);
                }
            }
        });
    }


    public void upload() throws MyOSSException {
        // Order follows the map's entrySet. Entries uploaded before a failure stay uploaded.
        for (Map.Entry<String, String> entry : uploadFilePaths.entrySet()) {
            syncPutObject(bucket, entry.getKey(), entry.getValue());
        }
    }


    // region 同步上传

    /**
     * 同步方法上传
     */
    public void syncPutObject(final String bucket, final String object, final String filePath) throws MyOSSException {
        ULog.d("ContentValues", "filePath : ", filePath, "object : ", object);
        PutObjectRequest put = new PutObjectRequest(bucket, object, filePath);
        // 文件元信息的设置是可选的
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream"); // 设置content-type
        try {//设置MD5校验
            // If the file cannot be read for hashing, the error is only printed and the request
            // goes out without a Content-MD5 header.
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(filePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        put.setMetadata(metadata);

        try {
            // Blocking SDK call: it returns only after the upload finishes or fails.
            PutObjectResult putResult = oss.putObject(put);

            ULog.dm("PutObject : %s\nETag : %s\nRequestId : %s\n", "UploadSuccess", putResult.getETag(), putResult.getRequestId());

        } catch (ClientException e) {
            // Both client-side failures (such as network errors) and server errors become
            // MyOSSException with a fixed message and no cause attached. Server details appear
            // only in the log.
            e.printStackTrace();
            throw new MyOSSException("本地异常如网络异常");
        } catch (ServiceException e) {
            ULog.em("RequestId : %s \nErrorCode : %s \nHostId : %s \nRawMessage : %s\n", e.getRequestId(), e.getErrorCode(), e.getHostId(), e.getRawMessage());
            throw new MyOSSException("服务异常");
        }
    }
// endregion
}
