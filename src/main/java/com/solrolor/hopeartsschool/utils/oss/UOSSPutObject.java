/*
 * Async single-file counterpart of UOSSBatchUpload.syncPutObject. It builds the same request with
 * octet-stream type and Content-MD5, attaches the progress callback, and returns at once. The SDK
 * then uploads and reports to the completed callback.
 */
package com.solrolor.hopeartsschool.utils.oss;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.IOException;

public class UOSSPutObject {
    /**
     * 初始化需要的一些类库
     */
    private OSS oss;
    private String bucket;
    private String tObject;
    private String uploadFilePath;

    /**
     * @param oss
     * @param bucket         bucket名字
     * @param tObject        对象名字
     * @param uploadFilePath
     */
    public UOSSPutObject(OSS oss, String bucket, String tObject, String uploadFilePath) {
        this.oss = oss;
        this.bucket = bucket;
        this.tObject = tObject;
        this.uploadFilePath = uploadFilePath;
    }

    public void asyncPutObjectWithMD5Verify(final MyOSSProgressCallback<PutObjectRequest> myOSSProgressCallback, final MyOSSCompletedCallback<PutObjectRequest, PutObjectResult> myOSSCompletedCallback) {
        PutObjectRequest put = new PutObjectRequest(bucket, tObject, uploadFilePath);
        // 文件元信息的设置是可选的
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream"); // 设置content-type
        try {//设置MD5校验
            // Content-MD5 lets the server reject bytes that do not match the hash. If hashing
            // fails, the error is only printed and the upload proceeds without the header.
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(uploadFilePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        put.setMetadata(metadata);
        put.setProgressCallback(myOSSProgressCallback);
        // Returns immediately. Success or failure is reported only through myOSSCompletedCallback.
        oss.asyncPutObject(put, myOSSCompletedCallback);
    }
}
