package com.duowan.biz.util.image;

import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;

/**
 * Fresco's HttpURLConnection fetcher for the image pipeline, with the app's number of network
 * threads (FrescoImageLoader sizes its byte-buffer pool by it).
 */
public class CustomHttpUrlConnectionNetworkFetcher extends HttpUrlConnectionNetworkFetcher {
    /** The fetcher's own pool: Fresco's default of three threads. */
    public static final int NETWORK_THREAD_COUNT = 3;
}
