/*
 * Declares one constant string key that names the view-data persistence switch in dynamic
 * configuration.
 */
package com.duowan.persistent.dynamic;

import com.duowan.ark.NoProguard;

public interface DynamicConfigInterface extends NoProguard {

    /**
     * 持久化 view data数据开关
     */
    String KEY_VIEW_DATA_PERSISTENT_ACTIVE = "hyadr_view_data_persistent_active";
}
