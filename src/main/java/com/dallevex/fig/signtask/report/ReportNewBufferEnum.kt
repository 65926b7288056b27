/*
 * Defines the report constants for the newcomer buff dialog and turns each one into a
 * FigReportEntity on demand.
 */
package com.dallevex.fig.signtask.report

import com.dallevex.fig.report.FigReportEntity
import com.dallevex.fig.report.ReportInterface

enum class ReportNewBufferEnum(
    pageId: String, pageName: String,
    locationId: String, locationDesc: String,
    eventId: String, eventName: String
) : ReportInterface {

    // 新手buff弹框
    CLICK_BUTTON(
        "", "", "", "",
        "click/newuser_privilege", "点击新用户首次登录特权弹框按钮"
    ),
    SHOW_DIALOG(
        "", "", "", "",
        "show/newuser_privilege", "新用户首次登录特权弹框曝光"
    );


    val pageId: String
    val pageName: String
    val locationId: String
    val locationDesc: String
    val eventId: String
    val eventName: String

    init {
        this.pageId = pageId
        this.pageName = pageName
        this.locationId = locationId
        this.locationDesc = locationDesc
        this.eventId = eventId
        this.eventName = eventName
    }

    /**
     * A new entity is built on every read. eventId and eventName become the event key and name,
     * locationId becomes position, locationDesc becomes description, pageId becomes module and
     * pageName becomes page. Both constants leave the four page and location values empty.
     */
    override val figReportEntity: FigReportEntity get() {
        val reportEntity = FigReportEntity()
        reportEntity.setEventKey(eventId)
        reportEntity.setEventName(eventName)
        reportEntity.setPosition(locationId)
        reportEntity.setDescription(locationDesc)
        reportEntity.module = pageId
        reportEntity.page = pageName
        return reportEntity
    }
}
