/*
 * Writes raw bytes to a new file in an hysdk folder under external storage. init must succeed
 * before write stores anything. Before that and after close, write returns false, and close may be
 * called any number of times.
 */
package com.dallevex.hyencoder;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class FileDump {
    private static final String TAG = "FileDump";
    public FileOutputStream mOutputStream;

    public void close() {
        HYCLog.info(TAG, "close");
        if (mOutputStream == null) {
            return;
        }

        try {
            mOutputStream.close();
        } catch (Exception e) {
            HYCLog.exception(TAG, e);
        }

        mOutputStream = null;
    }


    public boolean write(byte[] b) {
        if (mOutputStream == null) {
            return false;
        }

        try {
            mOutputStream.write(b);
            return true;
        } catch (Exception e) {
            HYCLog.exception(TAG, e);
            return false;
        }
    }

    public boolean initWithDefaultName() {
        String defaultName = "hycencoder";
        // The current time in milliseconds keeps default names distinct, so 12345 gives
        // hycencoder12345.raw.
        defaultName += System.currentTimeMillis();
        defaultName += ".raw";
        return init(defaultName);
    }

    public boolean init(String pName) {
        HYCLog.info(TAG, "init");
        if (!isExternalStorageMounted()) {
            return false;
        }

        String dir = Environment.getExternalStorageDirectory().getAbsolutePath();
        dir += "/hysdk";

        File file = new File(dir);
        // mkdirs also creates any missing parent folders; if the folder cannot be made, init
        // fails.
        if (!file.exists() && !file.mkdirs()) {
            return false;
        }

        file = new File(dir, pName);
        // An existing file with the same name is deleted first, so each init starts from an empty
        // file.
        if (file.exists() && !file.delete()) {
            return false;
        }

        HYCLog.infoFormat(TAG, "dump to: %s", file.getAbsolutePath());

        try {
            if (!file.createNewFile()) {
                return false;
            }

            mOutputStream = new FileOutputStream(file);
        } catch (Exception e) {
            HYCLog.exception(TAG, e);
            return false;
        }

        return true;
    }

    public final boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }
}
