/*
 * Entry point for Alibaba Cloud OSS work. A lazily created singleton owns one OSSClient that gets
 * temporary credentials from an STS URL on the app domain, and each call hands that client to a
 * helper. Blocking uploads go through UOSSBatchUpload and throw MyOSSException. Async uploads go
 * through UOSSPutObject, and downloads through UOSSGetObject. destory drops the singleton so the
 * next getInstance builds a new client.
 */
package com.solrolor.hopeartsschool.utils.oss;

import android.os.Handler;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.solrolor.hopeartsschool.XApplication;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.www.lib.app.SysConfiger;

import java.util.HashMap;
import java.util.Map;

public class UOSS {

    /**
     * 在线配置
     */
    private static final String stsServer = AppEnvironmentFactory.getAppModel().getDomain() + "ali_index.php";
    private static final String endpoint = AppEnvironmentFactory.getAppModel().getDomain();

    public static final String BUCKER_SOLROLOR_ONLINE = "xiwangchina";// 正式bucket
    public static final String ossUrl = "http://xiwangchina.oss-cn-qingdao.aliyuncs.com/";
    /**
     * getVideoImage puts this processing prefix in the query string. Its presence marks a URL as a
     * snapshot request.
     */
    public static final String SPLITSTRING = "x-oss-process=video/snapshot";// 截取视频部分

    /**
     * 初始化单次使用类库的方法，实现延时加载
     */
    public OSS oss;
    /**
     * volatile makes the double-checked locking in getInstance work, so no thread sees a
     * half-built instance.
     */
    public static volatile UOSS instance = null;

    public UOSS() {
        OSSCredentialProvider credentialProvider = new OSSAuthCredentialsProvider(stsServer);
        ClientConfiguration conf = new ClientConfiguration();
        // Both timeouts are in milliseconds: 15 seconds each. At most 5 requests run at once, and
        // a failed request is retried up to 2 times.
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求书，默认5个
        conf.setMaxErrorRetry(2); // 失败后最大重试次数，默认2次
        // The client is built with the application context, so it holds no Activity.
        oss = new OSSClient(XApplication.getAppContext(), endpoint, credentialProvider, conf);
        if (SysConfiger.DEBUG_STATIC) {
            OSSLog.enableLog();
        }
    }


    /**
     * 单例模式
     */
    public static UOSS getInstance() {
        // The first check skips locking once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from each creating a client.
        if (instance == null) {
            synchronized (UOSS.class) {
                if (instance == null) {
                    instance = new UOSS();
                }
            }
        }
        return instance;
    }

    // region 同步上传

    /**
     * 批量上传
     *
     * @param uploadFilePaths 一定是 object,本地路径 一一对应的set
     * @param handler         用于批量上传的消息返回
     */
    public void putBatchObject(final String bucket, final Map<String, String> uploadFilePaths, final Handler handler) {
        // Returns at once. Results arrive as Handler messages, and a null handler makes
        // uploadForThread throw NullPointerException.
        UOSSBatchUpload uossBatchUpload = new UOSSBatchUpload(oss, bucket, uploadFilePaths, handler);
        uossBatchUpload.uploadForThread();
    }

    public void putBatchObject(final String bucket, final Map<String, String> uploadFilePaths)
            throws MyOSSException {
        // Blocks the calling thread until every entry is uploaded. The first failed entry ends the
        // loop with MyOSSException.
        UOSSBatchUpload uossBatchUpload = new UOSSBatchUpload(oss, bucket, uploadFilePaths, null);
        uossBatchUpload.upload();
    }


    public void putObject(final String bucket, final String tObject, final String uploadFilePath)
            throws MyOSSException {
        // A single upload is wrapped as a one-entry map so it takes the same blocking path as a
        // batch.
        Map<String, String> uploadFilePaths = new HashMap<>();
        uploadFilePaths.put(tObject, uploadFilePath);
        UOSSBatchUpload uossBatchUpload = new UOSSBatchUpload(oss, bucket, uploadFilePaths, null);
        uossBatchUpload.upload();
    }
    // endregion

    // region 异步操作方法
    // 异步上传

    /**
     * 异步上传
     *
     * @param bucket                 bucket
     * @param tObject                对象名字
     * @param uploadFilePath         上传文件路径
     * @param myOSSProgressCallback  进度
     * @param myOSSCompletedCallback 完成
     */
    public void putObject(final String bucket, final String tObject, final String
            uploadFilePath,
                          final MyOSSProgressCallback<PutObjectRequest> myOSSProgressCallback,
                          final MyOSSCompletedCallback<PutObjectRequest, PutObjectResult>
                                  myOSSCompletedCallback) {
        // Non-blocking. Progress and completion are reported only through the two callbacks.
        UOSSPutObject uossPutObject = new UOSSPutObject(oss, bucket, tObject, uploadFilePath);
        uossPutObject.asyncPutObjectWithMD5Verify(myOSSProgressCallback, myOSSCompletedCallback);
    }
    // endregion

    // region 下载资源
    public void getObject(final String bucket, final String tObject, final MyOSSProgressCallback<GetObjectRequest> myOSSProgressCallback, final MyOSSGetFileCallback<GetObjectRequest, GetObjectResult> myOSSGetFileCallback) {
        // The download result reaches myOSSGetFileCallback, which saves it to a temp file before
        // calling onfile.
        UOSSGetObject uossGetObject = new UOSSGetObject(oss, bucket, tObject);
        uossGetObject.asyncGetObject(myOSSProgressCallback, myOSSGetFileCallback);
    }
    // endregion


    // region辅助功能——获得上传视频的第一帧图片

    /**
     * 媒体截帧
     *
     * @param objectKey
     * @return URL带SPLITSTRING，则是已上传
     */
    public String getVideoImage(String objectKey) {
        // For example, "videos/a.mp4" becomes
        // "videos/a.mp4?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast".
        return objectKey + "?" + SPLITSTRING + ",t_1000,f_jpg,w_0,h_0,m_fast";
    }
    // endregion

    public static void destory() {
        // Only the static reference is cleared. Code still holding the old instance keeps using
        // its client.
        instance = null;
    }
}
