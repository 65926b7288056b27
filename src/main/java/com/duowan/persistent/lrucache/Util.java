/*
 * Shared file helpers for the disk cache: a fixed ASCII charset, closing that never throws,
 * emptying a directory tree, and reading a stream to its end in memory.
 */
package com.duowan.persistent.lrucache;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * File helpers of the disk cache; its journal is written in US-ASCII.
 */
final class Util {

    static final Charset CHARSET = Charset.forName("US-ASCII");

    private Util() {
    }

    /**
     * A null argument is ignored. IOException and RuntimeException from close are dropped, so
     * cleanup paths cannot throw.
     */
    static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    /**
     * Deletes everything inside dir, recursively, but not dir itself.
     */
    static void deleteContents(File dir) throws IOException {
        // listFiles returns null when dir is not a directory or cannot be read.
        File[] files = dir.listFiles();
        if (files == null) {
            throw new IOException("not a readable directory: " + dir);
        }
        for (File file : files) {
            // Subdirectories are emptied first because File.delete fails on a directory that still
            // has entries.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            // Deletion stops at the first failure, leaving later entries in place.
            if (!file.delete()) {
                throw new IOException("failed to delete file: " + file);
            }
        }
    }

    /**
     * Reads until read returns -1 and leaves the stream open, so closing it is the caller's job.
     */
    static byte[] readFully(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }
}
