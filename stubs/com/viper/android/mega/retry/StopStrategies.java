package com.viper.android.mega.retry;



/**
 * Stand-in for a retrying library (a repackaged guava-retrying)'s StopStrategies, which no registry here serves: only the members this project
 * calls. When to give up, here a number of attempts.
 */
public class StopStrategies {
    /**
     * Stops after that many attempts.
     */
    public static int stopAfterAttempt(int attemptNumber) {
        return attemptNumber;
    }
}
