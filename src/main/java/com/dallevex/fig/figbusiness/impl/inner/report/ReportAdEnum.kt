/*
 * Holds the fixed metadata for each advert-page analytics event and turns it into a
 * FigReportEntity, which FigAdReport passes to FigReportEvent.newEvent.
 */
package com.dallevex.fig.figbusiness.impl.inner.report

import com.dallevex.fig.report.FigReportEntity
import com.dallevex.fig.report.ReportInterface

enum class ReportAdEnum(val pageId:String,val pageName: String,
                        val locationId: String,val locationDesc:String,
                        val eventId: String,val eventName: String) : ReportInterface {

    CLICK_ADVERT_PLAY ("广告页","广告页",
        "关闭广告按钮/继续观看按钮","关闭广告按钮/继续观看按钮",
        "click/advert_play","点击继续观看按钮"),

    CLICK_ADVERT_PLAY2 ("广告页","广告页",
        "继续观看按钮","继续观看按钮",
        "click/advert_play","点击继续观看按钮"),

    CLICK_ADVERT_QUIT ("广告页","广告页",
        "关闭广告按钮/放弃加速按钮","关闭广告按钮/放弃加速按钮",
        "click/advert_quit","点击放弃加速按钮"),

    CLICK_ADVERT_QUIT2 ("广告页","广告页",
        "放弃加速按钮","放弃加速按钮",
        "click/advert_quit","点击放弃加速按钮"),

    CLICK_ADVERT ("广告页","广告页",
        "广告弹窗","广告弹窗",
        "click/advert","点击广告弹窗"),

    CLICK_ADVERT_DOWNLOAD ("广告页","广告页",
        "广告弹窗/立即下载按钮","广告弹窗/立即下载按钮",
        "click/advert_download","广告下载按钮点击"),

    /**
     *  voice_status, 0 为开启 ，1 为关闭
     *  本枚举适用于 事件
     */
    CLICK_VOICE("广告页","广告页",
        "声音按钮","声音按钮",
        "click/voice","点击声音"),

    CLICK_ADVERT_CLOSE ("广告页","广告页",
        "关闭广告按钮","关闭广告按钮",
        "click/advert_close","点击关闭广告按钮");


    /**
     * The getter runs on every access, so each read yields a new entity that a caller can change
     * without touching other reports. The fields map as eventId to eventKey, locationId to
     * position, locationDesc to description, pageId to module and pageName to page.
     */
    override val figReportEntity: FigReportEntity
        get() = FigReportEntity().apply {
            eventKey = eventId
            // Qualified with the enum label because inside apply an unqualified eventName resolves
            // to the entity's own property, which would assign it to itself.
            eventName = this@ReportAdEnum.eventName
            position =  locationId
            description = locationDesc
            module = pageId
            page =  pageName
        }
}
