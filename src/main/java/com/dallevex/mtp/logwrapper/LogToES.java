package com.dallevex.mtp.logwrapper;

import android.os.Handler;

import java.io.File;

/**
 * Where KLog's log output currently goes: the log thread's handler, the log directory and the
 * current log file, as KLog sets them.
 */
public class LogToES {
    public static volatile Handler handler;
    public static volatile File logFile;
    public static volatile String logDir;
}
