/*
 * Encrypts and decrypts byte arrays with AES through the JCE Cipher, using whatever mode and
 * padding the provider assigns to the bare "AES" transformation. Both methods build a fresh key
 * and cipher on every call and keep no state. Each checked crypto failure is logged and turned
 * into a null result, so callers must check for null.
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

public class  HAes {

    public HAes() {}

    /**
     * The key array is used as the raw AES key. A length the cipher rejects raises
     * InvalidKeyException at init, and the method returns null.
     */
    public static byte[] encrypt(byte[] source, byte[] key) {
        SecretKey secretKey = new SecretKeySpec(key, "AES");
        byte[] byteresult = null;
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES");
            cipher.init(cipher.ENCRYPT_MODE, secretKey);
            byteresult = cipher.doFinal(source);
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
        return byteresult;
    }

    /**
     * Returns null on a wrong key, or on input that does not decrypt and unpad cleanly, such as
     * bytes not produced with the same key.
     */
    public static byte[] decrypt(byte[] encodes, byte[] key) {
        byte[] byteresult = null;
        SecretKey secretKey = new SecretKeySpec(key, "AES");
        Cipher cipher = null;
        try {
            cipher = Cipher.getInstance("AES");
            cipher.init(cipher.DECRYPT_MODE, secretKey);
            byteresult = cipher.doFinal(encodes);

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
        return byteresult;
    }


}
