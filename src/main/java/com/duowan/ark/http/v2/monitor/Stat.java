package com.duowan.ark.http.v2.monitor;

import java.util.Map;
import java.util.TreeMap;

/**
 * Time of each producer step of one request (100 start, 106-108 decoding, 112 done), by step id.
 */
public class Stat {

    private final Map<Integer, Long> stepTimes = new TreeMap<>();

    public void recordStep(int step) {
        stepTimes.put(step, System.currentTimeMillis());
    }

    public Map<Integer, Long> getStepTimes() {
        return stepTimes;
    }

    public String getStepName(int step) {
        return String.valueOf(step);
    }
}
