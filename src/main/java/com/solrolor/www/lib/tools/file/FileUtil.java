package com.solrolor.www.lib.tools.file;

import java.net.URLConnection;

public class FileUtil {

    /**
     * The extension after the last dot of the name, without the dot: "a/b.jpg" gives "jpg", a name
     * with no extension gives "".
     */
    public static String getExtensionName(String path) {
        if (path == null) return "";
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot <= slash || dot == path.length() - 1) return "";
        return path.substring(dot + 1);
    }

    /**
     * MIME type guessed from the name, "application/octet-stream" when unknown.
     */
    public static String getMimeType(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type == null ? "application/octet-stream" : type;
    }
}
