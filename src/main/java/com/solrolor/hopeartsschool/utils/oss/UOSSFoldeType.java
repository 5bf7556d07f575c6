/*
 * Two helpers for building OSS object key parts. getFolde returns a directory prefix made from the
 * environment name, folder type and class code. getFileName returns a name derived from the file's
 * content hash and the current time, keeping the file's extension.
 */
package com.solrolor.hopeartsschool.utils.oss;

import android.support.annotation.StringDef;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.www.lib.tools.encryption.MD5;
import com.solrolor.www.lib.tools.file.AttachmentStore;
import com.solrolor.www.lib.tools.file.FileUtil;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

/**
 * OSS图片的类型和文件
 */

public class UOSSFoldeType {

    @Retention(RetentionPolicy.SOURCE)
    public @interface YeWuType {
    }

    @StringDef({HEADERIMG, IMAGES, VIDEOS, AUDIOS, ARTUPLOAD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface FoldeType {
    }

    public static final String HEADERIMG = "headimg";// 个人身份
    public static final String IMAGES = "images";//学生图片
    public static final String VIDEOS = "videos";//视频
    public static final String AUDIOS = "audios";//音频
    public static final String ARTUPLOAD = "artupload";//绘图图片


    /**
     * 获取OSS的文件件
     *
     * @return 环境名/foldeType/classCode/
     */
    public static String getFolde(@FoldeType String foldeType, String classCode) {
        // For example, ename "prod", IMAGES and "c01" give "prod/images/c01/".
        return AppEnvironmentFactory.getAppModel().getEname() + "/" + foldeType + "/" + classCode + "/";
    }

    public static String getFileName(String filePath) {
        // A missing file raises NullPointerException here rather than an IOException.
        if (!AttachmentStore.isFileExist(filePath)) {
            throw new NullPointerException("文件不可为空");
        }
        String extensionName = FileUtil.getExtensionName(filePath);
        String md5Key = "";
        try {
            md5Key = BinaryUtil.calculateBase64Md5(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        String time = String.valueOf(new Date().getTime());
        // The name is the MD5 of the content's Base64 MD5 joined with the millisecond time, plus
        // the extension. "clip.mp4" becomes "<hash>.mp4", and a file with no extension gets no
        // dot. If hashing failed, md5Key stays empty and the name depends on the time alone.
        return MD5.getStringMD5(md5Key + time, "utf-8") + (extensionName.equals("") ? "" : ("." + extensionName));
    }

}
