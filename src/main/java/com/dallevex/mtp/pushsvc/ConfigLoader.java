/*
 * Reads an optional text config from a fixed folder under external storage and returns its whole
 * content decoded as UTF-8, or an empty string when the file is missing, empty or unreadable.
 */
package com.dallevex.mtp.pushsvc;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.http.util.EncodingUtils;

public class ConfigLoader {
    /**
     * File.separator, then the service name, then "/config/"; loadConfig appends this to the
     * external storage root and adds "config.txt".
     */
    public static final String configDirPath = File.separator + CommonHelper.getServiceName() + "/config/";

    public ConfigLoader() {
    }

    /**
     * Returns false for a null or empty path, a missing file, a zero-length file, or any exception
     * raised while checking.
     */
    public static Boolean isFileValid(String path) {
        if(path != null && !path.equals("")) {
            try {
                File file = new File(path);
                return file.exists() && file.length() > 0L;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public static String loadConfig() {
        String configFilePath = Environment.getExternalStorageDirectory().getPath() + configDirPath + "config.txt";
        // Any Throwable from reading is logged and turned into "", so callers cannot tell a read
        // failure from a missing file.
        if(isFileValid(configFilePath).booleanValue()) {
            try {
                return readFile(configFilePath);
            } catch (Throwable e) {
                Log.e("PushSDK", "loadConfig.readSDFile exception, " + e);
                return "";
            }
        } else {
            return "";
        }
    }

    public static String readFile(String filePathAndName) throws IOException {
        File file = new File(filePathAndName);
        FileInputStream fis = new FileInputStream(file);
        // The buffer is sized from available() and filled by a single read call.
        byte[] buffer = new byte[fis.available()];
        fis.read(buffer);
        String content = EncodingUtils.getString(buffer, "UTF-8");
        fis.close();
        return content;
    }
}
