/*
 * Computes MD5 digests and renders them through HexDump.toHex. The input can be a string encoded
 * with a named charset, a byte array, or a file read in chunks. The string and byte variants turn
 * failures into RuntimeException, while the file variant logs the error and returns null.
 */
package com.solrolor.www.lib.tools.encryption;

import com.solrolor.www.lib.tools.log.ULog;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 有效的MD5转换工具类。
 * 
 */
public class MD5{

    /** 
     * 用于获取一个String的md5值
     * @param source 字符串
     * @return String
     */
    public static String getStringMD5(String source,String charSetName){
        // Null or whitespace-only input returns null without computing any digest.
        String result = null;
        if(source != null && source.trim().length() >= 1 ){
            try {
                result =getMD5(source.getBytes(charSetName));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
        }
        return result;
    }
    
    /**
     * 获取字节数组的MD5值
     * @param source
     * @return String
     */
    public static String getMD5(byte[] source){
        try {
            MessageDigest messgeDigest = MessageDigest.getInstance("MD5");
            return HexDump.toHex(messgeDigest.digest(source));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(),e);
        }
    }

    /**
     * 边读边更新，分块计算文件的md5
     *
     * @param filePath 文件路径
     */
    public static String getStreamMD5(String filePath) {
        // Stays null when the file cannot be opened or read, since the IOException is only logged.
        String value = null;
        BufferedInputStream in = null;
        try {
            MessageDigest messgeDigest = MessageDigest.getInstance("MD5");

            in = new BufferedInputStream(new FileInputStream(filePath));
            byte[] buf = new byte[4096];
            int n = 0;
            // Reads up to 4096 bytes at a time until read returns -1 at end of file, so memory use
            // does not grow with file size.
            while ((n = in.read(buf)) > 0) {
                messgeDigest.update(buf, 0, n);
            }
            // After closing, in is set to null so the finally block skips a second close. That
            // close only runs when an exception left the stream open.
            in.close();
            in = null;
            value = HexDump.toHex(messgeDigest.digest());

        } catch (IOException e) {
            ULog.e(e, e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            ULog.e(e, e.getMessage());
        }finally {
            if (in != null){
                try {
                    in.close();
                } catch (IOException e) {
                    ULog.e(e, e.getMessage());
                }
            }
        }
        return value;
    }

}
