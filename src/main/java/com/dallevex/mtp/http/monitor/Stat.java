package com.dallevex.mtp.http.monitor;

import java.util.Map;
import java.util.TreeMap;

/**
 * Time points of one request: each point id maps to the moment it was marked.
 */
public class Stat {

    private final Map<Integer, Long> points = new TreeMap<>();

    public void markPoint(int point) {
        points.put(point, System.currentTimeMillis());
    }

    public Map<Integer, Long> getPoints() {
        return points;
    }

    public String getPointName(int point) {
        return String.valueOf(point);
    }
}
