/*
 * Caches one download ad's URLs in a LinkedList and a retry count for each URL in a LinkedHashMap,
 * both keeping insertion order. The getters return the live collections, not copies.
 */
package com.dallevex.adbusiness.toolbox;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 下载广告url缓存类
 */
public class AdDownLoadCacheBean {

    public List<String> urls = new LinkedList<>();
    public Map<String, Integer> retryCounts = new LinkedHashMap<>();

    public List<String> getUrls() {
        return urls;
    }

    public Map<String, Integer> getRetryCounts() {
        return retryCounts;
    }
}
