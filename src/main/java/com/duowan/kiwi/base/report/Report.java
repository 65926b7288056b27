/*
 * Static entry points that turn an event name and its parameters into one of the ReportInterface
 * report objects and post it with ArkUtils.send, usually followed by a KLog debug line tagged with
 * the event. Several variants build a NormalReportEvent and fill content keys such as prop,
 * traceid or vid, and the pas-extra family drops the report entirely when its extra string is
 * empty. The orientation helpers read the current configuration from BaseApp.gContext, so the app
 * context must exist before they run. EventDelegate is a small builder that skips empty params and
 * posts only when send is called.
 */
package com.duowan.kiwi.base.report;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.NoProguard;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.ReportInterface;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.json.JsonUtils;

import java.util.HashMap;
import java.util.Map;

public class Report {



    /**
     * 记录用户UE事件数据
     */
    public static class UERecord implements NoProguard {

        /**
         * Starts as an empty HashMap from the constructor; it is public and non-final, so callers
         * may replace it, including with null.
         */
        public Map<String, Integer> ueTimePerDay;

        public UERecord() {
            ueTimePerDay = new HashMap<>();
        }

    }

    /**
     * Posts a ReportEvent that keeps both event and target, then logs them under the event name as
     * tag.
     */
    public static void reportNamedEvent(final String event, final String target) {
        ArkUtils.send(new ReportInterface.ReportEvent(event, target));
        KLog.debug(event, "report:event %s %s", event, target);
    }

    /**
     * Unlabelled value report; reportValueWithLabel below posts the same type with a label in
     * between.
     */
    public static void reportValue(final String event, final int value) {
        ArkUtils.send(new ReportInterface.ValueReport(event, value));
        KLog.debug(event, "report:event %s %d", event, value);
    }

    public static void reportValueWithLabel(final String event, final String label, final int value) {
        ArkUtils.send(new ReportInterface.ValueReport(event, label, value));
        KLog.debug(event, "report:event %s %s %d", event, label, value);
    }

    /**
     * Always passes true as the flag, so event(String), eventByService(String) and both
     * orientation helpers reach reportEventWithFlag this way.
     */
    public static void reportEventToPlatform(final String event) {
        reportEventWithFlag(event, true);
    }

    /**
     * The whole JsonObject is stored as a string under "prop"; a null prop throws
     * NullPointerException at toString before anything is sent.
     */
    public static void reportEventWithJsonProp(final String event, @NonNull JsonObject prop) {
        ReportInterface.NormalReportEvent reportEvent = new ReportInterface.NormalReportEvent(event);
        reportEvent.putContent("prop", prop.toString());
        ArkUtils.send(reportEvent);
    }

    /**
     * The ReportEvent subtype keeps the target, and game id and ayyuid are set on top; unlike most
     * methods here, nothing is logged.
     */
    public static void reportEventWithCode(final String event, final String target, int gameId, String ayyuid) {
        ReportInterface.NormalReportEvent reportEvent = new ReportInterface.ReportEvent(event, target);
        reportEvent.setGameId(gameId);
        reportEvent.setAyyuid(ayyuid);
        ArkUtils.send(reportEvent);
    }

    /**
     * Goes through EventDelegate, so a null or empty label or traceId leaves that key out instead
     * of sending an empty value.
     */
    public static void reportLabelEvent(final String event, final String label, final String traceId) {
        createEventDelegate(event)
                .addParam("label", label)
                .addParam("traceid", traceId)
                .send();
    }

    /**
     * The extra map is serialized by JsonUtils into the single extra field; the log prints the
     * map's own toString, not the JSON.
     */
    public static void reportEventWithMap(final String event, final String target , Map<String, Object> extra) {
        ReportInterface.NormalReportEvent reportEvent = new ReportInterface.ReportEvent(event, target);
        reportEvent.setExtra(JsonUtils.toJson(extra));
        ArkUtils.send(reportEvent);
        KLog.debug(event, "report:event %s %s %s", event, target, extra);
    }

