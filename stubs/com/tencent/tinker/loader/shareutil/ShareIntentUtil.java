/*
 * Stand-in for part of the Tinker hot-fix library (not served by any registry): only the members
 * the project calls. 
 * The loader's result Intent carries its return code (0: a patch was loaded).
 */
package com.tencent.tinker.loader.shareutil;

import android.content.Intent;

import java.io.Serializable;

public final class ShareIntentUtil {
    public static final String INTENT_RETURN_CODE = "intent_return_code";
    /** Absolute path of the loaded patch's version directory. */
    public static final String INTENT_PATCH_VERSION_DIR = "intent_patch_version_dir";

    private ShareIntentUtil() {
    }

    public static void setIntentReturnCode(Intent intent, int code) {
        intent.putExtra(INTENT_RETURN_CODE, code);
    }

    /** -1 when the Intent is null or carries no code. */
    public static int getIntentReturnCode(Intent intent) {
        return intent == null ? -1 : intent.getIntExtra(INTENT_RETURN_CODE, -1);
    }

    public static Serializable getSerializableExtra(Intent intent, String name) {
        return intent.getSerializableExtra(name);
    }
}
