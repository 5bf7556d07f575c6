package com.solrolor.www.lib.tools.file;

import com.solrolor.www.lib.tools.log.ULog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files on the device by path.
 */
public class AttachmentStore {

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Creates the file and its folders, replacing an existing one; null when it can't be made.
     */
    public static File create(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        try {
            if (file.exists()) file.delete();
            file.createNewFile();
            return file;
        } catch (IOException e) {
            ULog.e(e, e.getMessage());
            return null;
        }
    }

    /**
     * Writes the stream to the path and closes it; the number of bytes written, -1 on failure.
     */
    public static long save(InputStream in, String path) {
        File file = create(path);
        if (file == null) return -1;
        long total = 0;
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                total += n;
            }
            return total;
        } catch (IOException e) {
            ULog.e(e, e.getMessage());
            return -1;
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                ULog.e(e, e.getMessage());
            }
            try {
                if (out != null) out.close();
            } catch (IOException e) {
                ULog.e(e, e.getMessage());
            }
        }
    }

    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }
}
