/*
 * Builds an explicit Intent for the given activity class and stores openType as a string extra
 * under a fixed literal key.
 */
package com.dallevex.hybrid.framework.ui.utils;

import android.content.Context;
import android.content.Intent;

public class IntentUtils {

    public static Intent createCrossPlatformActivityIntent(Context context, Class<?> cls, String openType) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHost.KEY_OPEN_TYPE", openType);
        return intent;
    }
}
