/*
 * Turns a finished OSS download into a local file. success copies the response stream into temp
 * storage, then passes the stored path to the subclass's onfile along with the request and result.
 */
package com.solrolor.hopeartsschool.utils.oss;

import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.solrolor.www.lib.tools.encryption.MD5;
import com.solrolor.www.lib.tools.file.AttachmentStore;
import com.solrolor.www.lib.tools.storage.StorageType;
import com.solrolor.www.lib.tools.storage.UStorage;

import java.io.InputStream;
import java.util.Date;

/**
 * 专门用于处理下载的文件
 */

public abstract class MyOSSGetFileCallback<T1 extends OSSRequest, T2 extends GetObjectResult> extends MyOSSCompletedCallback<T1, T2> {
    @Override
    public void success(T1 request, T2 result) {
        InputStream files = result.getObjectContent();
        String time = String.valueOf(new Date().getTime());
        // The file name is the MD5 of the request id plus the current millisecond time, so
        // downloads in different milliseconds land in different files.
        String file = UStorage.getWritePath(MD5.getStringMD5(result.getRequestId() + time, "utf-8"), StorageType.TYPE_TEMP);
        AttachmentStore.save(files, file);
        onfile(request, result, file);
    }


    public abstract void onfile(T1 request, T2 result, String file);

}
