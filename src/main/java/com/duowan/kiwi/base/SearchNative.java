/*
 * Loads the native search library when the class initializes and declares native search methods
 * over byte arrays, with static caches held in atomic references that each start empty.
 */
package com.duowan.kiwi.base;

import android.os.Build;

import com.duowan.ark.util.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public class SearchNative {

    static {
        try {
            // A load failure is only logged, so class setup still completes; calls to the native
            // methods then throw UnsatisfiedLinkError.
            System.loadLibrary("search");
        } catch (UnsatisfiedLinkError e) {
            KLog.error("SearchNative", "loadLibrary fail," + e.toString());
        }
    }

    /**
     * Fixed once at class load: true on API level 27 and above.
     */
    public static final boolean supportsNative = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;

    @Deprecated
    private native byte[][] searchUsingNativeData(byte[] text, boolean fuzzy);

    private native byte[][] searchUsingCacheData(byte[][] data, byte[] text, boolean fuzzy);

    private static AtomicReference<byte[][]> cacheData = new AtomicReference<>(new byte[0][]);
    private static AtomicReference<HashMap<String, ArrayList<String>>> cacheIndex = new AtomicReference<>(new HashMap<String, ArrayList<String>>());
    private static AtomicReference<HashMap<String, ArrayList<String>>> nativeIndex = new AtomicReference<>(new HashMap<String, ArrayList<String>>());

}
