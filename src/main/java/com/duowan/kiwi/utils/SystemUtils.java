/*
 * Reports free bytes on the data partition from StatFs, or -1 when the query fails.
 */
package com.duowan.kiwi.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class SystemUtils {

    /**
     * 获取系统磁盘可用空间
     *
     * @return byte 可用磁盘空间，单位 byte。
     * -1表示获取磁盘空间出错
     */
    public static long getAvailableStorageSize() {
        long availableSize = 0;
        long totalSize = 0;
        File file = null;
        try {
            file = Environment.getDataDirectory();
            StatFs statFs = new StatFs(file.getPath());
            // Casting to long before multiplying keeps block count times block size from
            // overflowing an int.
            availableSize = (long) statFs.getAvailableBlocks()
                    * statFs.getBlockSize();
            totalSize = (long) statFs.getBlockCount() * statFs.getBlockSize();
        } catch (Exception e) {
            availableSize = 0;
        }

        // An exception leaves totalSize at 0, so a failed query is reported as -1.
        if (totalSize == 0) {
            return -1;
        } else {
            return availableSize;
        }
    }

}
