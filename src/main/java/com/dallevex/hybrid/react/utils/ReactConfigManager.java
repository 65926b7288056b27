/*
 * All three methods are static synchronized, so within one process a read, write or delete of the
 * file never overlaps another. Failures are logged rather than thrown: readConfig then returns
 * null and the other two just return.
 */
package com.dallevex.hybrid.react.utils;

import com.dallevex.hybrid.react.ReactLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the downloaded bundle config as a JSON file in the sandbox.
 */
public class ReactConfigManager {

    private static final String TAG = "ReactConfigManager";

    private static File configFile() {
        return new File(ReactCommon.getSandboxPath(), "bundle_config.json");
    }

    /**
     * The stored JSON, or null when there is none.
     */
    public static synchronized String readConfig() {
        File file = configFile();
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // One read may return fewer bytes than asked, so the loop continues; it stops early at
            // end of stream, so a file that shrank from 100 to 60 bytes after its length was taken
            // decodes just those 60.
            byte[] buffer = new byte[(int) file.length()];
            int read = 0;
            while (read < buffer.length) {
                int n = in.read(buffer, read, buffer.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(buffer, 0, read, StandardCharsets.UTF_8);
        } catch (Exception e) {
            ReactLog.error(TAG, "readConfig error %s", e);
            return null;
        }
    }

    public static synchronized void writeConfig(String json) {
        File file = configFile();
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // FileOutputStream truncates any earlier content; a null json throws inside the try and is
        // logged like an I/O failure.
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            ReactLog.error(TAG, "writeConfig error %s", e);
        }
    }

    public static synchronized void deleteConfig() {
        File file = configFile();
        // A missing file is not an error; only a failed delete of an existing one is logged.
        if (file.exists() && !file.delete()) {
            ReactLog.error(TAG, "deleteConfig failed");
        }
    }
}
