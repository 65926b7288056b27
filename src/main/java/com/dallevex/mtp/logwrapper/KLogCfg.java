/*
 * Holds the log module's startup settings as public fields, with defaults: logging off,
 * compression off, 4 MiB files. The setters for file name style, tag and max size return this, so
 * calls chain, as in new KLogCfg().setLogTag(t).setMaxFileSize(n).
 */
package com.dallevex.mtp.logwrapper;

/**
 * 日志模块初始化配置
 */
public class KLogCfg {
    /**
     * 4 * 1024 * 1024 = 4,194,304 bytes.
     */
    public long maxFileSize = 4 * 1024 * 1024;
    public LogFileNameStyle fileNameStyle = LogFileNameStyle.defaultStyle;
    public LogSyncMode syncMode = LogSyncMode.defaultMode;
    public boolean enabled = false;
    public int maxFileCount = -1;
    public String logTag;
    public String logDir;
    public boolean compressEnabled = false;
    public int cacheDays = 0;

    public KLogCfg setFileNameStyle(LogFileNameStyle fileNameStyle) {
        this.fileNameStyle = fileNameStyle;
        return this;
    }

    public KLogCfg setLogTag(String logTag) {
        this.logTag = logTag;
        return this;
    }

    public KLogCfg setMaxFileSize(long maxFileSize) {
        this.maxFileSize = maxFileSize;
        return this;
    }

    public enum LogSyncMode {
        defaultMode,
        syncMode
    }

    public enum LogFileNameStyle {
        defaultStyle,
        fileNameByTime,
        fileNameNotByDate,
    }
}