    /**
     * The flag goes straight into the ReportEvent constructor and is echoed in the log as
     * reportToPas.
     */
    public static void reportEventWithFlag(final String event, boolean isReportToPassport) {
        ArkUtils.send(new ReportInterface.ReportEvent(event, isReportToPassport));
        KLog.debug(event, "report:event %s, reportToPas=%b", event, isReportToPassport);
    }

    /**
     * Posts a ReportActivity with true for resume; reportActivityPause posts the same type with
     * false.
     */
    public static void reportActivityResume(final Activity activity) {
        ArkUtils.send(new ReportInterface.ReportActivity(activity, true));
        KLog.debug(activity, "report:activity resume");
    }

    public static void reportActivityPause(final Activity activity) {
        ArkUtils.send(new ReportInterface.ReportActivity(activity, false));
        KLog.debug(activity, "report:activity pause");
    }

    /**
     * Error reports carry three strings and are logged under the event name.
     */
    public static void reportError(String event, String title, String error) {
        ArkUtils.send(new ReportInterface.ErrorReport(event, title, error));
        KLog.debug(event, "report:error %s %s %s", event, title, error);
    }

    /**
     * 按当前横竖屏上报对应的事件
     */
    public static void reportEventByOrientation(String eventPor, String eventLand) {
        // Only ORIENTATION_LANDSCAPE picks eventLand; portrait, undefined and any other value pick
        // eventPor. A null name for the chosen side sends nothing and never falls back to the
        // other name.
        if (Configuration.ORIENTATION_LANDSCAPE == BaseApp.gContext.getResources().getConfiguration().orientation) {
            if (eventLand != null) {
                reportEventToPlatform(eventLand);
            }
        } else {
            if (eventPor != null) {
                reportEventToPlatform(eventPor);
            }
        }
    }

    /**
     *  根据当前横竖屏不同来上报信息
     * @param event 事件名称
     */
    public static void reportEventWithScreen(String event) {
        // Only ORIENTATION_PORTRAIT yields "portrait"; every other value, undefined included,
        // yields "landscape", which is the opposite default from reportEventByOrientation.
        reportNamedEvent(event,  BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? "portrait" : "landscape" );
    }

    public static void reportEnterLiveRoom(String event, String extra, String label, long uid, int gameId) {

        // When FP.empty reports extra as empty, the call returns before logging or sending.
        if (FP.empty(extra)) {
            return;
        }

        ReportInterface.NormalReportEvent reportEvent = new ReportInterface.NormalReportEvent(event);
        reportEvent.setExtra(extra);
        reportEvent.setLabel(label);
        // The uid is a long here, so setAyyuidValue is used rather than the string setter in
        // reportEventWithCode.
        reportEvent.setAyyuidValue(uid);
        reportEvent.setGameId(gameId);
        // Both ref and cref are fixed to the same live-room literal whatever the caller passed in
        // extra.
        reportEvent.setRef("直播间");
        reportEvent.setCref("直播间");

        KLog.debug("Report", "[pasExtraEvent] enterLivingRoom: " + reportEvent);
        ArkUtils.send(reportEvent);
    }

    public static void reportPasExtraEventWithExtras(String event, String target, String ref, String cref) {
        // The target string is stored in the extra field, not as a target; an empty one drops the
        // event.
        if (FP.empty(target)) {
            return;
        }
        ReportInterface.NormalReportEvent reportEvent = new ReportInterface.NormalReportEvent(event);
        reportEvent.setRef(ref);
        reportEvent.setCref(cref);
        reportEvent.setExtra(target);

        KLog.debug("Report", "[pasExtraEvent] " + reportEvent);
        ArkUtils.send(reportEvent);
    }

