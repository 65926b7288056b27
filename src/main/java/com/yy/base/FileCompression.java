/*
 * Writes a zip archive at a given path that holds one source file, stored under its name after the
 * last slash. zip() opens the archive and streams each path from the constructor array, then each
 * path in the list, through one shared 2048-byte buffer before closing. Any failure is printed and
 * swallowed, which can leave a partial archive on disk.
 */
package com.yy.base;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class FileCompression {
    private List<String> mFileNameList = new ArrayList<String>();
    private String[] mFileNames;
    private String mZipFileName;
 
    private static final int BUFFER = 2048;
    
    public FileCompression(String fileName, String zipFileName) {
        this.mFileNames = new String[]{fileName};
        this.mZipFileName = zipFileName;
    }
 
    public void zip() {
        try (FileOutputStream dest = new FileOutputStream(mZipFileName);
             ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest))) {
            byte data[] = new byte[BUFFER];
 
            if (this.mFileNames != null) {
                for (String curr: this.mFileNames) {
                    Log.v("Compress", "Adding: " + curr);
                    try (FileInputStream fi = new FileInputStream(curr);
                         BufferedInputStream origin = new BufferedInputStream(fi, BUFFER)) {
                        // The entry name keeps only the text after the last '/', so
                        // "/sdcard/logs/a.txt" becomes "a.txt". Two sources with the same base
                        // name would give duplicate entries, which ZipOutputStream rejects with an
                        // exception.
                        ZipEntry entry = new ZipEntry(curr.substring(curr.lastIndexOf("/") + 1));
                        out.putNextEntry(entry);
                        int count;
                        // Copies in chunks of up to BUFFER bytes. count can be shorter than the
                        // buffer, and read returns -1 at end of file.
                        while((count = origin.read(data, 0, BUFFER)) != -1) {
                            out.write(data, 0, count);
                        }
                    }
                }
            }
            
            for (String curr: mFileNameList) {
                Log.v("Compress", "Adding: " + curr);
                try (FileInputStream fi = new FileInputStream(curr);
                     BufferedInputStream origin = new BufferedInputStream(fi, BUFFER)) {
                    ZipEntry entry = new ZipEntry(curr.substring(curr.lastIndexOf("/") + 1));
                    out.putNextEntry(entry);
                    int count;
                    while((count = origin.read(data, 0, BUFFER)) != -1) {
                        out.write(data, 0, count);
                    }
                }
            }
 
            out.close();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
