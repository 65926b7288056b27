/*
 * Builds one analytics event and sends it through the IReportModule service. newEvent fills the
 * page, location and event fields from a FigReportEntity. addProperty and addProperties then
 * gather custom pairs in the instance map. A report call adds trace and foreground keys and sends
 * the event. Both report methods write into that same map, so those keys stay set after sending
 * and a second call overwrites them.
 */
package com.dallevex.fig.report

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.wup.model.api.IReportModule
import com.dallevex.fig.trace.FigReportTrace
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx

class FigReportEvent(private val mPageId: String,
                     private val mPageName: String,
                     private val mLocationId: String,
                     private val mLocationDesc: String,
                     private val mEventId: String,
                     private val mEventName: String) {

    private val mProperties = HashMap<String, String>()

    fun addProperties(values: HashMap<String, String>): FigReportEvent {
        MapEx.putAll(mProperties, values)
        return this
    }

    /**
     * A null key or value is logged and dropped; the event is returned either way so calls can be
     * chained.
     */
    fun addProperty(key: String?, value: String?): FigReportEvent {
        if (key != null && value != null) {
            MapEx.put(mProperties, key, value)
        } else {
            KLog.error("FigReportEvent", "key: ${key}value: $value must not be null")
        }

        return this
    }

    fun reportEvent() {
        // An empty page id falls back to the page FigReportTrace holds as current; the location id
        // below does the same.
        if (mPageId.isEmpty()) {
            MapEx.put(mProperties, "curpage", FigReportTrace.getCurPage())
        } else {
            MapEx.put(mProperties, "curpage", mPageId)
        }

        if (mLocationId.isEmpty()) {
            MapEx.put(mProperties, "curlocation", FigReportTrace.getCurLocation())
        } else {
            MapEx.put(mProperties, "curlocation", mLocationId)
        }

        MapEx.put(mProperties, "prepage", FigReportTrace.getPrePage())
        MapEx.put(mProperties, "prelocation", FigReportTrace.getPreLocation())
        // isactive is "1" while the app is in the foreground and "0" otherwise.
        MapEx.put(mProperties, "isactive", if (BaseApp.isForeGround()) "1" else "0")


        ServiceCenter.getService(IReportModule::class.java).eventWithProps(mEventId, mProperties)

        KLog.debug("reportEvent", "reportEvent $this")
    }

    fun reportEventWithBasic() {
        // Only curpage and curlocation go into this header map; the trace and isactive keys below
        // go into the property map, which is sent as the second map.
        val headerBasic = HashMap<String, String>()

        if (mPageId.isEmpty()) {
            MapEx.put(headerBasic, "curpage", FigReportTrace.getCurPage())
        } else {
            MapEx.put(headerBasic, "curpage", mPageId)
        }

        if (mLocationId.isEmpty()) {
            MapEx.put(headerBasic, "curlocation", FigReportTrace.getCurLocation())
        } else {
            MapEx.put(headerBasic, "curlocation", mLocationId)
        }

        MapEx.put(mProperties, "prepage", FigReportTrace.getPrePage())
        MapEx.put(mProperties, "prelocation", FigReportTrace.getPreLocation())
        MapEx.put(mProperties, "isactive", if (BaseApp.isForeGround()) "1" else "0")

        ServiceCenter.getService(IReportModule::class.java).eventWithBasicProps(mEventId, headerBasic, mProperties)

        KLog.debug("reportEventWithBasic", "reportEvent $this")
    }

    override fun toString(): String {
        return "FigReportEvent(mPageId='$mPageId', mPageName='$mPageName', mLocationId='$mLocationId', mLocationDesc='$mLocationDesc', mEventId='$mEventId', mEventName='$mEventName', mProperties=$mProperties)"
    }


    companion object {

        fun newEvent(event: FigReportEntity, vararg position: Any): FigReportEvent {
            // The position pattern is filled by String.format, so a pattern "a_%s" with argument 3
            // gives location id "a_3"; the entity's module becomes the page id.
            return FigReportEvent(event.module, event.page, String.format(event.position, *position), event.description, event.eventKey, event.eventName)
        }
    }
}
