/*
 * Decides whether the sandbox should be cleaned from the time of the last clean, stored in a
 * private SharedPreferences file, and reports a fixed check size of 1.
 */
package com.dallevex.hybrid.react.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.core.ISandboxCleanStrategyHandler;

public class DefaultSandboxCleanStrategyHandler implements ISandboxCleanStrategyHandler {

    public static final String SP_KEY_LAST_CLEAR_SANDBOX = "rn_key_last_clear_sandbox";
    public static final String SP_CLEAR_SANDBOX = "rn_clear_sandbox";
    public static final int DEFAULT_CHECK_SIZE = 1;
    /**
     * Seven days in milliseconds, 604 800 000, which fits in an int, so the int multiplication
     * does not overflow.
     */
    public static final long TIME_THRESHOLD = 3600 * 24 * 1000 * 7;

    @Override
    public boolean isNeedClean() {
        SharedPreferences sp = HYReact.getApplication().getSharedPreferences(SP_CLEAR_SANDBOX, Context.MODE_PRIVATE);
        long curTime = System.currentTimeMillis();
        long lastClearTime = sp.getLong(SP_KEY_LAST_CLEAR_SANDBOX, 0);
        long diffTime = curTime - lastClearTime;
        // On a first run with no stored time, or when the clock has moved back, the current time
        // is recorded and no clean is asked for. Cleaning therefore starts a full week after the
        // first check.
        if (lastClearTime == 0 || diffTime <= 0) {
            // invalid values
            sp.edit().putLong(SP_KEY_LAST_CLEAR_SANDBOX, curTime).apply();
            return false;
        } else if (diffTime > TIME_THRESHOLD) {
            // The timestamp is renewed when true is returned, before the caller cleans. For
            // example, a last clean 8 days ago stores now and returns true.
            sp.edit().putLong(SP_KEY_LAST_CLEAR_SANDBOX, curTime).apply();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int checkSize() {
        return DEFAULT_CHECK_SIZE;
    }

}
