/*
 * Thin wrappers over android.util.Base64 with the DEFAULT flag, so encoded output contains line
 * breaks and malformed input makes decoding throw.
 */
package com.solrolor.www.lib.tools.encryption;

import android.util.Base64;

import java.nio.charset.Charset;

public class HBase64 {

    //android.util.Base64
    public static String encode(byte[] input){
        return Base64.encodeToString(input, Base64.DEFAULT);
    }

    public static byte[] decode(String input){
        return Base64.decode(input, Base64.DEFAULT);
    }

    /**
     * The text is converted with the platform default charset, which matches decodeToUtf8 on the
     * same platform.
     */
    public static String encodeToUtf8(String originalData){
        return Base64.encodeToString(originalData.getBytes(), Base64.DEFAULT);
    }

    public static String decodeToUtf8(String encodeData){
        return new String(Base64.decode(encodeData, Base64.DEFAULT), Charset.defaultCharset());
    }
}
