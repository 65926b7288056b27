/*
 * Sets two DNS-related switches once, when the singleton is built. A locally saved override wins;
 * otherwise the dynamic config supplies both switches plus an experiment string. The nested holder
 * class makes the JVM create the instance on the first getInstance call, and later reads only
 * return the stored fields.
 */
package com.duowan.kiwi.base.transmit.base;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class HttpDnsConfigGetter {

    public boolean useConsistenHash = false;
    public boolean cdnLineUseLocalDns = false;
    public String experiment = "";

    private HttpDnsConfigGetter() {
        // The experiment string is filled only from dynamic config, so with a local override it
        // stays empty.
        if (!loadLocalConfig()) {
            IDynamicConfigResult result = ServiceCenter.getService(IDynamicConfigModule.class).getConfig();
            // With no dynamic config result, all three fields keep their defaults: false, false
            // and an empty string.
            if (result != null) {
                cdnLineUseLocalDns = result.getBoolean("hyadr_cdnline_use_local_dns", false);
                useConsistenHash = result.getBoolean("hyadr_use_consisten_hash", false);
                experiment = result.getString("experiment", "");
                KLog.debug("HttpDnsConfigGetter", "mExperiment = %s", experiment);
            } else {
                KLog.debug("HttpDnsConfigGetter", "result is null");
            }
        }
    }

    public final boolean loadLocalConfig() {

        boolean seted = Config.getInstance(BaseApp.gContext).getBoolean("local_httpdns_config_seted", false);
        if (seted) {
            int selectIndex = Config.getInstance(BaseApp.gContext).getInt("local_httpdns_select_index_config", 0);
            // Only a stored index of 1 sets the flag. Any other index leaves it unchanged, which
            // is false on first load.
            if (selectIndex == 1) {
                cdnLineUseLocalDns = true;
            }
            useConsistenHash = Config.getInstance(BaseApp.gContext).getBoolean("local_enabled_consisten_hash_config", false);
            KLog.debug("HttpDnsConfigGetter", "get from loadLocalConfig mCdnLineUseLocalDns = %b, mUseConsistenHash = %b", cdnLineUseLocalDns, useConsistenHash);
            return true;
        }

        return false;
    }

    public static HttpDnsConfigGetter getInstance() {
        return InstanceHolder.instance;
    }

    public boolean getCdnLineUseLocalDns() {
        return cdnLineUseLocalDns;
    }

    public boolean getUseConsistenHash() {
        return useConsistenHash;
    }

    public static class InstanceHolder {
        public static HttpDnsConfigGetter instance = new HttpDnsConfigGetter();
    }
}
