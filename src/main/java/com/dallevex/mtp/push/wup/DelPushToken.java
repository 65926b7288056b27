/*
 * Builds the request that unbinds push tokens from a user, logging the user's id fields and each
 * token's type and value before wrapping the same list and user id into a DelPushTokenBindingReq.
 */
package com.dallevex.mtp.push.wup;

import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.DelPushTokenBindingReq;
import com.duowan.HYMP.PushToken;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;

public abstract class DelPushToken {


    public static DelPushTokenBindingReq buildDelPushTokenBindingReq(ArrayList<PushToken> pushTokens, BizUserId tid) {

        StringBuilder infoTid = new StringBuilder()
                .append("uid:").append(tid.lUid)
                .append(";guid:").append(tid.sGuid)
                .append(";bizId:").append(tid.sBizId)
                .append(";huYaUA:").append(tid.sUA)
                .append(";token.iType:").append(tid.tToken.iType)
                .append(";token.sToken:").append(tid.tToken.sToken);
        StringBuilder infoReports = new StringBuilder();
        // Each token adds "type:...;token:...|" to the log text; an empty list logs an empty
        // string but still produces a request, while a null list fails in this loop.
        for (PushToken pushToken : pushTokens) {
            infoReports.append("type:").append(pushToken.iType)
                    .append(";token:").append(pushToken.sToken).append("|");
        }
        MTPApi.LOGGER.info("DelPushTokenBinding", "tid: (%s); vReport: (%s)", infoTid.toString(), infoReports.toString());
        DelPushTokenBindingReq req = new DelPushTokenBindingReq(tid, pushTokens);
        return req;
    }

}
