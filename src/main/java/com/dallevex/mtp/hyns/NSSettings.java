/*
 * Holds a fixed set of network settings that can only be made through its Builder. Each builder
 * setter stores one value and returns the same builder for chaining. build copies the current
 * values into a new instance through the private constructor. The built object exposes those
 * values through plain getters, and its final fields never change afterward, so one builder can
 * produce several independent settings objects. No value is range-checked or null-checked, so
 * zero, negative or null inputs reach the getters unchanged.
 */
package com.dallevex.mtp.hyns;

public final class NSSettings {

    public interface Method {
    }

    public interface Priority {
    }

    public interface CacheType {
    }

    public interface NSChannel {
    }

    /**
     * Built from an untouched builder: timeout 10000, one thread, retryCount and maxRetries 3,
     * poolSize 4, priority 0, cacheExpiry 86,400,000 ms, heartbeatInterval 60,000 ms and keepAlive
     * true. Every other flag is false, and host, path and userAgent are null.
     */
    public static final NSSettings DEFAULT = newBuilder().build();

    private final int timeout;
    private final int priority;
    private final int threads;
    private final int retryCount;
    private final boolean useCache;
    private final int poolSize;
    private final String host;
    private final String path;
    private final long cacheExpiry;
    private final long heartbeatInterval;
    private final boolean encrypted;
    private final String userAgent;
    /**
     * Kept apart from retryCount: each has its own setter and both start at 3, so setting one
     * leaves the other as it was.
     */
    private final int maxRetries;
    private final boolean useLocalDns;
    private final boolean verbose;
    private final boolean keepAlive;
    private final boolean retryOnConnectionFailure;

    public boolean getUseLocalDns() {
        return useLocalDns;
    }

