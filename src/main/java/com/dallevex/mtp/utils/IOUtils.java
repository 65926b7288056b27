/*
 * Closes any number of resources in argument order, each in its own try, so one that fails does
 * not stop the rest from closing.
 */
package com.dallevex.mtp.utils;

import java.io.Closeable;

public class IOUtils {

    /**
     * Closes each non-null stream, ignoring any failure.
     */
    public static void closeSilent(Closeable... closeables) {
        // A null varargs array, as from closeSilent((Closeable[]) null), is a no-op.
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
