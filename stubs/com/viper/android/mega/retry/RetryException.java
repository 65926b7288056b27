package com.viper.android.mega.retry;



/**
 * Stand-in for a retrying library (a repackaged guava-retrying)'s RetryException, which no registry here serves: only the members this project
 * calls. Thrown when every attempt failed; the cause is the last failure.
 */
public class RetryException extends Exception {
    private final int mNumberOfFailedAttempts;

    public RetryException(int numberOfFailedAttempts, Throwable lastFailure) {
        super("Retrying failed to complete successfully after " + numberOfFailedAttempts + " attempts.", lastFailure);
        mNumberOfFailedAttempts = numberOfFailedAttempts;
    }

    public int getNumberOfFailedAttempts() {
        return mNumberOfFailedAttempts;
    }
}
