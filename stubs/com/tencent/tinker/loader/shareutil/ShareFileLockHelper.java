/*
 * Stand-in for part of the Tinker hot-fix library (not served by any registry): only the members
 * the project calls. 
 * An exclusive lock on a file, shared by every process of the app; close() releases it.
 */
package com.tencent.tinker.loader.shareutil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileLock;

public final class ShareFileLockHelper implements Closeable {
    private final FileOutputStream out;
    private final FileLock lock;

    private ShareFileLockHelper(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        out = new FileOutputStream(file);
        try {
            lock = out.getChannel().lock();
        } catch (IOException | RuntimeException e) {
            out.close();
            throw e;
        }
    }

    public static ShareFileLockHelper getFileLock(File file) throws IOException {
        if (file == null) {
            throw new IOException("no lock file");
        }
        return new ShareFileLockHelper(file);
    }

    @Override
    public void close() throws IOException {
        try {
            lock.release();
        } finally {
            out.close();
        }
    }
}
