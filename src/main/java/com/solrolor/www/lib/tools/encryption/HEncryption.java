/*
 * Chooses a cipher by type name and adds the library's own round trip. Text is encrypted under
 * SysConfiger.PRODUCT_SAFE_TYPE with the cached key from HKey.generateLibKey and carried as
 * Base64. Strings become bytes and back again with the platform default charset.
 */
package com.solrolor.www.lib.tools.encryption;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.tools.UClear;
import com.solrolor.www.lib.tools.log.ULog;

import java.nio.charset.Charset;

public class HEncryption {

    public static String libEncrypt(String originalData) {
        byte[] encodeKey = HKey.generateLibKey();
        byte[] encryptData = encrypt(SysConfiger.PRODUCT_SAFE_TYPE, originalData, encodeKey);
        return HBase64.encode(encryptData);
    }


    /**
     * Any failure here is treated as fatal, including bad Base64 and a null result from HAes or
     * HTDes that makes the String constructor in decrypt throw. The app data is then wiped through
     * UClear, and a RuntimeException with a localized message replaces the original cause.
     */
    public static String libDecrypt(String encodeData) {
        try {
            byte[] datas = HBase64.decode(encodeData);
            byte[] key = HKey.generateLibKey();
            return decrypt(SysConfiger.PRODUCT_SAFE_TYPE, datas, key);
        } catch (Exception e) {
            ULog.e(e, SApplication.getInstance().getString(R.string.libEncryptionError));
            UClear.cleanApplicationData(SApplication.getAppContext());
            throw new RuntimeException(SApplication.getInstance().getString(R.string.libEncryptionError));
        }
    }


    public static byte[] encrypt(@HKey.KeyType String type, String originalData, byte[] key) {
        byte[] encryptData;
        // A null type makes the switch itself throw NullPointerException. Names other than the
        // three HKey constants fall through to default.
        switch (type) {
            case HKey.DES:
                throw new RuntimeException("DES is Deprecated");

            case HKey.AES:
                encryptData = HAes.encrypt(originalData.getBytes(), key);
                break;
            case HKey.DESede:
                encryptData = HTDes.encrypt(originalData.getBytes(), key);
                break;
            default:
                throw new NullPointerException("type is error");
        }

        return encryptData;
    }

    public static String decrypt(@HKey.KeyType String type, byte[] encodeData, byte[] key) {
        byte[] resultB;
        switch (type) {
            case HKey.DES:
                throw new RuntimeException("DES is Deprecated");
            case HKey.AES:
                resultB = HAes.decrypt(encodeData, key);
                break;
            case HKey.DESede:
                resultB = HTDes.decrypt(encodeData, key);
                break;
            default:
                throw new NullPointerException("type is error");
        }

        // resultB is null when the chosen cipher logged a failure, and this constructor then
        // throws NullPointerException.
        String result = new String(resultB, Charset.defaultCharset());
        return result;
    }


}
