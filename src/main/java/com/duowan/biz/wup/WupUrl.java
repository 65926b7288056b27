package com.duowan.biz.wup;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.hal.IHal;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.ArrayEx;

public final class WupUrl {
    public static final String baseUrl = ArkValue.isTestEnv() ? "http://test-api.example:8084" : "https://api.example";

    public static WupUrl getInstance() {
        return WupUrlHolder.getInstance();
    }

    public static class WupUrlHolder {
        public static WupUrl instance = new WupUrl();

        public static WupUrl getInstance() {
            return instance;
        }
    }

    public String getUrl(){
        String url;
        String[] ips = ServiceCenter.getService(IHal.class).getIpsSync("cdn-api.example", 0l);
        if (FP.empty(ips)){
            KLog.debug("WupUrl","ipQueue is empty");
            url = baseUrl;
        }else{
            // Outside the test environment requests go over TLS to the host name, as the fallback
            // does: a certificate names the host, not an address the lookup returns.
            url = ArkValue.isTestEnv() ? "http://" + ArrayEx.getString(ips, 0, "") + ":8084" : baseUrl;
        }
        return url;
    }


    @Deprecated
    public void setTestUrl(boolean modelTest, String ip) {
    }

    private WupUrl() {
    }

}
