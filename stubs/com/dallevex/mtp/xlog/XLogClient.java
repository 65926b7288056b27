/*
 * Stand-in for the maker's xlog client (com.dallevex.mtp.xlog over a customised Tencent Mars
 * xlog, a native mmap'd and encrypted logger; no registry serves it). This one appends plain
 * text lines to <logDir>/<prefix>_<date>.xlog (the date, or date and time, at which the file
 * opens; a full file is followed by <prefix>_<date>_<n>.xlog), or, with the date naming off, to
 * <logDir>/<prefix>.xlog, renamed with a sequence number when full. It keeps at most the set
 * number of dated files. The compress setting is not applied.
 */
package com.dallevex.mtp.xlog;

import android.util.Log;

import com.tencent.mars.xlog.Xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class XLogClient {
    // Mars levels: verbose 0, debug 1, info 2, warn 3, error 4; 5 and above write nothing.
    private static final char[] LEVEL_NAMES = {'V', 'D', 'I', 'W', 'E'};

    private static XLogConfig config;
    private static Writer writer;
    private static File current;
    private static volatile int level = 0;
    private static volatile boolean consoleOpen = false;
    private static volatile int maxFileCount = -1;

    public static synchronized void init(XLogConfig cfg) {
        close();
        config = cfg;
        if (cfg.logDir == null) {
            return;
        }
        File dir = new File(cfg.logDir);
        dir.mkdirs();
        current = Xlog.fileNameByDate || Xlog.fileNameByTime ? dated(dir) : new File(dir, cfg.namePrefix + ".xlog");
        removeExpired();
    }

    public static void setLogLevel(int logLevel) {
        level = logLevel;
    }

    public static void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    public static void setMaxFileCount(int count) {
        maxFileCount = count;
    }

    public static void v(String tag, long time, String msg) {
        write(0, tag, time, msg);
    }

    public static void d(String tag, long time, String msg) {
        write(1, tag, time, msg);
    }

    public static void i(String tag, long time, String msg) {
        write(2, tag, time, msg);
    }

    public static void w(String tag, long time, String msg) {
        write(3, tag, time, msg);
    }

    public static void e(String tag, long time, String msg) {
        write(4, tag, time, msg);
    }

    public static synchronized void appenderFlush(boolean isSync) {
        if (writer != null) {
            try {
                writer.flush();
            } catch (IOException e) {
                Log.e("XLogClient", "flush failed", e);
            }
        }
    }

    private static synchronized void write(int msgLevel, String tag, long time, String msg) {
        if (msgLevel < level) {
            return;
        }
        if (consoleOpen) {
            Log.println(Log.VERBOSE + msgLevel, tag, msg);
        }
        if (current == null) {
            return;
        }
        try {
            if (writer == null) {
                writer = new FileWriter(current, true);
            }
            String stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time));
            writer.write(stamp + " " + LEVEL_NAMES[msgLevel] + "/" + tag + ": " + msg + "\n");
            if (config.maxFileSize > 0 && current.length() >= config.maxFileSize) {
                roll();
            }
        } catch (IOException e) {
            Log.e("XLogClient", "write failed", e);
        }
    }

    private static void roll() {
        close();
        File dir = current.getParentFile();
        if (Xlog.fileNameByDate || Xlog.fileNameByTime) {
            current = dated(dir);
        } else {
            File target = new File(dir, config.namePrefix + "_" + System.currentTimeMillis() + ".xlog");
            for (int n = 1; target.exists(); n++) {
                target = new File(dir, config.namePrefix + "_" + System.currentTimeMillis() + "_" + n + ".xlog");
            }
            current.renameTo(target);
        }
        removeExpired();
    }

    /** The file named by the date (or date and time) now that isn't full yet. */
    private static File dated(File dir) {
        String stamp = new SimpleDateFormat(Xlog.fileNameByTime ? "yyyyMMdd_HHmmss" : "yyyyMMdd", Locale.US).format(new Date());
        File file = new File(dir, config.namePrefix + "_" + stamp + ".xlog");
        for (int n = 1; config.maxFileSize > 0 && file.length() >= config.maxFileSize; n++) {
            file = new File(dir, config.namePrefix + "_" + stamp + "_" + n + ".xlog");
        }
        return file;
    }

    /** Drops renamed files past the cache days, then the oldest past the file count. */
    private static void removeExpired() {
        final String prefix = config.namePrefix + "_";
        File[] files = current.getParentFile().listFiles((d, name) -> name.startsWith(prefix) && name.endsWith(".xlog"));
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        long oldest = System.currentTimeMillis() - config.cacheDays * 24L * 3600 * 1000;
        for (int i = 0; i < files.length; i++) {
            boolean expired = config.cacheDays > 0 && files[i].lastModified() < oldest;
            if (expired || (maxFileCount > 0 && i >= maxFileCount)) {
                files[i].delete();
            }
        }
    }

    private static void close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
            writer = null;
        }
    }
}
