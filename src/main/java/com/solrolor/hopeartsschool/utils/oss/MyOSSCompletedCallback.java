/*
 * Subclasses implement only success, which onSuccess forwards to unchanged; onFailure reports
 * nothing to the subclass, so a failed request ends with log lines under the tag OSS and no
 * further callback.
 */
package com.solrolor.hopeartsschool.utils.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.solrolor.www.lib.tools.log.ULog;

/**
 * Completion of an OSS request: a success goes to success, a failure is logged.
 */
public abstract class MyOSSCompletedCallback<T1 extends OSSRequest, T2 extends OSSResult> implements OSSCompletedCallback<T1, T2> {

    @Override
    public void onSuccess(T1 request, T2 result) {
        success(request, result);
    }

    @Override
    public void onFailure(T1 request, ClientException clientException, ServiceException serviceException) {
        // Either exception may be null, so each is checked on its own; when both are set, two
        // lines are logged.
        if (clientException != null) {
            ULog.i("OSS", "本地异常: " + clientException.getMessage());
        }
        if (serviceException != null) {
            ULog.i("OSS", "服务异常: " + serviceException.getErrorCode() + " " + serviceException.getRawMessage());
        }
    }

    public abstract void success(T1 request, T2 result);
}