    public static void reportPasExtraEvent(String event, String target) {
        if (FP.empty(target)) {
            return;
        }
        ReportInterface.NormalReportEvent reportEvent = new ReportInterface.NormalReportEvent(event);
        reportEvent.setExtra(target);

        KLog.debug("Report", "[pasExtraEvent] " + reportEvent);
        ArkUtils.send(reportEvent);
    }

    /**
     * Same empty-extra guard as reportPasExtraEvent, with label and optional game id added.
     */
    public static void reportPasExtraEventWithCode(String event, String extra, String label, int gameId) {
        if (FP.empty(extra)) {
            return;
        }
        ReportInterface.NormalReportEvent reportEvent = new ReportInterface.NormalReportEvent(event);
        reportEvent.setExtra(extra);
        reportEvent.setLabel(label);

        // A gameId of 0 is treated as unset, so the event keeps whatever game id NormalReportEvent
        // has by default.
        if (gameId != 0) reportEvent.setGameId(gameId);

        KLog.debug("Report", "[pasExtraEvent] " + reportEvent);
        ArkUtils.send(reportEvent);
    }

    public static void reportShareEvent(final String event, final int shareType, final long ayyuid, final long vid, final String traceid) {
        ReportInterface.NormalReportEvent reportEvent = new ReportInterface.NormalReportEvent(event);
        // share_platform and ayyuid are always put; vid goes in only when positive and traceid
        // only when non-empty, so vid 0 with traceid "" sends just the first two keys.
        reportEvent.putContent("share_platform", shareType);
        if (vid > 0) reportEvent.putContent("vid", vid);
        reportEvent.putContent("ayyuid", ayyuid);
        if (!FP.empty(traceid)) {
            reportEvent.putContent("traceid", traceid);
        }
        KLog.debug("Report", "[huyaShareEvent] " + reportEvent);
        ArkUtils.send(reportEvent);
    }

    public static void reportVideoPlayEvent(String event,String videoPosition, String videoSource, int videoType, long vid, long uid, String videoChannel, int videoDuration, String traceId) {
        // An invalid vid only logs an error; the event is still built and sent with that vid.
        if (vid <= 0) {
            KLog.error("Report", "[huyaVideoPlayEvent] vid is not valid, eventId:%s", event);
        }

        ReportInterface.NormalReportEvent reportEvent = new ReportInterface.NormalReportEvent(event);
        // vid, videoType, uid and network are always set; duration needs a positive value and
        // position, source and channel need non-empty text. Example: vid 7, duration 0, position
        // "" gives prop with only vid, videoType, uid and network.
        JsonObject videoElementJson = new JsonObject();
        videoElementJson.addProperty("vid", vid);
        if (videoDuration > 0) {
            videoElementJson.addProperty("duration", videoDuration);
        }
        if (!FP.empty(videoPosition)) {
            videoElementJson.addProperty("position", videoPosition);
        }
        if (!FP.empty(videoSource)) {
            videoElementJson.addProperty("source", videoSource);
        }
        if (!FP.empty(videoChannel)) {
            videoElementJson.addProperty("channel", videoChannel);
        }
        videoElementJson.addProperty("videoType", videoType);
        videoElementJson.addProperty("uid", uid);
        // The network name is read at report time, not when playback started.
        videoElementJson.addProperty("network", NetworkUtils.getNetworkName());

        reportEvent.putContent("prop", videoElementJson.toString());
        // traceid is put without an emptiness check, unlike reportShareEvent.
        reportEvent.putContent("traceid", traceId);

        KLog.debug("Report", "[huyaVideoPlayEvent] " + reportEvent);
        ArkUtils.send(reportEvent);
    }

