/*
 * Stand-in for the Tinker hot-fix library's loader type (not served by any registry): the class
 * named as loader in TinkerApplication's constructor extends it and reports, as an Intent, what it
 * loaded (read with ShareIntentUtil.getIntentReturnCode).
 */
package com.tencent.tinker.loader;

import android.content.Intent;

import com.tencent.tinker.loader.app.TinkerApplication;

public abstract class AbstractTinkerLoader {
    public abstract Intent tryLoad(TinkerApplication app);
}
