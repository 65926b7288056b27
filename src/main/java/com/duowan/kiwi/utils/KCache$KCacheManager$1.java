package com.duowan.kiwi.utils;

import java.io.File;
import java.util.Map;

public class KCache$KCacheManager$1  implements Runnable {

    public KCache.KCacheManager cacheManager;

    @Override
    public void run()
    {
        int totalLength = 0;
        int fileCount = 0;
        // Rebuilds the counters from the directory. A null listing leaves the counters and map
        // untouched.
        File[] files = cacheManager.cacheDir.listFiles();
        if(files != null) 
        {
            for (File f : files)
            {
                long fl = cacheManager.getFileLength(f);
                totalLength += fl;
                fileCount++;
                Map<File, Long> map = cacheManager.lastUsageDates;
                // Last-modified times seed the usage order, matching what recordFile writes.
                long timestamp = f.lastModified();
                map.put(f, Long.valueOf(timestamp));
            }
            cacheManager.cacheSize.set(totalLength);
            cacheManager.cacheCount.set(fileCount);
        }
    }
}
