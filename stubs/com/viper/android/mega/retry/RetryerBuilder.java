package com.viper.android.mega.retry;



/**
 * Stand-in for a retrying library (a repackaged guava-retrying)'s RetryerBuilder, which no registry here serves: only the members this project
 * calls. Configures a Retryer.
 */
public class RetryerBuilder<V> {
    private long mWaitMillis;
    private int mMaxAttempts = 1;
    private Class<? extends Throwable> mRetryOn;

    public static <V> RetryerBuilder<V> newBuilder() {
        return new RetryerBuilder<>();
    }

    public RetryerBuilder<V> withWaitStrategy(long waitMillis) {
        mWaitMillis = waitMillis;
        return this;
    }

    public RetryerBuilder<V> withStopStrategy(int maxAttempts) {
        mMaxAttempts = maxAttempts;
        return this;
    }

    public RetryerBuilder<V> retryIfExceptionOfType(Class<? extends Throwable> exceptionClass) {
        mRetryOn = exceptionClass;
        return this;
    }

    public Retryer<V> build() {
        return new Retryer<>(mWaitMillis, mMaxAttempts, mRetryOn);
    }
}
