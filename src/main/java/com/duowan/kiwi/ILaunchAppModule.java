/*
 * Declares one call handing an Activity and AppInfo to download-and-install handling.
 */
package com.duowan.kiwi;

import android.app.Activity;

public interface ILaunchAppModule {
    void readyDownloadAndInstall(Activity activity, AppInfo appInfo);
}
