/*
 * Keeps a per-id failure count in one static map shared by all callers, so that retrying an id is
 * allowed only a fixed number of times.
 */
package com.duowan.kiwi.services.downloadservice.util;

import com.raldavex.collections.MapEx;

import java.util.HashMap;

public class DownloadErrorHelper {
    public static HashMap<String, Integer> failCounts = new HashMap<>();

    /**
     * The first call for an id stores 1 and returns true, and later calls store 2 through 5 and
     * also return true. The sixth call computes 6 > 5, drops the entry and returns false, so a
     * seventh call starts again at 1.
     */
    public static boolean shouldRetry(String id) {
        if (MapEx.containsKey(failCounts, id, false)) {
            int count = MapEx.getOrDefault(failCounts, id, 0);
            count++;
            if (count > 5) {
                MapEx.remove(failCounts, id);
                return false;
            } else {
                MapEx.put(failCounts, id, count);
                return true;
            }
        } else {
            MapEx.put(failCounts, id, 1);
            return true;
        }
    }

    /**
     * Clears an id's count so its next failure is treated as the first one.
     */
    public static void reset(String id) {
        if (MapEx.containsKey(failCounts, id, false)) {
            MapEx.remove(failCounts, id);
        }
    }
}
