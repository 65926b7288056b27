/*
 * Records a snapshot of one thread's stack on each sampling run. Snapshots go into a static
 * insertion-ordered map keyed by capture time, which is capped at maxSamples by evicting the
 * oldest entry. getSamplesBetween turns the samples in a time window into text blocks, each with a
 * header giving pid, time, command line and tid=1, followed by an end marker.
 */
package com.dallevex.mtp.crashreport.anr;

import com.dallevex.mtp.crashreport.ReportUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

public class StackSampler extends AbstractSampler {

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    /**
     * Static, so every StackSampler instance shares it; all access is synchronized on the map
     * itself.
     */
    public static final LinkedHashMap<Long, String> samples = new LinkedHashMap<>(200);

    public int maxSamples = 200;
    public StringBuilder stackBuilder = new StringBuilder();
    public Thread thread;

    public StackSampler(Thread thread, long samplerInterval) {
        super(samplerInterval);
        this.thread = thread;
    }

    @Override
    public void sample() {
        // The builder is reused on each run, so it is cleared first. sample runs only on the
        // sampler thread.
        stackBuilder.delete(0, stackBuilder.length());
        StackTraceElement[] stackTrace = thread.getStackTrace();
        for (StackTraceElement aStackTrace : stackTrace) {
            stackBuilder.append("at ").append(aStackTrace.toString()).append("\n");
        }
        synchronized (samples) {
            // Eviction happens only when the map is exactly full, and it removes the
            // first-inserted key; a cap of zero or less turns eviction off. Two samples in the
            // same millisecond share a key, so the second replaces the first without growing the
            // map.
            if (samples.size() == maxSamples && maxSamples > 0) {
                long firstTime = samples.keySet().iterator().next();
                samples.remove(firstTime);
            }
            samples.put(System.currentTimeMillis(), stackBuilder.toString());
        }
    }

    public ArrayList<String> getSamplesBetween(long begin, long end) {
        ArrayList<String> resultList = new ArrayList<String>();
        StringBuilder report = new StringBuilder();
        synchronized (samples) {
            for (long time : samples.keySet()) {
                // Both bounds are exclusive. For example, with begin 1000 and end 11000, samples
                // taken at 1000 and at 11000 are left out.
                if (begin < time && time < end) {
                    // One builder is reused for every block, so it is cleared here and copied out
                    // with toString at the end of each block.
                    report.delete(0, report.length());
                    int myPid = android.os.Process.myPid();
                    report.append("----- pid " + myPid + " " + timeFormat.format(time));
                    report.append("\n");
                    report.append("Cmd line:" + ReportUtils.getCmdLine());
                    report.append("\n");
                    report.append(" tid=1 ");
                    report.append("\n");
                    report.append(" sysTid=" + myPid + " ");
                    report.append("\n");
                    report.append(samples.get(time));
                    report.append("\n");
                    report.append("----- end " + myPid);
                    report.append("\n");
                    resultList.add(report.toString());
                }
            }
        }

        return resultList;
    }

}
