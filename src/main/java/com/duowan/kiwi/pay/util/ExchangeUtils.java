/*
 * Helpers for the exchange flow: one validates a pay info response and the other builds login
 * ticket parameters. Both are static and keep no state.
 */
package com.duowan.kiwi.pay.util;

import com.duowan.ark.util.KLog;
import com.duowan.biz.AppCommon;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.data.ILoginModel;
import com.duowan.kiwi.pay.entity.PayInfoData;
import com.duowan.kiwi.pay.entity.PayInfoRsp;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.HashMap;
import java.util.Map;

public class ExchangeUtils {

    /**
     * Checks run in order: response, data, pay package, pay type, bean price. The first failure is
     * logged under ExchangeModel and returns false, and later checks are not reached; package and
     * type count as missing when FP.empty holds.
     */
    public static boolean isPayInfoRspValid(PayInfoRsp rsp) {

        if (rsp == null) {
            KLog.error("ExchangeModel", "[isPayInfoRspValid] rsp=null");
            return false;
        }

        PayInfoData payInfoData = rsp.getData();
        if (payInfoData == null) {
            KLog.error("ExchangeModel", "[isPayInfoRspValid] payInfoData=null");
            return false;
        }

        if (FP.empty(payInfoData.getPayPackage())) {
            KLog.error("ExchangeModel", "[isPayInfoRspValid] getPayPackage is empty");
            return false;
        }

        if (FP.empty(payInfoData.getPayType())) {
            KLog.error("ExchangeModel", "[isPayInfoRspValid] getPayType is empty");
            return false;
        }

        if (payInfoData.getBeanPrice() == null) {
            KLog.error("ExchangeModel", "[isPayInfoRspValid] getBeanPrice=null");
            return false;
        }

        KLog.info("ExchangeModel", "[isPayInfoRspValid] return true");
        return true;
    }

    /**
     * 获取三个通用的Ticket相关的参数
     */
    public static Map<String, String> getTicketParams() {
        Map<String, String> params = new HashMap<>();
        // The token for the current app id is read from the login module at call time. Its token,
        // type and uid become the ticket, ticketType and uid values, with the numbers as decimal
        // strings.
        final ILoginModel.UdbToken token = ServiceCenter.getService(ILoginComponent.class).getLoginModule().getToken(AppCommon.getAppId());
        params.put("ticket", token.token);
        params.put("ticketType", String.valueOf(token.tokenType));
        params.put("uid", String.valueOf(token.uid));
        return params;
    }
}
