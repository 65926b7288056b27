/*
 * Detects Looper messages that take longer than a threshold to dispatch and gathers stack and CPU
 * samples around them. A LooperMonitor is installed as the looper's message-logging Printer, so it
 * sees the line printed before and after each dispatched message. On the start line it starts a
 * StackSampler on the looper's thread and a CpuSampler, and on the end line it stops them and
 * calls the BlockListener if the message ran past the threshold. The collector starts paused, so
 * nothing is installed until resume(); configure() can be called in either state.
 */
package com.duowan.monitor.collector;

import android.os.Debug;
import android.os.Looper;
import android.util.Printer;

import java.util.ArrayList;

public class LooperBlockCollector {

    private final Looper looper;
    private final LooperMonitor looperMonitor; //是我们区分主线程方法调度的关键类，主要起定位和采集作用。
    private final StackSampler stackSampler;
    private final CpuSampler cpuSampler;
    private boolean paused = true;

    public LooperBlockCollector(Looper looper, BlockListener blockListener) {
        if (looper == null) {
            throw new NullPointerException("looper can't be null");
        }

        if (blockListener == null) {
            throw new NullPointerException("blockListener can't be null");
        }

        this.looper = looper;
        // Stacks are read from the looper's own thread, not from the thread that runs the sampler.
        this.stackSampler = new StackSampler(this.looper.getThread());
        this.stackSampler.setManual(true);
        this.cpuSampler = new CpuSampler();
        this.cpuSampler.setManual(true);
        this.looperMonitor = new LooperMonitor(blockListener, stackSampler, cpuSampler);
    }

    public void pause() {
        if (!this.paused) {
            this.paused = true;
            updateLogging();
        }
    }

    public void resume() {
        if (this.paused) {
            this.paused = false;
            updateLogging();
        }
    }

    public void configure(long threshold) {
        threshold = clampThreshold(threshold);
        // Sampling starts at 80% of the threshold, so samples already exist when a block is
        // reported: for 1000 ms both samplers start after 800 ms and CPU is sampled every min(200,
        // 200) = 200 ms; for 500 ms, after 400 ms every 100 ms; for 3000 ms, after 2400 ms every
        // 200 ms.
        long stackThreshold = (long) (0.8 * threshold);
        stackSampler.setStartDelay(stackThreshold);
        cpuSampler.setStartDelay(stackThreshold);
        cpuSampler.setInterval(Math.min(200, threshold - stackThreshold));
        looperMonitor.setThreshold(threshold);
        // Re-applies the paused state, reinstalling the monitor, or when paused clearing it and
        // stopping the samplers.
        updateLogging();
    }

    /**
     * Only samples taken strictly between start and end are returned.
     */
    public ArrayList<String> getStackSamples(long start, long end) {
        return stackSampler.getSamples(start, end);
    }

    public String getCpuSamples(long startTs) {
        return cpuSampler.dumpSamplesSince(startTs);
    }

    private void updateLogging() {
        if (!paused) {
            //将我们自定义的 Looper.MessageLogging 设置到 looper 对象中，才会在消息分发开始和结束的时候有回调。
            looper.setMessageLogging(looperMonitor);
        }

        else {
            // Stopping the samplers here covers a pause that lands inside a message, whose end
            // line will no longer reach the monitor.
            looper.setMessageLogging(null);
            stackSampler.stop();
            cpuSampler.stop();
        }
    }

    /**
     * 0 selects the 1000 ms default; anything below 500, negatives included, becomes 500, so 300
     * gives 500.
     */
    private long clampThreshold(long threshold) {
        if (threshold == 0) {
            threshold = 1000;
        }
        threshold = Math.max(threshold, 500);
        return threshold;
    }

    // 根据Looper的println回调来获取UI线程卡顿起始和结束运行状态，
    static class LooperMonitor implements Printer {

        private final BlockListener listener;
        private final StackSampler stackSampler;
        private final CpuSampler cpuSampler;
        private long blockStartTime;
        private long thresholdMs = 1000;
        /**
         * Pairs start and end lines: a start line while already inside a message, or an end line
         * with no start, is ignored.
         */
        private boolean inMessage = false;

        LooperMonitor(BlockListener blockListener, StackSampler stackSampler, CpuSampler cpuSampler) {
            this.listener = blockListener;
            this.stackSampler = stackSampler;
            this.cpuSampler = cpuSampler;
        }

        void setThreshold(long threshold) {
            thresholdMs = threshold;
        }

        @Override
        public void println(String log) {
            //匹配出“>>>>>”以及“<<<<<”的起始和结束的时间戳，
            if (Debug.isDebuggerConnected()) {
                // While a debugger is attached lines are skipped, so time spent paused at
                // breakpoints is not reported as a block.
                return;
            }

            // The looper prints a line starting with '>' before dispatching a message and one
            // starting with '<' after it finishes.
            if (!inMessage && log.charAt(0) == '>') {
                blockStartTime = System.currentTimeMillis();
                inMessage = true;
                stackSampler.start();
                cpuSampler.start();
            } else if (inMessage && log.charAt(0) == '<') {
                long endTime = System.currentTimeMillis();
                inMessage = false;

                //判断卡顿时间是否超过阀值
                if (endTime - blockStartTime > thresholdMs) {
                    // Runs on the looper's thread before the samplers are stopped; only durations
                    // longer than the threshold are reported, not equal ones.
                    listener.onBlock(blockStartTime, endTime);
                }

                stackSampler.stop();
                cpuSampler.stop();
            }
        }
    }

    /**
     * A monitoring interface for looper blocking and recovery.
     */
    public interface BlockListener {

        /**
         * This will be called when been blocked over the threshold
         *
         * @param startTime Block start time
         * @param endTime Block end time
         */
        void onBlock(long startTime, long endTime);

    }
}
