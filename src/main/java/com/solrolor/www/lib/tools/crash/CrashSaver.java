/*
 * Saves a crash's stack trace to one log file per distinct trace on external storage, counting how
 * often that trace has recurred. save() renders the throwable and each cause into a string and
 * strips every parenthesised group, so frame locations such as "(Foo.java:12)" do not affect the
 * MD5 that names the file. If the file already exists, the count parsed from its first line plus
 * one becomes the new count. The old file is then deleted and rewritten with the CrashSnapshot
 * text. Every failure is logged and swallowed, so save() never throws for I/O or parsing problems.
 */
package com.solrolor.www.lib.tools.crash;

import android.content.Context;
import android.text.TextUtils;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.storage.StorageType;
import com.solrolor.www.lib.tools.storage.UStorage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description : 异常日志保存
 */

public class CrashSaver {
    /**
     * Suffix appended to the MD5 to form the log file name, e.g. "<md5>.crashlog".
     */
    public static final String FIX = ".crashlog";

    public static final void save(Context context, Throwable ex, boolean isCareReStart) {
        // Nothing at all is recorded when external storage is absent.
        if (UStorage.isExternalStorageExist()) {
            Writer writer = null;
            PrintWriter printWriter = null;
            String errMsg = "";
            try {
                writer = new StringWriter();
                printWriter = new PrintWriter(writer);
                ex.printStackTrace(printWriter);
                // After the top-level trace, each cause's own trace is appended in turn, walking
                // getCause() until it returns null.
                Throwable cause = ex.getCause();
                while (cause != null) {
                    cause.printStackTrace(printWriter);
                    cause = cause.getCause();
                }
                // If rendering fails, errMsg keeps its initial "" value.
                errMsg = writer.toString();
            } catch (Exception e) {
                ULog.e(e, e.getMessage());
            } finally {
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        ULog.e(e, e.getMessage());
                    }
                }
                if (printWriter != null) {
                    printWriter.close();
                }
            }

            // The regex removes each "(...)" group, so "at a.B.c(B.java:12)" hashes as "at a.B.c",
            // and the same crash at shifted line numbers maps to the same file.
            String md5 = HString.makeMd5(errMsg.replaceAll("\\([^\\(]*\\)", ""));
            if (TextUtils.isEmpty(md5)) return;
            String curDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            // Starts at 1 and stays 1 unless a valid count is parsed from an existing file.
            int currCount = 1;
            BufferedWriter mBufferedWriter = null;
            try {
                File mFile = new File(UStorage.getWritePath(md5 + FIX, StorageType.TYPE_LOG));
                File pfile = mFile.getParentFile();
                // Missing parent directories are created so that createNewFile below can succeed.
                if (!pfile.exists()) {
                    pfile.mkdirs();
                }
                if (mFile.exists()) {
                    LineNumberReader reader = null;
                    try {
                        reader = new LineNumberReader(new FileReader(mFile));
                        // 只读取第一行
                        String readLine = reader.readLine();
                        // An empty file makes readLine() return null; the resulting exception is
                        // logged by the catch below and the count stays 1.
                        if (readLine.startsWith("count")) {
                            int idx = readLine.indexOf(":");
                            if (idx != -1) {
                                String count_str = readLine.substring(idx + 1);
                                if (count_str != null) {
                                    // For a first line "count: 3", the text after the colon trims
                                    // to "3", so the new count is 4; a non-numeric value throws,
                                    // which is logged, and the count stays 1.
                                    currCount = Integer.parseInt(count_str.trim());
                                    currCount++;
                                }
                            }
                        }
                    } catch (Exception e) {
                        ULog.e(e, e.getMessage());
                    } finally {
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (Exception e) {
                                ULog.e(e, e.getMessage());
                            }
                        }
                    }
                    // The old file is removed so the append-mode writer below starts from an empty
                    // file, replacing rather than extending the previous snapshot.
                    mFile.delete();
                }
                mFile.createNewFile();
                mBufferedWriter = new BufferedWriter(new FileWriter(mFile, true));
                // The snapshot receives the recurrence count, timestamp, restart flag and trace
                // text to format the file body.
                String snapShot = CrashSnapshot.snapshot(context, isCareReStart, curDate, errMsg, currCount);
                mBufferedWriter.append(snapShot);
                mBufferedWriter.flush();
                ULog.i(context.getString(R.string.libCrashLogInPhone));
            } catch (Exception e) {
                ULog.e(e, e.getMessage());
            } finally {
                if (mBufferedWriter != null) {
                    try {
                        mBufferedWriter.close();
                    } catch (IOException e) {
                        ULog.e(e, e.getMessage());
                    }
                }
            }
        }
    }

}
