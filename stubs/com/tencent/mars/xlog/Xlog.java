/*
 * Stand-in for com.tencent.mars.xlog.Xlog from the maker's customised build of Tencent Mars xlog
 * (no registry serves that build). Only the file-naming switches are kept; the writer they steer
 * is the plain-text com.dallevex.mtp.xlog.XLogClient stand-in.
 */
package com.tencent.mars.xlog;

public class Xlog {
    /** When set, a full log file is renamed with date and time of day; when clear, date only. */
    public static volatile boolean fileNameByTime = false;
    /** When clear, a full log file keeps no date at all and is renamed with a sequence number. */
    public static volatile boolean fileNameByDate = true;

    public static void setFileNameByTimeOpen(boolean open) {
        fileNameByTime = open;
    }

    public static void setFileNameByDateOpen(boolean open) {
        fileNameByDate = open;
    }
}
