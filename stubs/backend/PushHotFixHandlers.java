/*
 * Handlers of the backend stand-in (see BackendServer) for push and hot-fix.
 * "wupui": addPushTokenBinding binds each sent push token to the caller's uid and device (a token
 * bound before moves to the new caller) and delPushTokenBinding drops the caller's bindings of the
 * sent tokens, both in "pushTokenBindings"; addPushReportEvent keeps each arrival or click in
 * "pushReportEvents"; reportPushPrivilege, reportForegrounded and reportBackgrounded keep the
 * device's notification permission and foreground state in "pushDevices".
 * "mobileui": getDynamicConfigHotFixUpdateInfo answers the "hotFixPatches" record whose
 * sAppVersion is the asking app's version (none: an empty answer, no patch), and
 * reportMobileUpdateResult keeps the patch result in "hotFixReports" and the upgrade's result in
 * "upgradeReports"; doLogin and doLogout (the login module's notices, sent through KiwiServant)
 * add and drop the caller in "signedInUsers", a logout of a caller not signed in answering
 * iRetCode 1.
 */
package backend;

import com.dallevex.mtp.hyhotfix.HUYA.GetDynamicConfigHotFixUpdateInfoReq;
import com.dallevex.mtp.hyhotfix.HUYA.GetDynamicConfigHotFixUpdateInfoRsp;
import com.dallevex.mtp.hyhotfix.jce.ReportMobileUpdateResultReq;
import com.duowan.HUYA.DoLoginReq;
import com.duowan.HUYA.DoLoginRsp;
import com.duowan.HUYA.DoLogoutReq;
import com.duowan.HUYA.DoLogoutRsp;
import com.duowan.HUYA.UserId;
import com.duowan.HYMP.AddPushReportEventReq;
import com.duowan.HYMP.AddPushReportEventRsp;
import com.duowan.HYMP.AddPushTokenBindingReq;
import com.duowan.HYMP.AddPushTokenBindingRsp;
import com.duowan.HYMP.BizUserId;
import com.duowan.HYMP.DelPushTokenBindingReq;
import com.duowan.HYMP.DelPushTokenBindingRsp;
import com.duowan.HYMP.PushReportEvent;
import com.duowan.HYMP.PushToken;
import com.duowan.HYMP.ReportBackgroundedReq;
import com.duowan.HYMP.ReportBackgroundedRsp;
import com.duowan.HYMP.ReportForegroundedReq;
import com.duowan.HYMP.ReportForegroundedRsp;
import com.duowan.HYMP.ReportPushPrivilegeReq;
import com.duowan.HYMP.ReportPushPrivilegeRsp;
import com.duowan.taf.jce.JceDecodeException;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

final class PushHotFixHandlers {
    static final String BINDINGS = "pushTokenBindings";
    static final String DEVICES = "pushDevices";
    private static final String MOBILE_UI = "mobileui";
    private static final String SIGNED_IN = "signedInUsers";
    private static final Gson GSON = new Gson();

    private PushHotFixHandlers() {
    }

