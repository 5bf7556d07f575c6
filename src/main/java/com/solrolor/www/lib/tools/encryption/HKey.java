/*
 * Produces raw key bytes in two ways: random keys from a KeyGenerator, or a library key derived
 * from device and product settings and cached for the life of the process. HEncryption uses the
 * derived key both to encrypt and to decrypt, so that key must not change between the two.
 */
package com.solrolor.www.lib.tools.encryption;

import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.SSystem;
import com.solrolor.www.lib.tools.log.ULog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * 生成各种密钥
 */

public class HKey {

    /**
     * Source-only marker for string parameters meant to hold one of the constants below. It
     * declares no allowed values, so nothing is checked.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface KeyType {
    }

    public static final String AES = "AES";
    public static final String DES = "DES";
    public static final String DESede = "DESede";


    /**
     * 生成HKey密钥
     * @param sType 密钥类型
     * @param seed 种子
     * @param keysize 密钥长度（位）
     * @return 密钥
     */
    public static byte[] generateKey(@HKey.KeyType String sType, String seed, int keysize) {
        KeyGenerator gen = null;
        try {
            gen = KeyGenerator.getInstance(sType);
        } catch (NoSuchAlgorithmException e) {
            ULog.e(e, e.getMessage());
        }
        if (seed != null) {
            SecureRandom random = new SecureRandom(seed.getBytes());
            gen.init(keysize, random);
        } else {
            gen.init(keysize);
        }
        SecretKey key = gen.generateKey();
        return key.getEncoded();
    }


    /**
     * Static cache filled by the first generateLibKey call. Every later call returns this same
     * array.
     */
    static byte[] mLibKey = null;

    /**
     * 获取缓存密钥
     */
    public static byte[] generateLibKey() {
        //缓存密钥
        if (mLibKey != null) {
            return mLibKey;
        }

        byte[] temByte;
        StringBuilder temStr = new StringBuilder();
        temStr.append(SSystem.getUniqueId())
                .append(SysConfiger.PRODUCT_SAFE_CODE)
                .append(SysConfiger.PRODUCT_SAFE_TYPE)
                .append(SysConfiger.PRODUCT_SAFE_SIZE)
        ;

        String md5String = HString.makeMd5(temStr.toString());
        temByte = md5String.getBytes();
        // The key is PRODUCT_SAFE_SIZE / 8 bytes long, so 128 gives 16 bytes and 192 gives 24; a
        // size that is not a multiple of 8 is truncated.
        byte[] keyResult = new byte[SysConfiger.PRODUCT_SAFE_SIZE / 8];


        //用md5字符串的字节循环填满所需长度的密钥
        for (int i = 0; i < SysConfiger.PRODUCT_SAFE_SIZE / 8; i++) {
            // Byte i comes from position i mod the hash string's length. A 20-byte string filling
            // a 24-byte key therefore reuses its first 4 bytes, and a longer string is cut off.
            int temI = i % temByte.length;
            keyResult[i] = temByte[temI];
        }
        mLibKey = keyResult;

        return mLibKey;
    }

}
