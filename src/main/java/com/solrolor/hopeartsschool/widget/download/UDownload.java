/*
 * Downloads a URL to local storage once and reuses the stored copy afterwards. The file is named
 * by the MD5 of the URL, so the same URL always resolves to the same read and write path.
 * downloadFile first asks UStorage for an existing read path and answers at once if one is found.
 * Otherwise it enqueues a request on this instance's client and reports the result only through
 * DownloadLinstener. For a network result, that listener runs on OkHttp's background threads, not
 * the caller's thread.
 */
package com.solrolor.hopeartsschool.widget.download;

import com.solrolor.www.lib.tools.encryption.MD5;
import com.solrolor.www.lib.tools.file.AttachmentStore;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.storage.StorageType;
import com.solrolor.www.lib.tools.storage.UStorage;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * 下载工具类
 */
public class UDownload {
     OkHttpClient okHttpClient = new OkHttpClient();
 
    /**
     * Lazily created shared instance; volatile lets the double-checked lock in getInstance publish
     * a fully built object to other threads.
     */
    public  volatile static UDownload instance=null;
    public static UDownload getInstance(){
        if(instance==null){
            synchronized (UDownload.class){
                if(instance==null){
                    instance=new UDownload();
                }
            }
        }
        return instance;
    }

    /**
     * Derives a client from the default one with a 10 s connect, 30 s write and 10 s read timeout,
     * then replaces the field, so every call from this instance uses these limits.
     */
    public  UDownload(){
        //初始化okhttp 超时time

        OkHttpClient.Builder builder = okHttpClient.newBuilder();

        builder.connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS);

        okHttpClient  = builder.build();
    }

    /**
     * 下载
     */
    public Call downloadFile(final String url,final StorageType storageType, final DownloadLinstener downloadLinstener){

        // Uses the same MD5-of-URL key as the write step below, which is what lets a finished
        // download be found here on a later call.
        final String nfilePath = UStorage.getReadPath(MD5.getStringMD5(url, "utf-8"),storageType);

        // A non-empty path counts as a cached copy: the listener gets it synchronously and null is
        // returned, so callers must handle a null Call.
        if (nfilePath == null || nfilePath.equals("")){

        } else {
            downloadLinstener.onSuccess(nfilePath);
            return null;
        }

        final long startTime = System.currentTimeMillis();
        ULog.i("DOWNLOAD","startTime="+startTime);
        Request request = new Request.Builder().url(url).build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadLinstener.onFailure();
                e.printStackTrace();
                ULog.i("DOWNLOAD","download failed");
            }
 
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BufferedSink bufferedSink =null;
                File downloadedFile = null;
                try {
                    // A non-2xx status is reported as failure before any file is created; the
                    // finally block still closes the response.
                    if (!response.isSuccessful()) {
                        downloadLinstener.onFailure();
                        ULog.i("DOWNLOAD","download failed, code="+response.code());
                        return;
                    }
                    String fileName=UStorage.getWritePath(MD5.getStringMD5(url, "utf-8"),storageType);
                    downloadedFile = AttachmentStore.create(fileName);
                    bufferedSink = Okio.buffer(Okio.sink(downloadedFile));
                    bufferedSink.writeAll(response.body().source());
                    // Closed before onSuccess so the written bytes reach the file before the
                    // caller opens the path.
                    bufferedSink.close();
                    downloadLinstener.onSuccess(fileName);
                    ULog.i("DOWNLOAD","download success");
                    ULog.i("DOWNLOAD","totalTime="+(System.currentTimeMillis()-startTime));
                } catch (Exception e) {
                    // Removes a partly written file so nothing incomplete is left at the write
                    // path.
                    if (downloadedFile != null) {
                        downloadedFile.delete();
                    }
                    downloadLinstener.onFailure();
                    e.printStackTrace();
                    ULog.i("DOWNLOAD","download failed");
                }finally {
                    response.close();
                    if (bufferedSink!=null){
                        bufferedSink.close();
                    }
                }
            }
        });
        return call;
    }
 
    public interface DownloadLinstener{
        void onSuccess(String path);//下载成功
        void onFailure();//下载异常信息
 
    }
    
 
}