    static void register(BackendServer server, BackendData data) {
        server.register(CloudGameHandlers.WUP_UI, "addPushTokenBinding", AddPushTokenBindingReq.class, req -> {
            BizUserId id = caller(req.tId);
            for (PushToken token : tokens(req.vToken)) {
                data.remove(BINDINGS, record -> isToken(record, token));
                data.add(BINDINGS, record(token, id));
            }
            AddPushTokenBindingRsp rsp = new AddPushTokenBindingRsp();
            rsp.sMessage = "bound " + tokens(req.vToken).size();
            return rsp;
        });
        server.register(CloudGameHandlers.WUP_UI, "delPushTokenBinding", DelPushTokenBindingReq.class, req -> {
            BizUserId id = caller(req.tId);
            int removed = 0;
            for (PushToken token : tokens(req.vToken)) {
                removed += data.remove(BINDINGS, record -> isToken(record, token) && record.get("lUid").getAsLong() == id.lUid);
            }
            DelPushTokenBindingRsp rsp = new DelPushTokenBindingRsp();
            rsp.sMessage = "unbound " + removed;
            return rsp;
        });
        server.register(CloudGameHandlers.WUP_UI, "addPushReportEvent", AddPushReportEventReq.class, req -> {
            BizUserId id = caller(req.tId);
            for (PushReportEvent event : req.vReport == null ? List.<PushReportEvent>of() : req.vReport) {
                data.add("pushReportEvents", record(event, id));
            }
            AddPushReportEventRsp rsp = new AddPushReportEventRsp();
            rsp.sMessage = "reported " + (req.vReport == null ? 0 : req.vReport.size());
            return rsp;
        });
        server.register(CloudGameHandlers.WUP_UI, "reportPushPrivilege", ReportPushPrivilegeReq.class, req -> {
            device(data, caller(req.tId), "iPrivilege", req.iPrivilege);
            return new ReportPushPrivilegeRsp();
        });
        server.register(CloudGameHandlers.WUP_UI, "reportForegrounded", ReportForegroundedReq.class, req -> {
            device(data, caller(req.tId), "bForeground", 1);
            return new ReportForegroundedRsp();
        });
        server.register(CloudGameHandlers.WUP_UI, "reportBackgrounded", ReportBackgroundedReq.class, req -> {
            device(data, caller(req.tId), "bForeground", 0);
            return new ReportBackgroundedRsp();
        });

        server.register(MOBILE_UI, "getDynamicConfigHotFixUpdateInfo", GetDynamicConfigHotFixUpdateInfoReq.class, req -> {
            String version = req.mSystemMobileInfo == null ? null : req.mSystemMobileInfo.get("android_app_version");
            List<JsonObject> patches = data.find("hotFixPatches",
                    patch -> patch.get("sAppVersion").getAsString().equals(version));
            return patches.isEmpty() ? new GetDynamicConfigHotFixUpdateInfoRsp()
                    : BackendData.as(patches.get(0), GetDynamicConfigHotFixUpdateInfoRsp.class);
        });
        server.register(MOBILE_UI, "reportMobileUpdateResult", MobileUpdateResult.class, req -> {
            data.add(req.report instanceof ReportMobileUpdateResultReq ? "hotFixReports" : "upgradeReports",
                    GSON.toJsonTree(req.report).getAsJsonObject());
            return null;
        });
        server.register(MOBILE_UI, "doLogin", DoLoginReq.class, req -> {
            UserId id = req.tId == null ? new UserId() : req.tId;
            data.remove(SIGNED_IN, record -> isUser(record, id));
            data.add(SIGNED_IN, GSON.toJsonTree(id).getAsJsonObject());
            return new DoLoginRsp();
        });
        server.register(MOBILE_UI, "doLogout", DoLogoutReq.class, req -> {
            DoLogoutRsp rsp = new DoLogoutRsp();
            rsp.iRetCode = data.remove(SIGNED_IN, record -> isUser(record, req.tId)) > 0 ? 0 : 1;
            return rsp;
        });
    }

    /**
     * reportMobileUpdateResult as either caller sends it: the hot-fix report (rule id under tag 1)
     * or the upgrade's result (HUYA.ReportMobileUpdateResultReq, the device under tag 1), read as
     * the hot-fix report unless its tags don't fit.
     */
    public static final class MobileUpdateResult extends JceStruct {
        JceStruct report;

        @Override
        public void writeTo(JceOutputStream os) {
            report.writeTo(os);
        }

        @Override
        public void readFrom(JceInputStream is) {
            int start = is.getBs().position();
            try {
                report = new ReportMobileUpdateResultReq();
                report.readFrom(is);
            } catch (JceDecodeException e) {
                is.getBs().position(start);
                report = new com.duowan.HUYA.ReportMobileUpdateResultReq();
                report.readFrom(is);
            }
        }
    }

    /** The caller's identity; a request without one is refused as undecodable. */
    private static BizUserId caller(BizUserId id) throws BackendServer.Refusal {
        if (id == null) {
            throw new BackendServer.Refusal(BackendServer.CODE_DECODE_FAILED, "no tId", null);
        }
        return id;
    }

    private static boolean isUser(JsonObject record, UserId id) {
        return id != null && record.get("lUid").getAsLong() == id.lUid
                && String.valueOf(id.sGuid).equals(record.has("sGuid") ? record.get("sGuid").getAsString() : "null");
    }

    /** The struct's fields as a record, with the caller's uid and device. */
    private static JsonObject record(Object struct, BizUserId id) {
        JsonObject record = GSON.toJsonTree(struct).getAsJsonObject();
        record.addProperty("lUid", id.lUid);
        record.addProperty("sGuid", id.sGuid);
        return record;
    }

    private static List<PushToken> tokens(List<PushToken> tokens) {
        return tokens == null ? List.of() : tokens;
    }

    private static boolean isToken(JsonObject record, PushToken token) {
        return record.get("iType").getAsInt() == token.iType && record.get("sToken").getAsString().equals(token.sToken);
    }

    /** Sets one field of the device's record (made on its first report), with the caller's uid. */
    private static void device(BackendData data, BizUserId id, String field, int value) {
        String guid = String.valueOf(id.sGuid);
        List<JsonObject> known = data.find(DEVICES, record -> record.get("sGuid").getAsString().equals(guid));
        JsonObject device = known.isEmpty() ? new JsonObject() : known.get(0);
        device.addProperty("sGuid", guid);
        device.addProperty("lUid", id.lUid);
        device.addProperty(field, value);
        data.remove(DEVICES, record -> record.get("sGuid").getAsString().equals(guid));
        data.add(DEVICES, device);
    }
}
