/*
 * Keeps an event log, kiwi_events.log in the app's external files directory, written on one
 * background HandlerThread. init must run first, because event drops messages until then. event
 * posts each message to sWriteHandler. There, writeOrCacheLogUncheck holds the first six events in
 * sLogCache and sends later ones to writeLogInner, after it flushes the cache. writeLogInner moves
 * the old file to .bak on its first call and again past 4 MB, and it can add VSZ/RSS readings and
 * heap stats.
 */
package com.duowan.kiwi.crashreport.eventslog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.ark.util.KLog;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;
import com.raldavex.number.NumberEx;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

public class KELog {

    public static final String TAG = "KELog";

    // 异步写入后台线程
    public static Handler sWriteHandler;
    /**
     * Reused for every line without locking, so it relies on being touched only from the handler
     * thread.
     */
    public static final StringBuilder sSb = new StringBuilder();
    /**
     * Null until recreateLogFileUncheck first runs; replaced on every rotation.
     */
    public static BufferedWriter sLogFileWriter; // 日志文件writer
    /**
     * Counts events that reach the handler; it decides both which events are cached and when the
     * file size is checked.
     */
    public static final AtomicLong sLogCnt = new AtomicLong(0L); // 日志计数
    public static final int DEFAULT_BUFF_SIZE = 64 * 1024;
    public static final int CACHE_LOG_INIT_SIZE = 6;
    public static final ArrayList<LogItem> sLogCache = new ArrayList<>(CACHE_LOG_INIT_SIZE); // 日志缓存
    /**
     * Set only after initInner has created the handler, so event never posts to a null handler.
     */
    public static volatile boolean sIsInited = false;
    /**
     * SimpleDateFormat is not thread-safe; here only writeLogInner uses it, on the handler thread.
     */
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    public static String EVENT_LOG_FILE_PATH_NAME;
    public static String EVENT_LOG_BAK_FILE_PATH_NAME;
    /**
     * 4 * 1024 * 1024 = 4194304 bytes; the size is checked only every tenth event, so the file can
     * pass this limit by several lines.
     */
    public static final int LOG_FILE_MAX_SIZE = 4 * 1024 * 1024; // 日志文件最大4M
    /**
     * VSZ and RSS from the previous reading, in kb. When both are zero there is no baseline, and
     * the next reading only becomes the baseline.
     */
    public static long sPreVsz = 0L;
    public static long sPreRss = 0L;
    /** RSS增量大于65536则立即打印堆内存 */
    public static int RSS_LARGE_USE_SIZE = 65536;
    /** VSZ比上次vsz增长131072 kb(128M)则立即打印堆内存 */
    public static int VSZ_LARGE_USE_SIZE = 131072;

    /**
     * Makes the first write of the process move the previous run's file into .bak and open a fresh
     * writer.
     */
    public static boolean sIsLogFileRecreated = false;

    /**
     * One cached event; it has no memory-info flag, so cached events are written without memory
     * figures.
     */
    public static class LogItem {
        public long timestamp;
        public String tag;
        public String message;
        public LogItem(long timestamp, String tag, String message) {
            this.timestamp = timestamp;
            this.tag = tag;
            this.message = message;
        }
    }

    /**
     * Takes the 12 characters of the class loader's toString that end one before its last
     * character and checks them for "64". With 13 characters or fewer the suffix is empty and the
     * result is false.
     */
    public static boolean currentIs64bitProcess(Context context) {
        ClassLoader classLoader = context.getClassLoader();
        String classLoaderName = classLoader.toString();
        int len = classLoaderName.length();
        String suffix = len > 13 ? classLoaderName.substring(classLoaderName.length() - 13, classLoaderName.length() - 1) : "";

        return suffix.contains("64");
    }

    public static void event(final String tag, final String message) {
        event(tag, message, false);
    }

