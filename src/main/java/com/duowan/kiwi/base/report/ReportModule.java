/*
 * Implements IReportModule as a stateless service; ReportEnterLiveRoomHelper reaches it through
 * ServiceCenter. Most methods forward unchanged to the matching static in Report. eventWithProps
 * and eventWithBasicProps build their NormalReportEvent here, with the prop map serialized by
 * Gson. valueByService and two of the eventByService overloads repeat Report's own bodies inline.
 */
package com.duowan.kiwi.base.report;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.ReportInterface;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dallevex.oak.componentkit.service.AbsXService;

import java.util.Map;
import java.util.Set;

public class ReportModule extends AbsXService implements IReportModule {

    public void error(String event, String title, String error) {
        Report.reportError(event, title, error);
    }

    @Override
    public void event(String event) {
        // Goes through reportEventToPlatform, so the report flag is always true.
        Report.reportEventToPlatform(event);
    }

    @Override
    public void event(String event, String target) {
        Report.reportNamedEvent(event, target);
    }

    /**
     * The target becomes the "label" param, and an empty target or traceId is left out.
     */
    public void event(String event, String target, String traceId) {
        Report.reportLabelEvent(event, target, traceId);
    }

    /**
     * The fourth argument fills reportEventWithCode's ayyuid slot and is set with setAyyuid.
     */
    public void event(String event, String target, int gameId, String traceId) {
        Report.reportEventWithCode(event, target, gameId, traceId);
    }

    public void event(String event, String target, Map<String, Object> extra) {
        Report.reportEventWithMap(event, target, extra);
    }

    @Override
    public void event(String event, @NonNull JsonObject json) {
        Report.reportEventWithJsonProp(event, json);
    }

    @Override
    public void eventWithProps(String event, Map<String, String> props) {
        // Passes null, so no traceid key is added.
        eventWithProps(event, props, null);
    }

    public void eventWithProps(String event, Map<String, String> props, String traceId) {
        // A new Gson is made per call; a null props map serializes to the string "null" rather
        // than throwing.
        String propJson = new Gson().toJson(props);
        ReportInterface.NormalReportEvent reportEvent = new ReportInterface.NormalReportEvent(event);
        reportEvent.putContent("prop", propJson);
        if (traceId != null) {
            reportEvent.putContent("traceid", traceId);
        }
        ArkUtils.send(reportEvent);
    }

    @Override
    public void eventWithBasicProps(String event, Map<String, String> basicProps, Map<String, String> props) {
        eventWithBasicProps(event, basicProps, props, null);
    }

    /**
     * basicProps entries become top-level content keys and are written before prop and traceid.
     */
    public void eventWithBasicProps(String event, Map<String, String> basicProps, Map<String, String> props, String traceId) {
        String propJson = new Gson().toJson(props);
        ReportInterface.NormalReportEvent reportEvent = new ReportInterface.NormalReportEvent(event);

        if (basicProps != null) {
            Set<String> keySet = basicProps.keySet();
            // Each key is looked up again with get, so a null value in the map is passed on as
            // null.
            for(String key : keySet){
                reportEvent.putContent(key, basicProps.get(key));
            }
        }

        reportEvent.putContent("prop", propJson);
        if (traceId != null) {
            reportEvent.putContent("traceid", traceId);
        }
        ArkUtils.send(reportEvent);
    }

    public void value(String event, int value) {
        Report.reportValue(event, value);
    }

    @Override
    public void value(String event, String label, int value) {
        Report.reportValueWithLabel(event, label, value);
    }

    @Override
    public void resume(Activity activity) {
        Report.reportActivityResume(activity);
    }

    @Override
    public void pause(Activity activity) {
        Report.reportActivityPause(activity);
    }

    @Override
    public void pasExtraEvent(String event, String target) {
        Report.reportPasExtraEvent(event, target);
    }

    @Override
    public void pasExtraEvent(String event, String extra, String label, int gameId) {
        // A gameId of 0 leaves the game id unset downstream.
        Report.reportPasExtraEventWithCode(event, extra, label, gameId);
    }

    @Override
    public void pasExtraEvent(String event, String extra, String ref, String cref) {
        // The parameter named extra is passed as target and stored as the event's extra; an empty
        // one drops the event.
        Report.reportPasExtraEventWithExtras(event, extra, ref, cref);
    }

    @Override
    public void huyaVideoPlayEvent(String eventId, String videoPosition, String videoSource, int videoType, long vid, long uid, String videoChannel, int videoDuration, String traceId) {
        Report.reportVideoPlayEvent(eventId, videoPosition, videoSource, videoType, vid, uid, videoChannel, videoDuration, traceId);
    }

    @Override
    public void reportEnterLiveRoomInner(String event, String extra, String label, long uid, int gameId) {
        // Called by ReportEnterLiveRoomHelper with the hand-built JSON extra; an empty extra sends
        // nothing.
        Report.reportEnterLiveRoom(event, extra, label, uid, gameId);
    }

    public void huyaShareEvent(String event, int shareType, long ayyuid, long vid, String traceid) {
        Report.reportShareEvent(event, shareType, ayyuid, vid, traceid);
    }

    /**
     * Forwards to the deprecated reportSpEvent, which drops a null or non-positive duration.
     */
    public void huyaSPEvent(String event, long vid, Integer duration, String traceId, int videoType, String cref, String ref, String localVid) {
        Report.reportSpEvent(event, vid, duration, traceId, videoType, cref, ref, localVid);
    }

    public void huyaSJTEvent(String eventId, long vid, String eidDesc, Integer duration, String traceId, int videoType) {
        Report.reportSjtEvent(eventId, vid, eidDesc, duration, traceId, videoType);
    }

    public void huyaLiveEvent(String eventId, String aid, String extraContent) {
        // aid becomes the live event's type string.
        Report.reportLiveEvent(eventId, aid, extraContent);
    }

    public void huyaLiveEventWithLabel(String eventId, String extraContent) {
        // Sends with an empty event type.
        Report.reportLiveEventWithLabel(eventId, extraContent);
    }

    public void huyaArDuration(String event, long arTime) {
        Report.reportArDuration(event, arTime);
    }

    public void reportEventWithScreen(String event) {
        Report.reportEventWithScreen(event);
    }

    public void valueByService(String event, int value) {
        // Same body as Report.reportValue, written out here.
        ArkUtils.send(new ReportInterface.ValueReport(event, value));
        KLog.debug(event, "report:event %s %d", event, value);
    }

    public void eventByService(String event) {
        Report.reportEventToPlatform(event);
    }

    public void eventByService(String event, String target) {
        // Same body as Report.reportNamedEvent, written out here.
        ArkUtils.send(new ReportInterface.ReportEvent(event, target));
        KLog.debug(event, "report:event %s %s", event, target);
    }

    public void eventByService(String event, String extra, String traceId) {
        // Same chain as Report.reportLabelEvent, so empty extra or traceId values are skipped.
        Report.createEventDelegate(event)
                .addParam("label", extra)
                .addParam("traceid", traceId)
                .send();
    }

    @Override
    public IReportModule.IEventDelegate eventDelegate(String event) {
        // Each call returns a fresh delegate; nothing is posted until its send is called.
        return Report.createEventDelegate(event);
    }

    public void reportEventByOrientation(String eventPor, String eventLand) {
        // A null name for the current orientation sends nothing.
        Report.reportEventByOrientation(eventPor, eventLand);
    }
}
