/*
 * Writes only error messages to the Android log under one fixed tag; debug and info calls are
 * discarded.
 */
package com.aspsine.multithreaddownload.config;

import android.util.Log;

public class DefaultLogger implements ILogger {

    @Override
    public void d(String msg) {

    }

    @Override
    public void e(String msg) {
        Log.e("MultiThreadDownload",msg);
    }

    @Override
    public void i(String mgs) {

    }
}
