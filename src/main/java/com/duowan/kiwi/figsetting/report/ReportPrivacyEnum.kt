package com.duowan.kiwi.figsetting.report

import com.dallevex.fig.report.FigReportEntity
import com.dallevex.fig.report.ReportInterface

/**
 * Report events for the privacy-update dialog. The page and location fields are empty strings, so
 * only the event id and name carry data.
 */
enum class ReportPrivacyEnum(
    val pageId: String,
    val pageName: String,
    val locationId: String,
    val locationDesc: String,
    val eventId: String,
    val eventName: String
) : ReportInterface {
    CLICK_BUTTON("", "", "", "", "click/privacy_update", "点击隐私政策更新弹框按钮"),
    SHOW_DIALOG("", "", "", "", "show/privacy_update", "隐私政策更新弹框曝光");

    /**
     * Builds a new entity on every call, copying all six fields. pageId maps to module, pageName
     * to page, locationId to position and locationDesc to description.
     */
    override val figReportEntity: FigReportEntity get() {
        val entity = FigReportEntity()
        entity.setEventKey(eventId)
        entity.setEventName(eventName)
        entity.setPosition(locationId)
        entity.setDescription(locationDesc)
        entity.setModule(pageId)
        entity.setPage(pageName)
        return entity
    }
}
