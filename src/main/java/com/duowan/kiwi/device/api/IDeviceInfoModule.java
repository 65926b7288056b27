/*
 * Declares file digest lookups by File or by path, plus an integer version query taking a Context.
 */
package com.duowan.kiwi.device.api;

import android.content.Context;

import java.io.File;

public interface IDeviceInfoModule {
    String encryptFileMD5(File file);

    String encryptFileMD5(String filePath);

    int getVersionNo(Context context);
}
