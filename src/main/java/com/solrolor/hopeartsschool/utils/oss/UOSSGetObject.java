/*
 * Holds one bucket and key and starts an async download. asyncGetObject builds the request,
 * attaches the progress listener and hands it to the SDK. Completion goes to the
 * MyOSSGetFileCallback, which stores the stream as a file.
 */
package com.solrolor.hopeartsschool.utils.oss;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

public class UOSSGetObject {
    /**
     * 初始化需要的一些类库
     */
    private OSS oss;
    private String bucket;
    private String tObject;

    /**
     * @param oss
     * @param bucket  bucket名字
     * @param tObject 对象名字
     */
    public UOSSGetObject(OSS oss, String bucket, String tObject) {
        this.oss = oss;
        this.bucket = bucket;
        this.tObject = tObject;
    }

    public void asyncGetObject(final MyOSSProgressCallback<GetObjectRequest> myOSSProgressCallback, final MyOSSGetFileCallback<GetObjectRequest, GetObjectResult> myOSSGetFileCallback) {
        GetObjectRequest get = new GetObjectRequest(bucket, tObject);
        // Progress is attached to the request itself, while the completion callback is passed
        // separately to the SDK call.
        get.setProgressListener(myOSSProgressCallback);
        oss.asyncGetObject(get, myOSSGetFileCallback);
    }
}
