/*
 * Converts bytes to hex by looking up each half-byte in a 16-entry digit table.
 */
package com.solrolor.www.lib.tools.encryption;

public class HexDump {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Lower-case hex, two characters a byte.
     */
    public static String toHex(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // & 0x0f drops the sign bits that >> copies from negative bytes: byte -1 (0xff) gives
            // index 15 twice, so "ff".
            out[i * 2] = DIGITS[(data[i] >> 4) & 0x0f];
            out[i * 2 + 1] = DIGITS[data[i] & 0x0f];
        }
        return new String(out);
    }
}
