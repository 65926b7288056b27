/*
 * Service contract for checking whether notifications are enabled and opening the notification
 * settings.
 */
package com.duowan.kiwi.push;

import android.app.Activity;
import android.content.Context;

public interface IPushModule {
    boolean startNotificationSettingCompact(Activity activity);

    boolean isNotificationEnabled(Context context);
}
