/*
 * Records how often a crash stack has repeated and when and where it last occurred, for the
 * interval check in CrashHandler.isImportantCrash.
 */
package com.dallevex.mtp.crashreport;

/**
 * 这个类就是记录crash的时间，进程，线程的，然后做更新.
 */
public class CrashRepeatInfo {

    public int pid;
    public long tid;
    public long time;
    /**
     * Starts at 1 for the first occurrence. CrashHandler treats it as the number of minutes a
     * repeat must exceed to count as unimportant.
     */
    public int count;

    public CrashRepeatInfo(long crashTime, int crashPid, long crashTid){
        this.time = crashTime;
        this.pid = crashPid;
        this.tid = crashTid;
        this.count = 1;
    }

    public int getCount() {
        return count;
    }

    public long getTime() {
        return time;
    }

    /**
     * Synchronized so that concurrent crashes with the same stack do not lose an increment of
     * count.
     */
    public synchronized void update(long crashTime, int crashPid, long crashTid){
        this.time = crashTime;
        this.pid = crashPid;
        this.tid = crashTid;
        count++;
    }

    @Override
    public String toString() {
        return "CrashRepeatInfo{" +
                "p:" + pid +
                "|t:" + tid +
                "|c:" + count +
                '}';
    }
}