    /**
     * @param tag tag标签：建议用进程打印
     * @param message 日志msg
     * @param withMemInfo 是否包含内存信息
     */
    public static void event(final String tag, final String message, final boolean withMemInfo) {
        // Before init the message is dropped and nothing is written.
        if (!sIsInited) {
            // 文件还没有初始化，暂时没法打印
            String.format("KELog not init yet!, msg will lost: [%s]:%s", tag, message);
            return;
        }
        if (message==null) {
            return;
        }
        // The time is taken on the caller's thread, so it records when event was called, not when
        // the handler ran the task.
        final long timestamp = System.currentTimeMillis();
        // All file work happens on the one handler thread, whose queue runs posted tasks in order.
        sWriteHandler.post(new Runnable() {
            @Override
            public void run() {
                writeOrCacheLogUncheck(timestamp, tag, message, withMemInfo);
            }
        });
    }

    public static synchronized void init(Context context) {
        if (sIsInited) {
            return;
        }
        initInner(context);
        sIsInited = true;
    }

    @SuppressLint("StaticFieldLeak")
    public static Context sContext;

    public static void initInner(Context context) {
        sContext = context;
        // getExternalFilesDir returns null when shared storage is unavailable, and the fixed path
        // is used instead.
        File appExternalDir = context.getExternalFilesDir("");
        if (null == appExternalDir) {
            appExternalDir = new File("/storage/emulated/0/Android/data/com.duowan.kiwi/files");
        }
        EVENT_LOG_FILE_PATH_NAME = appExternalDir.getAbsolutePath() + File.separator + "kiwi_events.log";
        EVENT_LOG_BAK_FILE_PATH_NAME = EVENT_LOG_FILE_PATH_NAME + ".bak";
        HandlerThread thread = new HandlerThread(TAG);
        thread.start();

        sWriteHandler = new Handler(thread.getLooper());
    }

    // -------- 仅sWriteHandler派发线程执行 函数开始 -------------

    public static void flushMemLogCache2Disk() {
        for (LogItem itm : sLogCache) {
            writeLogInner(itm.timestamp, itm.tag, itm.message, false, false/** no memInfo*/);
        }
        ListEx.clear(sLogCache);
    }


    /** 强制刷新缓存且flush磁盘 */
    public static synchronized void flush() {
        if (sWriteHandler == null) {
            return;
        }
        sWriteHandler.post(new Runnable() {
            @Override
            public void run() {

                flushMemLogCache2Disk();
                // The writer is still null if nothing has been written yet, for example when flush
                // comes before any event.
                if (null == sLogFileWriter) {
                    return;
                }
                try {
                    sLogFileWriter.flush();
                } catch (IOException e) {
                }
            }
        });
    }


    /**
     * Deletes any old .bak and renames the current file to .bak. Then it removes the current file
     * if it is still there, closes the old writer and opens a new appending one with a 64 KB
     * buffer. Failures are only logged to logcat.
     */
    public static void recreateLogFileUncheck() {
        // recreate log file
        File newer = null;
        try {
            newer = new File(EVENT_LOG_FILE_PATH_NAME);
            try {

                File bak = new File(EVENT_LOG_BAK_FILE_PATH_NAME);
                if (bak.exists()) {
                    bak.delete();
                }
                // renameTo reports failure by returning false, not by throwing; the delete after
                // it clears the file when the rename fails.
                newer.renameTo(bak);
                if (newer.exists()) {
                    newer.delete();
                }
            } catch (Exception e) {
                Log.e(TAG, "recreateLogFileUncheck, rename old file Exception1!", e);
            }
            if (null != sLogFileWriter) {
                sLogFileWriter.close();
            }

            FileWriter fw = new FileWriter(newer, true);
            sLogFileWriter = new BufferedWriter(fw, DEFAULT_BUFF_SIZE);
        }catch (Exception e){
            Log.e(TAG, "recreateLogFileUncheck, Exception2!", e);
        }
    }

