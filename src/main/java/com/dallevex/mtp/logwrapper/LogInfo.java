package com.dallevex.mtp.logwrapper;

/**
 * One formatted log line held back while logging is paused, written out in order by KLog once it
 * resumes or flushes.
 */
public class LogInfo {
    public final int priority;
    public final String message;
    public final long time;

    public LogInfo(int priority, String message, long time) {
        this.priority = priority;
        this.message = message;
        this.time = time;
    }
}
