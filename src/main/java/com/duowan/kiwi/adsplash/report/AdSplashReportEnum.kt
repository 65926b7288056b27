/*
 * Names the splash-ad report events and turns each one into a FigReportEntity on demand through
 * figReportEntity.
 */
package com.duowan.kiwi.adsplash.report

import com.dallevex.fig.report.FigReportEntity
import com.dallevex.fig.report.ReportInterface

enum class AdSplashReportEnum(val pageId:String, val pageName:String, val locationId:String,
                              val locationDesc:String, val eventId:String, val eventName:String) : ReportInterface{
    //点击跳过按钮
    CLICK_SKIP("","","","","click/skip","点击跳过按钮"),

    //点击闪屏跳转入口
    CLICK_SPLASHSCREEN("","","","","click/splashscreen","点击闪屏内容跳转入口"),

    //页面访问
    PAGE_VIEW("","","","","pageview/page","页面访问");
    /**
     * Builds a new entity on each read: eventId goes to eventKey, locationId to position,
     * locationDesc to description, pageId to module and pageName to page.
     */
    override val figReportEntity: FigReportEntity get() {
        val entity = FigReportEntity()
        entity.eventKey  = eventId
        entity.eventName = eventName
        entity.position = locationId
        entity.description = locationDesc
        entity.module = pageId
        entity.page = pageName
        return entity

    }
}
