package com.viper.android.mega.retry;

import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for a retrying library (a repackaged guava-retrying)'s WaitStrategies, which no registry here serves: only the members this project
 * calls. How long to sleep between attempts.
 */
public class WaitStrategies {
    private static final Random RANDOM = new Random();

    /**
     * A random wait in milliseconds between minimum and maximum, both included.
     */
    public static long randomWait(long minimumTime, TimeUnit minimumUnit, long maximumTime, TimeUnit maximumUnit) {
        long min = minimumUnit.toMillis(minimumTime);
        long max = maximumUnit.toMillis(maximumTime);
        return min + (max > min ? (long) (RANDOM.nextDouble() * (max - min + 1)) : 0);
    }
}
