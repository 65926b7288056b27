/*
 * Chooses how many ranges a download is split into from the file's length.
 */
package com.aspsine.multithreaddownload.config;

/**
 * One range per started 4 MB, at most three.
 */
public class DefaultDownloadThreadCountAdapter implements DownloadThreadCountAdapter {
    private static final long RANGE_SIZE = 4L * 1024 * 1024;
    private static final int MAX_RANGES = 3;

    @Override
    public int getThreadCount(long length) {
        // Ceiling division: a 9 MB file gives (9 + 4 - 1) / 4 = 3 ranges and 5 MB gives 2, while a
        // zero or negative length still gives 1.
        return (int) Math.max(1, Math.min(MAX_RANGES, (length + RANGE_SIZE - 1) / RANGE_SIZE));
    }
}
