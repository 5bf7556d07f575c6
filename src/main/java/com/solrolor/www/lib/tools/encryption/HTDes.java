/*
 * Encrypts and decrypts byte arrays with Triple DES (DESede) through the JCE Cipher, using the
 * provider's default mode and padding for that name. Like HAes, it keeps no state and builds a new
 * key and cipher on every call. Each checked crypto failure is logged and returned as null.
 */
package com.solrolor.www.lib.tools.encryption;

import com.solrolor.www.lib.tools.log.ULog;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class HTDes {

    /**
     * The key bytes are used as they are for DESede. A length the cipher does not accept fails at
     * init, and the method returns null.
     */
    public static byte[] encrypt(byte[] source, byte[] key) {
        //生成key；
        SecretKey desKey = new SecretKeySpec(key, "DESede");
        Cipher cipher = null;
        byte[] bytes = null;
        try {
            cipher = Cipher.getInstance("DESede");
            //初始化加密
            cipher.init(Cipher.ENCRYPT_MODE, desKey);
            //加密
            bytes = cipher.doFinal(source);
        } catch (InvalidKeyException e) {
            ULog.e(e, e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            ULog.e(e, e.getMessage());
        } catch (NoSuchPaddingException e) {
            ULog.e(e, e.getMessage());
        } catch (BadPaddingException e) {
            ULog.e(e, e.getMessage());
        } catch (IllegalBlockSizeException e) {
            ULog.e(e, e.getMessage());
        }
        return bytes;
    }


    /**
     * Returns null on a mismatched key or on input that is not valid ciphertext for this key;
     * HEncryption.decrypt then cannot turn that null into a String.
     */
    public static byte[] decrypt(byte[] source, byte[] key) {
        byte[] bytes = null;

        SecretKey desKey = new SecretKeySpec(key, "DESede");
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("DESede");
            //初始化解密
            cipher.init(Cipher.DECRYPT_MODE, desKey);
            //解密
            bytes = cipher.doFinal(source);
        } catch (NoSuchAlgorithmException e) {
            ULog.e(e, e.getMessage());
        } catch (NoSuchPaddingException e) {
            ULog.e(e, e.getMessage());
        } catch (BadPaddingException e) {
            ULog.e(e, e.getMessage());
        } catch (IllegalBlockSizeException e) {
            ULog.e(e, e.getMessage());
        } catch (InvalidKeyException e) {
            ULog.e(e, e.getMessage());
        }
        return bytes;
    }
}
