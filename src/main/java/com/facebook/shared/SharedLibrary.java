/*
 * Loads a native library by name, trying System.loadLibrary first and SoLoader only when that
 * threw, and returns whether either attempt succeeded.
 */
package com.facebook.shared;

import android.util.Log;

import com.facebook.soloader.SoLoader;

public class SharedLibrary {

    private static final String TAG = "SharedLibrary";

    public static boolean load(String name) {
        boolean loaded = false;

        // try System.loadLibrary
        try {
            Log.i(TAG, "try load with system");
            System.loadLibrary(name);
            loaded = true;
        } catch (Throwable ex) {
            Log.e(TAG, "try load with system[ERROR]");
            ex.printStackTrace();
        }

        // use soloader
        if (!loaded) {
            try {
                Log.i(TAG, "try load with soloader");
                // SoLoader's result becomes the return value; if it throws, loaded stays false.
                loaded = SoLoader.loadLibrary(name);
            } catch (Throwable ex) {
                Log.i(TAG, "try load with soloader[ERROR]");
                ex.printStackTrace();
            }
        }

        return loaded;
    }
}
