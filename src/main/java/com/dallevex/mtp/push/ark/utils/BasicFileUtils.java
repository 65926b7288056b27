/*
 * Small static helpers for file paths: extension and name extraction, a MIME lookup by extension,
 * an existence test and an external storage check.
 */
package com.dallevex.mtp.push.ark.utils;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BasicFileUtils {

    public static boolean isExternalStorageMounted(){
        // Compares the storage state with "mounted", ignoring case; any other state returns false.
        return Environment.getExternalStorageState().equalsIgnoreCase("mounted");
    }

    /**
     * Finds the last dot in the whole string and returns from there in lower case, dot included,
     * so "a/b.JPG" gives ".jpg" and a name without a dot gives an empty string.
     */
    public static String getExtension(String fileName)
    {
        String ext = "";
        int pos = fileName.lastIndexOf(".");
        if(pos == -1)
        {
            return ext;
        } else
        {
            ext = fileName.toLowerCase();
            ext = ext.substring(pos);
            return ext;
        }
    }

    /**
     * Returns the text after the last slash; a null input or a name with no slash returns null, so
     * "photo.png" alone yields null and "dir/" yields an empty string.
     */
    public static String getFileName(String fileName)
    {
        if(fileName != null)
        {
            int pos = fileName.lastIndexOf("/") + 1;
            if(pos > 0)
                return fileName.substring(pos);
        }
        return null;
    }


    /**
     * Keys carry the leading dot and are lower case, matching what getExtension returns.
     */
    private static Map<String, String> mimeTypes = new HashMap<String, String>();

    static{
        mimeTypes.put(".zip", "application/zip");
        mimeTypes.put(".bmp", "image/bmp");
        mimeTypes.put(".gif", "image/gif");
        mimeTypes.put(".jpe", "image/jpeg");
        mimeTypes.put(".jpeg", "image/jpeg");
        mimeTypes.put(".jpg", "image/jpeg");
        mimeTypes.put(".png", "image/png");
        mimeTypes.put(".speex", "audio/speex");
        mimeTypes.put(".spx", "audio/speex");
        mimeTypes.put(".aud", "audio/speex");
    }

    public static String getMimeType(String filename)
    {
        String mt = mimeTypes.get(getExtension(filename));
        return mt == null ? "*/*" : mt;
    }

    public static boolean fileExists(String file) {
        if (StringUtils.isEmpty(file)) {
            return false;
        }
        try {
            File f = new File(file);
            // A file of zero bytes counts as absent, and any exception while checking is treated
            // as false.
            if (f.exists()
                    && f.length() > 0) {
                return true;
            }

        } catch (Exception e) {
            return false;
        }
        return false;
    }

}
