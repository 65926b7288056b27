/*
 * Stand-in for com.tencent.mars.xlog.Xlog from the maker's customised build of Tencent Mars xlog
 * (no registry serves that build). Only the file-naming switches are kept; the writer they steer
 * is the plain-text com.dallevex.mtp.xlog.XLogClient stand-in.
 */
package com.tencent.mars.xlog;

public class Xlog {
    /** When set, a log file is named with the date and time of day it opens; when clear, the date only. */
    public static volatile boolean fileNameByTime = false;
    /** When clear, the log file has no date at all and a full one is renamed with a sequence number. */
    public static volatile boolean fileNameByDate = true;

    public static void setFileNameByTimeOpen(boolean open) {
        fileNameByTime = open;
    }

    public static void setFileNameByDateOpen(boolean open) {
        fileNameByDate = open;
    }
}
