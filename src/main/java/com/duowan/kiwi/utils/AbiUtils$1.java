package com.duowan.kiwi.utils;

import android.content.Context;

/**
 * Fills the abi list cache off the calling thread.
 */
public final class AbiUtils$1 extends Thread {
    public Context context;

    @Override
    public void run() {
        // Only warms the shared cache; context must be set before start.
        AbiUtils.getCachedAbiList(context);
    }
}
