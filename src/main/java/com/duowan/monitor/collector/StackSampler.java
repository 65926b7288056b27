/*
 * Captures one thread's stack trace as text, one frame per line, and keeps the ten most recent
 * captures keyed by capture time in milliseconds. collect() records a sample, and
 * getSamples(start, end) returns those taken strictly inside the interval, each prefixed with its
 * formatted time. Both lock the sample map, so a capture and a read on different threads do not
 * interleave.
 */
package com.duowan.monitor.collector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

class StackSampler extends CycleCollector {

    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US);

    //LinkedHashMap 保持插入顺序，便于取最前的
    private final LinkedHashMap<Long, String> samples = new LinkedHashMap<Long, String>();

    private Thread thread;

    StackSampler(Thread thread) { // 1000ms
        super(1000);
        this.thread = thread;
    }

    ArrayList<String> getSamples(long startTime, long endTime) {
        ArrayList<String> result = new ArrayList<String>();
        synchronized (samples) {
            //遍历堆栈采样
            for (long time : samples.keySet()) {
                //匹配结果
                if (startTime < time && time < endTime) {
                    //将结果采样时间点以及信息组装
                    result.add(timeFormat.format(time) + "\n\n" + samples.get(time));
                }
            }
        }
        return result;
    }

    // 堆栈采样
    @Override
    public void collect() {
        StringBuilder stringBuilder = new StringBuilder();
        StackTraceElement[] stackTrace = thread.getStackTrace();
        //将StackTraceElement进行转换
        for (StackTraceElement stackTraceElement : stackTrace) {
            stringBuilder.append(stackTraceElement.toString()).append("\n");
        }

        synchronized (samples) {
            // At ten entries the oldest insertion is removed first, so the map never exceeds ten;
            // two captures in the same millisecond share a key, and the later replaces the
            // earlier.
            if (samples.size() == 10) {
                Long firstKey = samples.keySet().iterator().next();
                samples.remove(firstKey);
            }
            //将堆栈Stacktrace元素算出的字符串以及时间戳作为key-value键值对存储
            samples.put(System.currentTimeMillis(), stringBuilder.toString());
        }
    }
}
