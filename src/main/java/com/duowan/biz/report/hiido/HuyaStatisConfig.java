/*
 * Holds the dynamic-config value that gates HuyaStatisApi.reportContent. It reads the current
 * config at construction, then registers itself for later results. The field starts at 2; a
 * delivered config replaces it with the stored value, or 3 when the key is absent.
 * isChannelEnabled accepts only 2 or 3.
 */
package com.duowan.biz.report.hiido;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;

public class HuyaStatisConfig {

    public static final HuyaStatisConfig instance = new HuyaStatisConfig();

    public int reportChannel = 2;

    public static HuyaStatisConfig getInstance() {
        return instance;
    }

    public HuyaStatisConfig() {
        IDynamicConfigModule dynamicConfigModule = ServiceCenter.getService(IDynamicConfigModule.class);
        if (dynamicConfigModule != null) {
            onDynamicConfig(dynamicConfigModule.getConfig());
        }

        ArkUtils.register(this);
    }


    @Subscribe
    private void onDynamicConfig(IDynamicConfigResult configResult) {
        if (configResult == null) return;

        reportChannel = configResult.getInt("hyadr_report_channel_config", 3);
    }

    public boolean isChannelEnabled() {
        return reportChannel == 2 || reportChannel == 3;
    }

}
