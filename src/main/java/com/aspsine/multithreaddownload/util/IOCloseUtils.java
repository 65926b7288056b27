/*
 * Closes a non-null Closeable while holding the class-wide lock, letting any IOException
 * propagate.
 */
package com.aspsine.multithreaddownload.util;

import java.io.Closeable;
import java.io.IOException;

public class IOCloseUtils {

    public static void close(Closeable closeable) throws IOException {
        if (null != closeable) {
            synchronized (IOCloseUtils.class) {
                closeable.close();
            }
        }
    }
}
