/*
 * Provides one shared constant key string naming the DAU report service setting.
 */
package com.duowan.kiwi.services.dau.dynamic;

import com.duowan.ark.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    String KEY_DAU_REPORT_SERVICE = "huya_dau_report_service";

}
