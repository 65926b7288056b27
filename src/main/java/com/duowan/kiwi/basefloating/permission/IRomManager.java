/*
 * Declares the permission check, the permission request, the ROM detection trigger and the
 * window-type lookup that RomManager implements.
 */
package com.duowan.kiwi.basefloating.permission;

import android.app.Activity;
import android.content.Context;

public interface IRomManager {
    boolean checkPermission(Context context);
    void requestPermission(Activity activity,int requestCode);
    void recordRomInfo();
    int getRequestCode();
}