    /**
     * Each line is the time, pid, tag, a tab and colon, then the message. For example, tag "ui"
     * and message "open" from pid 1234 give "<time> 1234 ui\t: open" and a newline. A null tag or
     * message is written as empty.
     */
    public static void writeLogInner(long timestamp, String tag, String message, boolean latch, boolean withMemInfo) {
        if (tag==null){
            tag = "";
        }
        if (message==null){
            message = "";
        }

        if (!sIsLogFileRecreated) {
            recreateLogFileUncheck();
            sIsLogFileRecreated = true;
        }

        // writeOrCacheLogUncheck has already raised the count, so the size check runs at 10, 20,
        // 30 and so on. The cached items flushed by the seventh event all see 7 and skip the
        // check.
        long curCnt = sLogCnt.get();
    
        // 10次打印，检测日志文件大小
        if (curCnt > 0 && curCnt % 10 == 0) {
            File file = new File(EVENT_LOG_FILE_PATH_NAME);
            // length counts only bytes already on disk, and that is exact here because every line
            // is flushed.
            if (file.length() > LOG_FILE_MAX_SIZE) {
            	
            	recreateLogFileUncheck();

                try {
                    sLogFileWriter.write("writeLog, Warning!!! logFile too large, recreate it!");
                } catch (Exception e) {

                    new StringBuilder().append("write tooMuchLogMsg e:").append(e);
                }
            }
        }
        
        try {
            sSb.setLength(0); // clear same
            int pid = android.os.Process.myPid();
            sSb.append(formatter.format(new Date(timestamp))).append(" ").append(pid)
            .append(" ").append(tag).append("\t: ").append(message).append("\n");

            // sSb already ends in a newline, so the memory figures land on the line after the
            // message.
            if (withMemInfo) {
                getMemInfo(sSb, pid);
            }
            sLogFileWriter.write(sSb.toString());
            sLogFileWriter.flush(); // 每次都flush
        } catch (Exception e) {
            new StringBuilder().append("writeLog e:").append(e);
        }
    }

