package com.solrolor.www.lib.tools.encryption;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HSha {

    /**
     * Lower-case hex digest of the UTF-8 bytes with the given algorithm ("SHA-1", "SHA-256");
     * null for null.
     */
    public static String getStringSha(String source, String algorithm) {
        if (source == null) return null;
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            return HexDump.toHex(digest.digest(source.getBytes(Charset.forName("UTF-8"))));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
