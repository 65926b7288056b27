package com.viper.android.mega.retry;

import java.util.concurrent.Callable;

/**
 * Stand-in for a retrying library (a repackaged guava-retrying)'s Retryer, which no registry here serves: only the members this project
 * calls. Calls a task until it succeeds or the attempts run out.
 */
public class Retryer<V> {
    private final long mWaitMillis;
    private final int mMaxAttempts;
    private final Class<? extends Throwable> mRetryOn;

    Retryer(long waitMillis, int maxAttempts, Class<? extends Throwable> retryOn) {
        mWaitMillis = waitMillis;
        mMaxAttempts = maxAttempts;
        mRetryOn = retryOn;
    }

    /**
     * Calls until callable returns, retrying on the configured exception type. Any other
     * exception ends at once; running out of attempts throws RetryException.
     */
    public V call(Callable<V> callable) throws RetryException, Exception {
        for (int attempt = 1; ; attempt++) {
            try {
                return callable.call();
            } catch (Exception e) {
                if (mRetryOn == null || !mRetryOn.isInstance(e)) {
                    throw e;
                }
                if (attempt >= mMaxAttempts) {
                    throw new RetryException(attempt, e);
                }
                Thread.sleep(mWaitMillis);
            }
        }
    }
}