    /**
     * Runs ps for this pid, takes VSZ and RSS in kb from the first data row, and compares them
     * with the previous reading. The first reading only sets the baseline. Later ones append the
     * change, or warnings plus heap stats when VSZ grew by more than 131072 kb or RSS by more than
     * 65536 kb.
     */
    public static void getMemInfo(StringBuilder strBuilder, int pid) {

        // todo 优先采用 pm dump 命令来获取：  不要fork命令了
        boolean useCmd2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        final String cmd = new StringBuilder().append(useCmd2 ? "ps -A -p " : "ps -p ").append(pid).toString();
        
        if (strBuilder==null) {
            return; // 外部敢传null就忽略吧
        }
        
        if (TextUtils.isEmpty(cmd)) {
            return;
        }

        String vsz = "";
        String rss = "";

        BufferedReader bfReader = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(cmd, null, null);

            InputStreamReader inReader = new InputStreamReader(process.getInputStream());

            bfReader = new BufferedReader(inReader, 1024);

            int lineCount = 0;

            // 角标3的 vsz
            // 角标4的 rss.
            String line;
            while ((line = bfReader.readLine()) != null) {
                ++lineCount;

                if (2 == lineCount) {

                    String markLine = line;
                    String[] split = markLine.split("\\s+");
                    // Rows with fewer than five columns leave vsz and rss empty, and those parse
                    // to 0 below.
                    if (split.length >= 5) {

                        vsz = ArrayEx.getString(split, 3, "");
                        rss = ArrayEx.getString(split, 4, "");

                        strBuilder.append(" VSZ(kb):").append(vsz).append(" RSS(kb):").append(rss);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "collect memInfo Exception!", e);
        } finally {
            if (null != bfReader) {
                try {
                    bfReader.close();
                } catch (Exception ee) {

                }

            }
            if (null != process) {
                process.destroy();
            }
        }

        // 处理vsz, rss数值
        try {
            int vszInt = NumberEx.parseInt(vsz.trim(), 0);
            int rssInt = NumberEx.parseInt(rss.trim(), 0);

            // Example: with no baseline, VSZ 1000000 and RSS 200000 are only stored. If the next
            // reading is VSZ 1150000 and RSS 210000, vszDelta 150000 exceeds 131072, and a
            // warning, a KLog summary and heap stats follow. Had VSZ grown only 50000, just "
            // |delta: 50000 / 10000" would be appended.
            if(0 == sPreRss && 0 == sPreVsz) {
                sPreVsz = vszInt;
                sPreRss = rssInt;

                strBuilder.append("\n");
            }
            else{
                long vszDelta = ( vszInt - sPreVsz);
                boolean hasTooMuchUseSize = false; // 标记vsz或rss增大得非常多
                if(vszDelta > VSZ_LARGE_USE_SIZE) {
                    hasTooMuchUseSize = true;
                    strBuilder.append(" !!! VSZ_tooMuchUseSize(kb):").append((vszDelta)).append(" ");
                }

                long rssDelta = (rssInt - sPreRss);
                if(rssDelta > RSS_LARGE_USE_SIZE){
                    hasTooMuchUseSize = true;
                    strBuilder.append(" !!! RSS_tooMuchUseSize(kb):").append((rssDelta)).append(" ");
                }

                if(hasTooMuchUseSize){

                    String tooMuchMsg = String.format("tooMuchUse(kb){VSZ:%s / %s, RSS:%s / %s}",
                            vszInt, vszDelta,
                            rssInt, rssDelta
                    );
                    KLog.info(TAG, tooMuchMsg);

                    genHeapInfo(sContext, strBuilder);
                }
                else{

                    strBuilder.append(" |delta: ")
                            .append( (vszInt - sPreVsz) )
                            .append(" / ")
                            .append( (rssInt - sPreRss) )
                            .append("\n");
                }
            }

            // Each reading becomes the new baseline, so deltas compare consecutive readings. A
            // failed read stores 0/0, so the next reading starts a fresh baseline.
            sPreVsz = vszInt;
            sPreRss = rssInt;

        }
        catch(Exception e){
            Log.e(TAG, "parse vsz/rss Exception !", e);
        }

    }

    /** vsz或rss大量增长时，调用此函数 */
    public static void genHeapInfo(Context context, StringBuilder strBuilder) {
        if (context==null || strBuilder==null) {
            return;
        }

        long max = Runtime.getRuntime().maxMemory();
        long total = Runtime.getRuntime().totalMemory();
        long free = Runtime.getRuntime().freeMemory();
        String javaHeapMsg = String.format("javaHeap: maxMemory:%sM || total:%sM | used:%sM | free:%sM\n", max >> 20, total >> 20, (total - free) >> 20, free >> 20);

        strBuilder.append(">>>> javaHeap\n").append(javaHeapMsg);

        long native_used = Debug.getNativeHeapAllocatedSize();
        long native_free = Debug.getNativeHeapFreeSize();
        String nativeHeapMsg = String.format("nativeHeap: total:%sM | used:%sM | free:%sM\n", Debug.getNativeHeapSize() >> 20, native_used >> 20, native_free >> 20 );
        Log.e(TAG, nativeHeapMsg);

        strBuilder.append(">>>> nativeHeap\n").append(nativeHeapMsg);

    }

    /**
     * 前几条日志先缓存，之后再写入磁盘
     */
    public static void writeOrCacheLogUncheck(long timestamp, String tag, String message, boolean withMemInfo) {
        // Events 1 to 6 are cached; the 7th flushes them and then writes itself, so the file keeps
        // arrival order. Memory info requested for a cached event is lost.
        long size = sLogCnt.incrementAndGet();
        if (size <= CACHE_LOG_INIT_SIZE) {
            ListEx.add(sLogCache, new LogItem(timestamp, tag, message));
            return;
        }
        if (size == CACHE_LOG_INIT_SIZE + 1) {
            flushMemLogCache2Disk();
        }
        writeLogInner(timestamp, tag, message, false, withMemInfo);
    }

    /**
     * Null before init; until the first write this path may still hold the previous run's file.
     */
    public static String getEventsLogFile() {
        return EVENT_LOG_FILE_PATH_NAME;
    }

    public static String getEventsBakLogFile() {
        return EVENT_LOG_BAK_FILE_PATH_NAME;
    }

}
