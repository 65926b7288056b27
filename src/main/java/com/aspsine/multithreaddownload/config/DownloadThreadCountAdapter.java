package com.aspsine.multithreaddownload.config;

/**
 * How many ranges a file of the given length is fetched in.
 */
public interface DownloadThreadCountAdapter {
    int getThreadCount(long length);
}