    /**
     * 视频点播播放事件埋点
     */
    @Deprecated
    public static void reportSpEvent(String event,long vid, Integer duration, String traceId, int videoType, String cref, String ref, String localVid) {
        if (vid <= 0) {
            KLog.error("Report", "[huyaSPEvent] vid is not valid, eventId:%s", event);
        }

        ReportInterface.NormalReportEvent reportEvent = new ReportInterface.NormalReportEvent(event);
        reportEvent.putContent("vid", vid);
        // A null or non-positive duration leaves "dur" out; the null check runs first so unboxing
        // cannot throw.
        if (duration != null && duration > 0)
            reportEvent.putContent("dur", duration);
        reportEvent.putContent("traceId", traceId);
        reportEvent.putContent("video_type", videoType);
        reportEvent.putContent("cref", cref);
        reportEvent.putContent("ref", ref);

        // Only null is skipped, so an empty localVid is still sent as vid_local.
        if (null != localVid)
            reportEvent.putContent("vid_local", localVid);

        KLog.debug("Report", "[huyaSPEvent] " + reportEvent);
        ArkUtils.send(reportEvent);
    }

    /**
     * 视频点播播放事件埋点
     */
    public static void reportSjtEvent(String event,long vid, String eidDesc, Integer duration, String traceId, int videoType) {
        if (vid <= 0) {
            KLog.error("Report", "[huyaSJTEvent] vid is not valid, eventId:%s, desc:%s", event, eidDesc);
        }

        ReportInterface.NormalReportEvent reportEvent = new ReportInterface.NormalReportEvent(event);
        reportEvent.putContent("eid_desc",eidDesc);
        reportEvent.putContent("vid", vid);
        // duration is put as given, with no null or positive check, unlike reportSpEvent.
        reportEvent.putContent("dur", duration);
        reportEvent.putContent("traceId", traceId);
        reportEvent.putContent("video_type", videoType);

        KLog.debug("Report", "[huyaSJTEvent] " + reportEvent);
        ArkUtils.send(reportEvent);
    }

    /**
     * Posts a LiveReportEvent carrying all three strings.
     */
    public static void reportLiveEvent(String event, String eventType, String extraContent) {
        KLog.debug("Report", "[huyaLiveEvent] eventId:%s, extraContent:%s", event, eventType);
        ArkUtils.send(new ReportInterface.LiveReportEvent(event, eventType, extraContent));
    }

    public static void reportLiveEventWithLabel(String event, String extraContent) {
        // Delegates with an empty event type string.
        Report.reportLiveEvent(event, "", extraContent);
    }

    /**
     * 上报AR时长
     * */
    public static void reportArDuration(String event, long arTime) {

        ReportInterface.NormalReportEvent reportEvent = new ReportInterface.NormalReportEvent(event);
        // arTime is stored under "duration" as passed, with no unit conversion here.
        reportEvent.putContent("duration", arTime);

        KLog.debug("Report", "[huyaArDuration] " + reportEvent);
        ArkUtils.send(reportEvent);
    }

    /**
     * Every call yields a new delegate, so params from one chain never leak into another.
     */
    public static IReportModule.IEventDelegate createEventDelegate(String event) {
        return new EventDelegate(event);
    }

    public static class EventDelegate implements IReportModule.IEventDelegate {

        /**
         * One event per delegate; every addParam call writes into this same object.
         */
        public final ReportInterface.ReportEvent reportEvent;

        public EventDelegate(String event) {
            reportEvent = new ReportInterface.ReportEvent(event);
        }

        @Override
        public IReportModule.IEventDelegate addParam(String key, String value) {
            // Both key and value must be non-null and non-empty by TextUtils.isEmpty; otherwise
            // the pair is skipped and only logged, and the chain goes on.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                reportEvent.putContent(key, value);
            } else {
                KLog.debug("HuyaEventDelegate, params invalid, key=%s, value=%s", key, value);
            }
            return this;
        }

        @Override
        public void send() {
            KLog.debug("HuyaEventDelegate", "[report] %s", reportEvent);
            // Nothing resets the event, so calling send twice posts the same object twice.
            ArkUtils.send(reportEvent);
        }
    }

}
