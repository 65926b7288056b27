package com.duowan.ark.http.v2;

/**
 * Where a function takes its response from. No response cache is kept, so CacheFirst reads the
 * network and CacheOnly finds nothing.
 */
public enum CacheType {
    NetOnly,
    CacheOnly,
    CacheFirst
}
