package com.solrolor.www.lib.tools;

import com.solrolor.www.lib.tools.encryption.MD5;

import java.nio.charset.Charset;
import java.util.UUID;

public class HString {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes; null for null.
     */
    public static String makeMd5(String source) {
        if (source == null) return null;
        return MD5.getMD5(source.getBytes(Charset.forName("UTF-8")));
    }

    /**
     * The objects' texts joined by separator, e.g. (" ", "a", "code:", 404) gives "a code: 404".
     */
    public static String concatObject(String separator, Object... objects) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objects.length; i++) {
            if (i > 0) sb.append(separator);
            sb.append(objects[i]);
        }
        return sb.toString();
    }

    /**
     * A random UUID without dashes, 32 hex characters.
     */
    public static String get32UUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
