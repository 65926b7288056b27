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
        String[] ips = ((IHal) ServiceCenter.getService(IHal.class)).getIpsSync("cdn-api.example", 0l);
        if (FP.empty(ips)){
            KLog.debug("WupUrl","ipQueue is empty");
            url = baseUrl;
        }else{
            url = "http://" + ArrayEx.getString(ips, 0, "") + (ArkValue.isTestEnv() ? ":8084" : ":80");
        }
        return url;
    }


    @Deprecated
    public void setTestUrl(boolean modelTest, String ip) {
    }

    private WupUrl() {
    }

}