    public boolean getVerbose() {
        return verbose;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getThreads() {
        return threads;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean getUseCache() {
        return useCache;
    }

    public boolean getEncrypted() {
        return encrypted;
    }

    public int getPoolSize() {
        return poolSize;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    public long getCacheExpiry() {
        return cacheExpiry;
    }

    public long getHeartbeatInterval() {
        return heartbeatInterval;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean getKeepAlive() {
        return keepAlive;
    }

    /**
     * Whether a request that cannot connect is tried again on another route or connection.
     */
    public boolean getRetryOnConnectionFailure() {
        // False unless the builder's retryOnConnectionFailure was called with true.
        return retryOnConnectionFailure;
    }

    /**
     * Returns a fresh builder on every call, so settings started from one call never share state
     * with another.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Private, so instances come only from Builder.build. The parameter order differs from the
     * field order: useLocalDns and verbose follow path, and cacheExpiry follows them. Many
     * neighbouring parameters share a type, so a swapped argument in build still compiles; both
     * lists must be changed together.
     */
    private NSSettings(int timeout, int priority, int threads, int retryCount,
                       boolean useCache, int poolSize, String host, String path, boolean useLocalDns,
                       boolean verbose, long cacheExpiry, long heartbeatInterval, boolean encrypted, String userAgent, int maxRetries, boolean keepAlive,
                       boolean retryOnConnectionFailure) {
        this.timeout = timeout;
        this.priority = priority;
        this.threads = threads;
        this.retryCount = retryCount;
        this.useCache = useCache;
        this.poolSize = poolSize;
        this.host = host;
        this.path = path;
        this.cacheExpiry = cacheExpiry;
        this.heartbeatInterval = heartbeatInterval;
        this.encrypted = encrypted;
        this.userAgent = userAgent;
        this.maxRetries = maxRetries;
        this.useLocalDns = useLocalDns;
        this.verbose = verbose;
        this.keepAlive = keepAlive;
        this.retryOnConnectionFailure = retryOnConnectionFailure;
    }

    /**
     * Holds plain mutable fields with no locking, so one builder should not be set from several
     * threads at once. Setters may be called in any order and any number of times, and the last
     * value written wins.
     */
    public static final class Builder {
        private int timeout = 10000;
        private int priority = 0;
        private int threads = 1;
        private int retryCount = 3;
        private int maxRetries = 3;
        /**
         * Starts false as Java's boolean default, like encrypted and retryOnConnectionFailure;
         * host, path and userAgent likewise start null.
         */
        private boolean useCache;
        private int poolSize = 4;
        private String host;
        private String path;
        private boolean useLocalDns = false;
        private boolean verbose = false;
        /**
         * 1000 × 60 × 60 × 24 = 86,400,000 ms. Both setCacheExpiry and setCacheExpireTimeMillis
         * write this field.
         */
        private long cacheExpiry = 1000L * 60L * 60L * 24L;//缓存过期时间默认24小时
        private long heartbeatInterval = 1000L * 60L; //心跳间隔默认60s
        private boolean encrypted; //是否加密
        private String userAgent;
        private boolean keepAlive = true;
        private boolean retryOnConnectionFailure;

        public Builder() {
        }

        private boolean useCustomCache;
        private int cacheType;
        private String cacheKey;
        private String cacheDir;
        private long cacheRefreshTimeMillis;
        private int timeoutIncrement;
        private boolean mergeRequest;

        public Builder setUseCustomCache(boolean useCustomCache) {
            this.useCustomCache = useCustomCache;
            return this;
        }

        public Builder setCacheType(int cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        public Builder setCacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }

        public Builder setCacheDir(String cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        /**
         * Writes the same cacheExpiry field as setCacheExpiry, so whichever of the two is called
         * last decides the value.
         */
        public Builder setCacheExpireTimeMillis(long cacheExpireTimeMillis) {
            this.cacheExpiry = cacheExpireTimeMillis;
            return this;
        }

        public Builder setCacheRefreshTimeMillis(long cacheRefreshTimeMillis) {
            this.cacheRefreshTimeMillis = cacheRefreshTimeMillis;
            return this;
        }

        /**
         * Writes the same field as setMaxRetries, so the later call wins; retryCount is not
         * touched.
         */
        public Builder setMaxRetryTimes(int maxRetryTimes) {
            this.maxRetries = maxRetryTimes;
            return this;
        }

        public Builder setTimeoutIncrement(int timeoutIncrement) {
            this.timeoutIncrement = timeoutIncrement;
            return this;
        }

        public Builder setMergeRequest(boolean mergeRequest) {
            this.mergeRequest = mergeRequest;
            return this;
        }

        public Builder setTimeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setThreads(int threads) {
            this.threads = threads;
            return this;
        }

        /**
         * Sets retryCount only; maxRetries keeps its own value.
         */
        public Builder setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder setUseCache(boolean useCache) {
            this.useCache = useCache;
            return this;
        }

        public Builder setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
            return this;
        }

        public Builder setPoolSize(int poolSize) {
            this.poolSize = poolSize;
            return this;
        }

        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        public Builder setUseLocalDns(boolean useLocalDns) {
            this.useLocalDns = useLocalDns;
            return this;
        }

        public Builder setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            return this;
        }

        public Builder setCacheExpiry(long cacheExpiry) {
            this.cacheExpiry = cacheExpiry;
            return this;
        }

        public Builder setHeartbeatInterval(long heartbeatInterval) {
            this.heartbeatInterval = heartbeatInterval;
            return this;
        }

        public Builder setKeepAlive(boolean keepAlive) {
            this.keepAlive = keepAlive;
            return this;
        }

        /**
         * Lacks the set prefix the other setters use, but chains the same way by returning this
         * builder.
         */
        public Builder retryOnConnectionFailure(boolean retryOnConnectionFailure) {
            this.retryOnConnectionFailure = retryOnConnectionFailure;
            return this;
        }

        /**
         * Copies the current values into a new instance, so later setter calls on this builder do
         * not alter objects already built. The arguments are positional and must follow the
         * constructor's order.
         */
        public NSSettings build() {
            return new NSSettings(timeout, priority, threads, retryCount,
                    useCache, poolSize, host, path, useLocalDns, verbose, cacheExpiry, heartbeatInterval, encrypted,
                    userAgent, maxRetries, keepAlive, retryOnConnectionFailure);
        }
    }
}
