/*
 * Wraps a cached value with stale and expire deadlines in epoch milliseconds, which isStale and
 * isExpired compare against the current time. The value -1 disables a deadline, and empty() builds
 * a marker with null data that isEmptyMarker recognises.
 */
package com.duowan.ark.http.v2;

/**
 * Cached response value with stale and expire timestamps.
 */
public class RspCache<T> {
    static final long EXPIRE_DEFAULT = -1;
    /**
     * Because -2 is already in the past, an empty marker also reports stale and expired.
     */
    static final long EXPIRE_EMPTY = -2;

    public final T data;
    public final long staleTime;
    public final long expireTime;

    public RspCache(T value) {
        this(value, EXPIRE_DEFAULT, EXPIRE_DEFAULT);
    }

    public RspCache(T value, long staleTime, long expireTime) {
        this.data = value;
        this.staleTime = staleTime;
        this.expireTime = expireTime;
    }

    public static <T> RspCache<T> empty() {
        return new RspCache<>(null, EXPIRE_EMPTY, EXPIRE_EMPTY);
    }

    public boolean isEmptyMarker() {
        return data == null && staleTime == EXPIRE_EMPTY && expireTime == EXPIRE_EMPTY;
    }

    public boolean isStale() {
        return staleTime != EXPIRE_DEFAULT && staleTime < System.currentTimeMillis();
    }

    public boolean isExpired() {
        return expireTime != EXPIRE_DEFAULT && expireTime < System.currentTimeMillis();
    }
}
