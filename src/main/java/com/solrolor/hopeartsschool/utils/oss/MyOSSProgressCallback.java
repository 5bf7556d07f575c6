/*
 * Adapts the SDK progress listener. Every onProgress call is written to both the SDK log and ULog,
 * then forwarded unchanged to the subclass's progress method.
 */
package com.solrolor.hopeartsschool.utils.oss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.solrolor.www.lib.tools.log.ULog;

public abstract class MyOSSProgressCallback<T> implements OSSProgressCallback<T> {


    @Override
    public void onProgress(T request, long currentSize, long totalSize) {
        OSSLog.logDebug("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize, false);
        ULog.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
        progress(request, currentSize, totalSize);
    }

    public abstract void progress(T t, long currentSize, long totalSize);
}
