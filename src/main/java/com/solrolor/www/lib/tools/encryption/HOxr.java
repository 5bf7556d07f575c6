package com.solrolor.www.lib.tools.encryption;

/**
 * 异或加密
 */

public class HOxr {


    public HOxr(){
    }


    /**
     * 加解密:A xor B = C ; C xor B = A;
     * @param originalString 原始字符或者密文字符
     * @param key 密钥
     * @return 密文或者原始字符
     */
    public static String encrypt(String originalString,int key){
        byte[] values = originalString.getBytes();
        int len = values.length;
        for (int i = 0; i < len; i++) {
            values[i] ^= key;
        }

        return new String(values);
    }




    /**
     * 加密:A xor B = C
     * @param buffer 原始字符
     * @return 密文字符
     */
    public byte[] encrypt(byte[] buffer) {
        int len = buffer.length;
        int key = 0X12;
        for (int i = 0; i < len; i++) {
            buffer[i] ^= key;
            key = buffer[i];
        }
        return buffer;
    }

    /**
     * 解密:C xor B = A
     * @param buffer 密文字符
     * @return 原始字符
     */
    public byte[] decrypt(byte[] buffer) {
        int len = buffer.length;
        int key = 0x12;
        for (int i = len - 1; i > 0; i--) {
            buffer[i] = (byte) (buffer[i] ^ buffer[i - 1]);
        }
        if (len > 0) {
            buffer[0] = (byte) (buffer[0] ^ key);
        }

        return buffer;
    }


}
