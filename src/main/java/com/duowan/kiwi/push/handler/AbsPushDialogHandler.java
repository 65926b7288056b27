/*
 * Holds shared settings for push-dialog handlers. A nested controller reads the allowed show count
 * and the gap between showings from dynamic config once, when its class is first initialised.
 */
package com.duowan.kiwi.push.handler;

import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.concurrent.TimeUnit;

public abstract class AbsPushDialogHandler {

    public static class PushDialogFrequencyController {
        public static int dynamicCount;
        public static long dynamicMillisGap;

        static {
            final long MILLIS_A_DAY = TimeUnit.DAYS.toMillis(1);
            dynamicCount = ServiceCenter.getService(IDynamicConfigModule.class).getInt("key_push_dialog_show_count", 2);
            int dynamicDayGap = ServiceCenter.getService(IDynamicConfigModule.class).getInt("huya_push_guide_twice_gap", 7);
            // The day gap is converted to milliseconds; the default of 7 days gives 604,800,000
            // ms.
            dynamicMillisGap = TimeUnit.DAYS.toMillis(dynamicDayGap);
            KLog.info("AbsPushDialogHandler", "dynamicCount:%d, dynamicDayGap:%d, dynamicMillisGap:%d", dynamicCount, dynamicDayGap, dynamicMillisGap);
        }

    }
}
