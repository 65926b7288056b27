/*
 * Builds the request that reports push events for one user: it formats the user's id fields and
 * each event's push id and type into one log line through MTPApi.LOGGER, then wraps the same event
 * list and user id into an AddPushReportEventReq.
 */
package com.dallevex.mtp.push.wup;

import com.duowan.HYMP.AddPushReportEventReq;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.PushReportEvent;
import com.dallevex.mtp.api.MTPApi;

import java.util.ArrayList;

public abstract class AddPushReport {

    /**
     * tid and tid.tToken must be non-null because their fields are read directly for the log; an
     * empty vReport logs an empty event string and still yields a request.
     */
    public static AddPushReportEventReq buildAddPushReportEventReq(ArrayList<PushReportEvent> vReport, BizUserId tid) {
        StringBuilder infoTid = new StringBuilder()
                .append("uid:").append(tid.lUid)
                .append(";guid:").append(tid.sGuid)
                .append(";bizId:").append(tid.sBizId)
                .append(";huYaUA:").append(tid.sUA)
                .append(";token.iType:").append(tid.tToken.iType)
                .append(";token.sToken:").append(tid.tToken.sToken);
        StringBuilder infoReports = new StringBuilder();
        for (PushReportEvent event : vReport) {
            infoReports.append("pushId:").append(event.lPushId)
                    .append(";type:").append(event.iType)
                    .append("|");
        }
        MTPApi.LOGGER.info("AddPushReportEvent", "tid: (%s); vReport: (%s)", infoTid.toString(), infoReports.toString());
        AddPushReportEventReq req = new AddPushReportEventReq(tid, vReport);
        return req;
    }

}
