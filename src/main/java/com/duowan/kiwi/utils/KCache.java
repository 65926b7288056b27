/*
 * Keeps a directory of cached files within a count limit and a byte limit by deleting the least
 * recently used files. KCacheManager holds running totals and a last-use time per file, and
 * recordFile evicts files until a new one fits both limits and then records it.
 * CalculateCacheSizeTask rebuilds the totals and times from the directory, and xFileOutputStream
 * calls recordFile when it is closed.
 */
package com.duowan.kiwi.utils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 缓存
 */
public class KCache {

    private static final Map<File, KCache> CACHES = new HashMap<>();

    public KCacheManager cacheManager;

    public static class Utils {

    }

    public class KCacheManager {
        public AtomicLong cacheSize;
        public AtomicInteger cacheCount;
        public long sizeLimit;
        public int countLimit;
        public Map<File, Long> lastUsageDates;
        public File cacheDir;

        public final long getFileLength(File file) {
            return file.length();
        }

        /**
         * Evicts the oldest files until the new file fits into the count and size limits, then records it.
         */
        public final void recordFile(File file) {
            // The count drops by one on each pass whether or not a file was actually deleted, so
            // the loop ends once the count is below the limit; with countLimit 3 and 3 files, one
            // file is evicted before the new one is counted.
            for (int count = cacheCount.get(); count + 1 > countLimit; count = cacheCount.addAndGet(-1)) {
                long freedSize = removeOldestFile();
                cacheSize.addAndGet(-freedSize);
            }
            cacheCount.addAndGet(1);
            long fileLength = getFileLength(file);
            long freedSize;
            // With sizeLimit 100, 90 bytes cached and a 30-byte file, evicting a 25-byte file
            // leaves 65, and 65 + 30 fits; an empty usage map ends the loop even if the file still
            // does not fit.
            for (long size = cacheSize.get(); size + fileLength > sizeLimit; size = cacheSize.addAndGet(-freedSize)) {
                if (lastUsageDates.isEmpty()) {
                    break;
                }
                freedSize = removeOldestFile();
            }
            cacheSize.addAndGet(fileLength);
            Long now = System.currentTimeMillis();
            // The time on disk and the time in the map are the same value, so a later directory
            // rescan restores this file's place in the eviction order.
            file.setLastModified(now);
            lastUsageDates.put(file, now);
        }

        /**
         * Deletes the least recently used file and returns its length.
         */
        public final long removeOldestFile() {
            if (lastUsageDates.isEmpty()) {
                return 0L;
            }
            Set<Map.Entry<File, Long>> entries = lastUsageDates.entrySet();
            File oldestFile;
            synchronized (lastUsageDates) {
                oldestFile = null;
                Long oldestUsage = null;
                for (Map.Entry<File, Long> entry : entries) {
                    if (oldestFile == null) {
                        oldestFile = entry.getKey();
                        oldestUsage = entry.getValue();
                        continue;
                    }
                    Long lastUsage = entry.getValue();
                    // The strict comparison keeps the first-seen entry when two times are equal.
                    if (lastUsage < oldestUsage) {
                        oldestFile = entry.getKey();
                        oldestUsage = lastUsage;
                    }
                }
            }
            long fileLength = getFileLength(oldestFile);
            // The entry is dropped either way so the next scan moves on, but the length is returned
            // only if the delete succeeds.
            lastUsageDates.remove(oldestFile);
            if (!oldestFile.delete()) {
                return 0L;
            }
            return fileLength;
        }

        public static class CalculateCacheSizeTask  implements Runnable {

            public KCache.KCacheManager cacheManager;

            @Override
            public void run()
            {
                int totalLength = 0;
                int fileCount = 0;
                File[] files = cacheManager.cacheDir.listFiles();
                // A null listing leaves the totals and usage times unchanged.
                if(files != null) 
                {
                    for (File f : files)
                    {
                        long fl = cacheManager.getFileLength(f);
                        totalLength += fl;
                        fileCount++;
                        Map<File, Long> map = cacheManager.lastUsageDates;
                        long timestamp = f.lastModified();
                        // Seeds last-use times from modification times, which recordFile keeps in
                        // step.
                        map.put(f, Long.valueOf(timestamp));
                    }
                    cacheManager.cacheSize.set(totalLength);
                    cacheManager.cacheCount.set(fileCount);
                }
            }
        }
    }

    public class xFileOutputStream extends FileOutputStream
    {
        public File file;

        protected xFileOutputStream() {
            super((FileDescriptor)null);
        }

        @Override
        public void close() throws IOException {
            // The stream is closed first so that recordFile measures the file's final length, and
            // the file field must be set beforehand.
            super.close();
            cacheManager.recordFile(file);
        }
    }
}
