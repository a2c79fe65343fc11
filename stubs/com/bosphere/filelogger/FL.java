// Stand-in replacement for the outside library com.bosphere.filelogger (no registry serves it), written from NLogger's calls.
package com.bosphere.filelogger;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Arrays;

/**
 * Writes each line to logcat and appends it, through the configured formatter, to the file the
 * formatter names. Past maxFileCount dated .log files or maxTotalSize bytes of them the oldest
 * are deleted; other files in the folder are left alone.
 */
public class FL {
    private static FLConfig sConfig;
    private static boolean sEnabled;

    public static synchronized void init(FLConfig config) {
        sConfig = config;
    }

    public static synchronized void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void d(String msg) {
        log(Log.DEBUG, "D", msg);
    }

    public static void e(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        log(Log.ERROR, "E", sw.toString());
    }

    private static synchronized void log(int priority, String level, String msg) {
        if (sConfig == null || !sEnabled || priority < sConfig.minLevel)
            return;
        Log.println(priority, sConfig.defaultTag, msg);
        if (!sConfig.logToFile)
            return;
        long now = System.currentTimeMillis();
        File dir = sConfig.dir;
        dir.mkdirs();
        try (Writer w = new FileWriter(new File(dir, sConfig.formatter.formatFileName(now)), true)) {
            w.write(sConfig.formatter.formatLine(now, level, sConfig.defaultTag, msg) + "\n");
        } catch (IOException ex) {
            Log.e(sConfig.defaultTag, "log file not written", ex);
        }
        trim(dir);
    }

    private static void trim(File dir) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".log"));
        if (files == null)
            return;
        Arrays.sort(files, (f1, f2) -> Long.compare(f1.lastModified(), f2.lastModified()));
        long total = 0;
        for (File f : files)
            total += f.length();
        for (int i = 0; i < files.length - 1 && (files.length - i > sConfig.maxFileCount || total > sConfig.maxTotalSize); i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
