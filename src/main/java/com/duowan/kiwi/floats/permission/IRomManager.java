/*
 * Declares the one check callers use to learn whether the app may show a floating window;
 * detecting the rom is left to the implementation.
 */
package com.duowan.kiwi.floats.permission;

import android.content.Context;

public interface IRomManager {
    /**
     * Checks the floating window permission. If the rom type is not recorded yet, it is
     * recorded in the background and false is returned.
     *
     * @param context
     * @return whether the floating window permission is granted
     */
    boolean hasFloatPermission(Context context);
}
