/*
 * Measures the CPU time of the current process and of each of its threads by reading /proc stat
 * files through LocalProcess, turning consecutive readings into per-interval deltas. sample()
 * limits how often update() runs; update() refreshes the process totals and then merges the thread
 * list in collectThreads. sortThreads then orders, on demand, the threads whose times moved, and
 * getCpuUsageMap, getTotalCpuPercent and logUsage read those results. All state lives in the
 * single INSTANCE with reused buffers, and only sample() takes a lock, so readers see whatever the
 * last update left behind.
 */
package com.duowan.biz.apm.tracker;

import android.os.Build;
import android.os.SystemClock;
import android.system.Os;
import android.system.OsConstants;
import android.util.Log;

import com.duowan.ark.util.KLog;
import com.duowan.biz.apm.common.LocalProcess;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;
import com.raldavex.collections.MapEx;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class CpuTracker {
    /**
     * Per-thread merge logging is on only when the "CpuTracker" tag is loggable at DEBUG.
     */
    public static final boolean DEBUG = Log.isLoggable("CpuTracker", Log.DEBUG);
    /**
     * Process-wide deltas from the last successful update(): user and kernel CPU in milliseconds,
     * and wall time in uptime milliseconds; all three are zeroed after a failed read.
     */
    public int mWallDelta;
    public int mUserDelta;
    public int mKernelDelta;


    public final static CpuTracker INSTANCE = new CpuTracker();
    /**
     * Uptime of the last attempt that sample() let through; starting at 0 means the first call
     * runs once uptime passes five seconds.
     */
    public final AtomicLong mLastSampleAttempt = new AtomicLong(0);
    public final int mPid;
    /**
     * Milliseconds per clock tick. Every field named Jiffies holds milliseconds, because the tick
     * count is already multiplied by this value.
     */
    public final long mJiffyMillis;
    /**
     * Holds one Stats per known thread in ascending tid order, maintained by collectThreads;
     * mSortedThreads holds the changed subset as ordered by sortThreads.
     */
    public final ArrayList<Stats> mThreads = new ArrayList<Stats>();
    public final ArrayList<Stats> mSortedThreads = new ArrayList<Stats>();
    /**
     * Three-slot scratch buffers reused for each /proc read; each read overwrites them.
     */
    public final long[] mStatBuffer = new long[3];
    public final String[] mNameBuffer = new String[3];
    public final long[] mJiffyBuffer = new long[3];
    public long mLastUserJiffies;
    public long mLastKernelJiffies;
    /**
     * Stats for tid -1, passed as the fallback value to every ListEx.get call in this class.
     */
    public Stats mSelfStats;
    public String mTaskPath;
    public boolean mHasSample;
    /**
     * Pid array returned by the last collect, handed back to getPids on the next one.
     */
    public int[] threadIds;
    public boolean mSampling;
    /**
     * Cleared by each successful update so that the next reader re-sorts.
     */
    public boolean sorted;
    public long mPrevUpdateTime;
    public long mLastUpdateTime;
    /**
     * Wall-clock times, used only by logUsage to print a readable time range.
     */
    public long mPrevWallTime;
    public long mLastWallTime;

    public static CpuTracker getInstance() {
        return INSTANCE;
    }

    public CpuTracker() {
        int tmPid;
        long userJiffyHz = 0;
        final long jiffyMillis;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            userJiffyHz = Os.sysconf(OsConstants._SC_CLK_TCK);
            // Integer division: 100 ticks per second gives 10 ms, and 64 gives 15 ms.
            jiffyMillis = 1000 / userJiffyHz;
        } else {
            jiffyMillis = 10;
        }
        tmPid = android.os.Process.myPid();
        mPid = tmPid;
        mJiffyMillis = jiffyMillis;

        File procFile = new File("/proc", Integer.toString(tmPid));
        mSelfStats = new Stats(-1, tmPid);
        File selfTaskFile = new File(procFile, "task");
        mTaskPath = selfTaskFile.getPath();
        KLog.info("CpuTracker", "mJiffyMillis = %s, jiffyHz= %s", mJiffyMillis, userJiffyHz);
    }

    /**
     * Copies only Stats marked mDirty, which are threads new and readable this round or whose
     * times moved, so idle threads never reach the usage map or the log.
     */
    public final void sortThreads() {
        if (!sorted) {
            ListEx.clear(mSortedThreads);
            final int N = mThreads.size();

            for (int i = 0; i < N; i++) {
                final Stats stats = ListEx.get(mThreads, i, mSelfStats);
                if (stats.mDirty) {
                    ListEx.add(mSortedThreads, stats);
                }
            }

            // Collections.sort is stable, so threads with equal totals keep their ascending tid
            // order.
            Collections.sort(mSortedThreads, mStatsComparator);

            sorted = true;
        }
    }

    /**
     * Merges the current tid list into allProcs in a single pass, assuming both ascend by tid.
     * Matching entries get fresh deltas, missing ones are removed and unseen tids are inserted in
     * place.
     */
    public final int[] collectThreads(String statsFile, int parentPid, boolean includeThreads,
                                      int[] curPids, ArrayList<Stats> allProcs) {

        int[] pids = LocalProcess.getPids(statsFile, curPids);
        int NP = (pids == null) ? 0 : pids.length;
        int NS = allProcs.size();
        int curStatsIndex = 0;
        for (int i = 0; i < NP; i++) {
            int pid = ArrayEx.getInt(pids, i, -1);
            // A negative entry ends the list, so unused trailing slots of a reused array stop the
            // loop.
            if (pid < 0) {
                break;
            }

            Stats st = null;
            if (curStatsIndex < NS) {
                st = ListEx.get(allProcs, curStatsIndex, mSelfStats);
            }
            {
                final int tid = pid;
                if (st != null && st.tid == tid) {
                    st.mSeen = false;
                    // Flags are cleared for every matched thread and set again below only if its
                    // times moved.
                    st.mDirty = false;
                    curStatsIndex++;

                    if (DEBUG)
                        KLog.debug("CpuTracker", "Existing thread pid " + pid + ": " + st);

                    if (st.mReadable) {
                        long[] cpuTimes = mJiffyBuffer;
                        final long now = SystemClock.uptimeMillis();
                        if (LocalProcess.readProcFile(st.statPath,
                                STAT_FIELDS, null, cpuTimes, null)) {
                            // If the slot is absent, the fallback divides and multiplies back to
                            // the previous value, so the delta is zero. Example: utime 250 ticks
                            // at 10 ms gives 2500, and a previous 2300 gives mUserDelta 200.
                            long time = ArrayEx.getLong(cpuTimes, 1, st.mUserJiffies / mJiffyMillis) * mJiffyMillis;
                            long stime = ArrayEx.getLong(cpuTimes, 2, st.mKernelJiffies / mJiffyMillis) * mJiffyMillis;

                            if (time != st.mUserJiffies || stime != st.mKernelJiffies) {
                                if (!st.mChanged) {
                                    st.mChanged = true;
                                }

                                // A thread's wall delta runs from its last change, not from the
                                // previous update.
                                st.mWallDelta = (int) (now - st.mLastTime);
                                st.mLastTime = now;
                                st.mUserDelta = (int) (time - st.mUserJiffies);
                                st.mKernelDelta = (int) (stime - st.mKernelJiffies);
                                st.mUserJiffies = time;
                                st.mKernelJiffies = stime;
                                st.mDirty = true;
                            } else {
                                st.mUserDelta = 0;
                                st.mKernelDelta = 0;
                                if (st.mChanged) {
                                    st.mChanged = false;
                                }
                            }
                        }
                    }
                } else if (st != null && st.tid <= pid) {
                    st.mUserDelta = 0;
                    st.mKernelDelta = 0;
                    st.mTerminated = true;
                    st.mDirty = true;
                    ListEx.removeAt(allProcs, curStatsIndex);
                    NS--;
                    if (DEBUG) {
                        KLog.debug("CpuTracker", "Removed thread pid " + pid + ": " + st);
                    }
                    // Check this pid again against the next stats entry.
                    i--;
                    continue;
                } else {
                    // An unseen tid is inserted at the cursor, which keeps the order; with stored
                    // [5, 9] and pids [5, 7, 9], 7 goes in before 9.
                    st = new Stats(pid, parentPid);
                    ListEx.insertItem(allProcs, curStatsIndex, st);
                    curStatsIndex++;
                    NS++;
                    if (DEBUG) {
                        KLog.debug("CpuTracker", "New thread pid " + pid + ": " + st);
                    }

                    String[] procStatsString = mNameBuffer;
                    long[] procStatsLong = mJiffyBuffer;
                    // The first read only sets a baseline, so a new thread shows zero usage until
                    // the next update.
                    st.mLastTime = SystemClock.uptimeMillis();
                    if (LocalProcess.readProcFile(st.statPath, STAT_FIELDS,
                            procStatsString, procStatsLong, null)) {
                        st.mReadable = true;
                        st.name = ArrayEx.getString(procStatsString, 0, "<unknown>");
                        st.mUserJiffies = ArrayEx.getLong(procStatsLong, 1, 0L) * mJiffyMillis;
                        st.mKernelJiffies = ArrayEx.getLong(procStatsLong, 2, 0L) * mJiffyMillis;

                    } else {
                        KLog.info("CpuTracker", "Skipping unknown thread pid " + pid);
                        st.name = "<unknown>";
                        st.mKernelJiffies = 0L;
                        st.mUserJiffies = 0L;

                    }
                    st.mUserDelta = 0;
                    st.mKernelDelta = 0;
                    // update() passes false, so each new readable thread is marked dirty, though
                    // its zero percent keeps it out of the usage map.
                    if (!includeThreads && st.mReadable) {
                        st.mDirty = true;
                    }
                }
            }
        }


        // Determine the rest of the threads that were removed.
        while (curStatsIndex < NS) {
            Stats st = ListEx.get(allProcs, curStatsIndex, mSelfStats);
            ListEx.removeAt(allProcs, curStatsIndex);
            NS--;
            if (DEBUG) {
                KLog.debug("CpuTracker", "Removed pid " + st.tid + ": " + st);
            }
        }

        return pids;
    }


    /**
     * One parse flag per stat field; the code reads the results back as the name at index 0 and
     * utime and stime at indices 1 and 2 of the three-slot buffers.
     */
    public final static int[] STAT_FIELDS = new int[]{
            32,
            // 1: thread name (in parentheses)
            4640,
            32, 32, 32,
            32, 32, 32,
            32, 32, 32,
            32, 32,
            // 13: utime
            8224,
            // 14: stime
            8224
    };

    public final int countThreads() {
        return mThreads.size();
    }

    public final int getSortedThreadCount() {
        sortThreads();
        return mSortedThreads.size();
    }

    /**
     * Counts every tracked thread, whether or not it changed.
     */
    public int getThreadCount() {
        return countThreads();
    }

    public ArrayList<String> getThreadNames() {
        ArrayList<String> result = new ArrayList<>();
        final int N = countThreads();
        for (int i = 0; i < N; i++) {
            Stats stats = ListEx.get(mThreads, i, mSelfStats);
            if (stats != null) {
                ListEx.add(result, stats.name);
            }
        }
        return result;
    }

    public Map<String, String> getCpuUsageMap() {
        LinkedHashMap<String, String> result = new LinkedHashMap<>();
        final int N = getSortedThreadCount();
        // Each thread is measured against the process wall delta, so a value is a share of one
        // core over the sample interval; a zero interval divides by 1.
        final int totalTime = mWallDelta;
        final int divisor = totalTime > 0 ? totalTime : 1;
        for (int i = 0; i < N; i++) {
            Stats t = ListEx.get(mSortedThreads, i, mSelfStats);
            if (t != null) {
                int user = t.mUserDelta;
                int sys = t.mKernelDelta;
                // Integer arithmetic truncates to a whole percent before the float conversion: 600
                // + 300 over 3000 gives 30, shown as "30.00", while 20 over 3000 gives 0 and is
                // skipped.
                float percent = 100 * (user + sys) / divisor;

                if (percent <= 0.0f) {
                    continue;
                }
                // Keys are thread names; a repeated name overwrites the value but keeps its first
                // position in the LinkedHashMap.
                MapEx.put(result, t.name, String.format("%.2f", percent));

            }
        }
        return result;
    }

    public final float getTotalCpuPercent() {
        // The float division keeps fractions: 1200 + 300 over 30000 gives 5.0. On several cores
        // the value can exceed 100, and a zero wall delta gives 0.
        return (mWallDelta > 0) ? ((float) ((mUserDelta + mKernelDelta) * 100) / mWallDelta) : 0.0f;
    }


    /**
     * Sorts by total user plus kernel delta, highest first.
     */
    public static final Comparator<Stats> mStatsComparator = new Comparator<Stats>() {
        @Override
        public final int
        compare(Stats sta, Stats stb) {
            int ta = sta.mUserDelta + sta.mKernelDelta;
            int tb = stb.mUserDelta + stb.mKernelDelta;
            if (ta != tb) {
                return ta > tb ? -1 : 1;
            }

            return 0;
        }
    };

    public final boolean hasSample() {
        return mHasSample;
    }

    public final boolean isSampling() {
        return mSampling;
    }

    public void logUsage(long now) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        StringBuilder sb = new StringBuilder(1024);
        sb.append("CPU usage from ");

        // The header reads "ago" when now is after the previous update and "later" otherwise.
        if (now > mPrevUpdateTime) {
            sb.append(now - mPrevUpdateTime);
            sb.append("ms to ");
            sb.append(now - mLastUpdateTime);
            sb.append("ms ago");
        } else {
            sb.append(mPrevUpdateTime - now);
            sb.append("ms to ");
            sb.append(mLastUpdateTime - now);
            sb.append("ms later");
        }
        sb.append(" (").append(format.format(new Date(mPrevWallTime)));
        sb.append(" to ").append(format.format(new Date(mLastWallTime)));
        sb.append(")");

        KLog.info("CpuTracker", sb.toString());
        final int totalTime = mWallDelta;
        final int divisor = totalTime > 0 ? totalTime : 1;
        // At most 600 thread lines are logged.
        final int N = Math.min(600, getSortedThreadCount());
        for (int i = 0; i < N; i++) {
            Stats t = mSortedThreads.get(i);
            if (t != null) {
                int user = t.mUserDelta;
                int sys = t.mKernelDelta;
                float percent = 100 * (user + sys) / divisor;

                if (percent <= 0.0f) {
                    continue;
                }

                String percentStr = String.format("%.2f%%", percent);
                String userPercent = String.format("%.2f%%", (float) (100 * user / divisor));
                String kernelPercent = String.format("%.2f%%", (float) (100 * sys / divisor));

                KLog.info("CpuTracker", "  %s %s/%s: %s user + %s kernel", percentStr, t.tid, t.name, userPercent,
                        kernelPercent);

            }
        }
        // The totals line uses the same whole-percent truncation as the thread lines.
        final String percentStr = String.format("%.2f%%", (float) (100 * (mKernelDelta + mUserDelta) / divisor));
        final String userPercent = String.format("%.2f%%", (float) (100 * mUserDelta / divisor));
        final String kernelPercent = String.format("%.2f%%", (float) (100 * mKernelDelta / divisor));
        KLog.info("CpuTracker", "%s TOTAL: %s user + %s kernel", percentStr, userPercent, kernelPercent);
        KLog.info("CpuTracker", "over sample time " + (mLastUpdateTime - mPrevUpdateTime));
    }

    public final boolean setSampling(boolean sampling) {
        return mSampling = sampling;
    }

    public final void update() {
        KLog.info("CpuTracker", "Update: " + this);
        final long nowUptime = SystemClock.uptimeMillis();
        final long nowWallTime = System.currentTimeMillis();
        final String statPath = "/proc/" + mPid + "/stat";
        final long[] sysCpu = mStatBuffer;
        // Reads the process-level stat file with the same format as the thread reads.
        if (LocalProcess.readProcFile(statPath, STAT_FIELDS, null, sysCpu, null)) {
            long userTime = ArrayEx.getLong(sysCpu, 1, mLastUserJiffies / mJiffyMillis) * mJiffyMillis;
            long systemTime = ArrayEx.getLong(sysCpu, 2, mLastKernelJiffies / mJiffyMillis) * mJiffyMillis;
            mUserDelta = (int) (userTime - mLastUserJiffies);
            mKernelDelta = (int) (systemTime - mLastKernelJiffies);
            // On the first success the previous values are zero, so the deltas cover everything
            // since boot and since the process started.
            mWallDelta = (int) (nowUptime - mLastUpdateTime);
            mHasSample = true;
            mLastUserJiffies = userTime;
            mLastKernelJiffies = systemTime;
            // Shifting current values into previous ones gives logUsage its time range.
            mPrevUpdateTime = mLastUpdateTime;
            mLastUpdateTime = nowUptime;
            mPrevWallTime = mLastWallTime;
            mLastWallTime = nowWallTime;
            // Thread deltas are gathered right after the process totals, so both cover almost the
            // same interval.
            threadIds = collectThreads(mTaskPath, mPid, false, threadIds, mThreads);
            KLog.info("CpuTracker", "*** TIME TO COLLECT STATS: " + (SystemClock.uptimeMillis() - mLastUpdateTime));
            sorted = false;
            return;
        }
        // On failure the timestamps are not advanced, so the next successful update measures from
        // the last one that succeeded.
        mUserDelta = 0;
        mKernelDelta = 0;
        mWallDelta = 0;
        mHasSample = false;
        KLog.info("CpuTracker", "%s has gone backwards; skipping CPU update", statPath);
    }

    public void sample() {
        synchronized (this) {
            final long now = SystemClock.uptimeMillis();
            // Resetting first means a skipped or failed call reports isSampling() as false.
            setSampling(false);
            // Sample at most once every 5 seconds.
            if (mLastSampleAttempt.get() < now - 5000L) {
                mLastSampleAttempt.set(now);
                update();
                if (hasSample()) {
                    setSampling(true);
                }
            }
            return;
        }
    }

    public static class Stats {
        public long mLastTime;
        public int mWallDelta;
        public int mUserDelta;
        public int mKernelDelta;
        public boolean mDirty;
        public boolean mSeen;
        public boolean mChanged;
        public int tid;
        public String statPath;
        public long mUserJiffies;
        public long mKernelJiffies;
        public String name;


        public boolean mTerminated;
        public boolean mReadable;

        /**
         * Builds /proc/<parentPid>/task/<tid>/stat; for mSelfStats the tid is -1.
         */
        public Stats(int tid, int parentPid) {
            this.tid = tid;
            File file = new File("/proc", Integer.toString(parentPid));
            file = new File(file, "task");
            file = new File(file, Integer.toString(this.tid));
            file = new File(file, "stat");
            statPath = file.getPath();
        }
    }

    public interface FilterStats {
    }
}
