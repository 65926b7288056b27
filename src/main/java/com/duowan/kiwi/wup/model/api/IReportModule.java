/*
 * Declares the reporting contract that other code calls: events by id, either bare or with a
 * label, JSON properties or string maps; numeric values; variants routed through a service; a
 * parameter-collecting delegate; a video playback performance event; activity pause and resume
 * hooks; and a live-room entry report. Only the declarations are here, so each behaviour depends
 * on the implementing class.
 */
package com.duowan.kiwi.wup.model.api;

import android.app.Activity;

import com.google.gson.JsonObject;

import java.util.Map;

public interface IReportModule {


    void event(String eventId);

    void event(String eventId, JsonObject props);

    void event(String eventId, String label);

    void eventWithProps(String eventId, Map<String, String> props);

    void eventWithBasicProps(String eventId, Map<String, String> hashmapArg1, Map<String, String> hashmapArg2);

    void value(String eventId, String label, int value);

    void valueByService(String eventId, int value);

    void eventByService(String eventId, String label);

    /**
     * Because addParam returns an IEventDelegate, calls can be chained, and send() ends the chain.
     */
    interface IEventDelegate {
        IEventDelegate addParam(String arg1, String arg2);

        void send();
    }


    void pasExtraEvent(String eventId, String label, String extra, String value);

    void pasExtraEvent(String eventId, String label);

    void pasExtraEvent(String eventId, String label, String extra, int value);

    IEventDelegate eventDelegate(String eventId);


    /**
     * @param performanceType 性能事件类型
     * @param info          扩展信息(Map json)
     */
    void huyaVideoPlayEvent(String performanceType,String info, String codecInfo, int rate, long timeElapsed, long vbitrate, String ITPLiveType, int decodeType, String playerName);


    void pause(Activity activity);

    void resume(Activity activity);

    void reportEnterLiveRoomInner(final String pageName, final String huyaId, final String uid, final long endTime, final int timeSpan);

}
