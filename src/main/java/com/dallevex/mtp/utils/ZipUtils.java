/*
 * Extracts a zip archive entry by entry into a folder, creating directories as entries need them.
 * Each entry's canonical target is checked first, so no file is written outside the folder.
 */
package com.dallevex.mtp.utils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Zip archive helpers.
 */
public final class ZipUtils {

    private ZipUtils() {
    }

    /**
     * Extracts every entry of the zip into the folder (created when absent) and returns the files
     * written, in the archive's order.
     */
    public static List<File> unzipFile(File zip, File destDir) throws IOException {
        List<File> files = new ArrayList<>();
        // The separator is appended so a sibling such as "out2" does not pass as inside "out". An
        // entry like "../x" resolves outside root and ends the extraction with an IOException,
        // leaving files already written in place.
        String root = destDir.getCanonicalPath() + File.separator;
        try (ZipFile zipFile = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(destDir, entry.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("zip entry outside the folder: " + entry.getName());
                }
                // Directory entries are created but not added to the returned list, which holds
                // files only.
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                // Parent folders are made for every file, since an archive need not list a
                // folder's entry before the files in it.
                if (parent != null) {
                    parent.mkdirs();
                }
                try (InputStream in = zipFile.getInputStream(entry);
                     OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                    // Each file is copied in 8 KB chunks and closed before the next entry starts;
                    // an existing file at that path is overwritten.
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
                files.add(out);
            }
        }
        return files;
    }
}
