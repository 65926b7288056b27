/*
 * Samples CPU usage from /proc, using the process's user and system ticks in /proc/<pid>/stat and
 * the aggregate cpu line of /proc/stat. getCpuUsage keeps the previous sample in fields and
 * reports percentages from the difference between two samples. A call within 900 ms of the last
 * sample reuses the last result. The first call, or one more than 5 s after the previous sample,
 * returns zeros and only stores a new baseline. Access goes through a lazily created singleton,
 * and getCpuUsage is synchronized so the baseline fields change together.
 */
package com.duowan.ark.httpd;

import com.dallevex.mtp.utils.Utils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class ProcessManager {

    public static ProcessManager instance = null;

    /**
     * Holds utime and stime in clock ticks, which are fields 14 and 15 of the stat line and items
     * 13 and 14 after the split on spaces.
     */
    public class ProcessStat {
        public int userTime;
        public int systemTime;

        private ProcessStat() {
        }
    }

    public ProcessStat lastProcessStat = null;

    /**
     * Holds the ten counters of the cpu line in file order; active counts everything but idle, so
     * iowait is treated as busy time.
     */
    public class SystemStat {
        public int user;
        public int nice;
        public int systemTime;
        public int idle;
        public int iowait;
        public int irq;
        public int softirq;
        public int steal;
        public int guest;
        public int guestNice;

        private SystemStat() {
        }

        public int total() {
            return user + nice + systemTime + idle + iowait + irq + softirq + steal + guest + guestNice;
        }

        public int active() {
            return total() - idle;
        }
    }

    public SystemStat lastSystemStat = null;

    /**
     * Holds the millisecond time of the last successful sample. Because it starts at 0, the first
     * call always passes the 900 ms check.
     */
    public long lastSampleTime = 0;

    public static class CpuUsage {
        public double current = 0;
        public double system = 0;
    }

    public CpuUsage lastUsage = null;

    public static synchronized ProcessManager getInstance() {
        if (instance == null) {
            instance = new ProcessManager();
        }
        return instance;
    }


    /**
     * Worked example: if the process used 20 ticks (dPu+dPs) while all cores advanced 400 ticks
     * (dSt), 100 of them busy (dSa), then current is 5.0 and system is 25.0.
     */
    public synchronized CpuUsage getCpuUsage() {
        long now = System.currentTimeMillis();
        // Within 900 ms the same CpuUsage object is returned; if no sample has succeeded yet,
        // lastUsage is null and a fresh sample is taken.
        if (now - lastSampleTime < 900) { //not sample too fast
            if (lastUsage != null) {
                return lastUsage;
            }
        }

        CpuUsage ret = new CpuUsage();

        try {
            ProcessStat processStat = readProcessStat(myPid());
            SystemStat systemStat = readSystemStat();

            if (lastProcessStat != null && lastSystemStat != null && now - lastSampleTime <= 5000) {
                int dPu = processStat.userTime - lastProcessStat.userTime;
                int dPs = processStat.systemTime - lastProcessStat.systemTime;
                double dSt = systemStat.total() - lastSystemStat.total();
                double dSa = systemStat.active() - lastSystemStat.active();

                // percentages of the total CPU time of all cores
                ret.current = (dPu + dPs) * 100.0 / dSt;
                ret.system = dSa * 100.0 / dSt;

                if (ret.current < 0 || ret.system < 0) {
                    Utils.dwAssert(false);
                }
            }

            // The baseline is replaced even when no usage could be computed, so the next call
            // within 5 s yields real numbers.
            lastProcessStat = processStat;
            lastSystemStat = systemStat;

            lastUsage = ret;
            lastSampleTime = now;

        } catch (Exception e) {
            Utils.dwAssert(false);
            e.printStackTrace();
        }


        return ret;
    }

    public ProcessStat readProcessStat(int pid) throws Exception {
        String content = readFile(String.format("/proc/%d/stat", pid));
        String[] items = content.split(" ");
        ProcessStat ret = new ProcessStat();
        ret.userTime = Integer.parseInt(items[13]);
        ret.systemTime = Integer.parseInt(items[14]);
        return ret;
    }

    /**
     * Only the first line, the aggregate "cpu" line, is used. That line is written as "cpu"
     * followed by two spaces, so items[1] is empty and the counters start at items[2].
     */
    public SystemStat readSystemStat() throws Exception {
        String content = readFile("/proc/stat");
        content = content.substring(0, content.indexOf('\n'));
        String[] items = content.split(" ");
        SystemStat ret = new SystemStat();
        // A counter past int range keeps its low 32 bits; the int differences in getCpuUsage still
        // come out right.
        ret.user = (int) Long.parseLong(items[2]);
        ret.nice = (int) Long.parseLong(items[3]);
        ret.systemTime = (int) Long.parseLong(items[4]);
        ret.idle = (int) Long.parseLong(items[5]);
        ret.iowait = (int) Long.parseLong(items[6]);
        ret.irq = (int) Long.parseLong(items[7]);
        ret.softirq = (int) Long.parseLong(items[8]);
        ret.steal = (int) Long.parseLong(items[9]);
        ret.guest = (int) Long.parseLong(items[10]);
        ret.guestNice = (int) Long.parseLong(items[11]);
        return ret;
    }

    public int myPid() {
        return android.os.Process.myPid();
    }

    /**
     * Joins the file's lines, ending each with "\n", so non-empty content always contains a
     * newline; readSystemStat's indexOf('\n') cut depends on that.
     */
    public String readFile(String path) throws Exception {
        FileInputStream in = new FileInputStream(path);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));

        StringBuilder ret = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            ret.append(line);
            ret.append("\n");
        }

        reader.close();
        in.close();

        return ret.toString();
    }
}
