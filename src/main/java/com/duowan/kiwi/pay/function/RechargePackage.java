/*
 * Base request for the RechargePackage service, where each nested subclass only picks the function
 * name. The shared constructor fills the parameter map with source=app, the login ticket, its type
 * and the yyUid. getServerUrl replaces the endpoint with the pay URL configured in
 * IExchangeModule, falls back to a fixed address when that is empty, and logs the URL it chose.
 * Responses for all three functions are parsed as RechargePackageRsp.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.ark.util.KLog;
import com.duowan.biz.AppCommon;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.pay.api.IExchangeModule;
import com.duowan.kiwi.pay.entity.RechargePackageRsp;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

public class RechargePackage extends PayJsonFunction<RechargePackageRsp> {
    private static final String TAG = RechargePackage.class.getSimpleName();

    /**
     * funcName selects the function called on the service, while the service name stays fixed.
     */
    public RechargePackage(String funcName) {
        super("RechargePackage", funcName, new HashMap<String, String>());
        Map<String, String> params = getParams();

        MapEx.put(params, "source", "app");
        ILoginModel.UdbToken udbToken = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getToken(AppCommon.a());
        MapEx.put(params, "ticket", udbToken.token);
        // ticketType comes from a second getToken call, not from udbToken read just above.
        MapEx.put(params, "ticketType", String.valueOf(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getToken(AppCommon.a()).tokenType));

        MapEx.put(params, "yyUid", String.valueOf(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getUid()));
    }

    @Override
    public String getServerUrl() {
        String configPayUrl = ServiceCenter.getService(IExchangeModule.class).getConfigPayUrl();
        // When the configured URL counts as empty, the fixed address below is returned instead.
        if (FP.empty(configPayUrl)) {
            configPayUrl = "https://pay.example/index.php";
        }
        KLog.info(TAG, "getServerUrl return %s", configPayUrl);
        return configPayUrl;
    }

    @Override
    public Class<RechargePackageRsp> getResponseType() {
        return RechargePackageRsp.class;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    /**
     * Each nested class only fixes the function name passed to the parent constructor. Parameters,
     * URL and response type are all shared.
     */
    public static class QueryFirstPackageRecevieStatus extends RechargePackage {
        public QueryFirstPackageRecevieStatus() {
            super("queryFirstRechargePackageReceiveStatus");
        }
    }

    public static class ReceiveFirstPackage extends RechargePackage {
        public ReceiveFirstPackage() {
            super("receiveFirstRechagePackage");
        }
    }

    public static class IsBindMobile extends RechargePackage {
        public IsBindMobile() {
            super("isBindMobile");
        }
    }
}
