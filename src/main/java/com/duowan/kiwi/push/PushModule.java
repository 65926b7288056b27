/*
 * IPushModule service registered through AbsXService. Its notification checks delegate to
 * PushUtils, it shows the permission dialog through PushDialogFragment, and it returns the
 * PushPermissionApplicant singleton.
 */
package com.duowan.kiwi.push;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.oak.componentkit.service.AbsXService;

public class PushModule extends AbsXService implements IPushModule {

    @Override
    public boolean startNotificationSettingCompact(Activity activity) {
        return PushUtils.startNotificationSetting(activity);
    }

    @Override
    public boolean isNotificationEnabled(Context context) {
        return PushUtils.isNotificationEnabled(context);
    }

    public boolean isCanDirectStartNotificationSetting(Context context) {
       return PushUtils.canDirectStartNotificationSetting(context);
    }

    public void showPushDialogFragment(@NonNull Activity activity, @NonNull int pushType) {
        // Each call builds a new fragment; its show refuses when the persisted flag already marks
        // a push dialog as showing.
        PushDialogFragment.newInstance(pushType).show(activity);
    }


    public IPushApplyOpportunity getPushApplyOpportunity() {
        return PushPermissionApplicant.getInstance();
    }
}
