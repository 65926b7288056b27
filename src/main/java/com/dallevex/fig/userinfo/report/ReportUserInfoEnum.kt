/*
 * Defines the click events for the profile edit page, one per editable field. Each entry's six
 * strings fill a FigReportEntity through figReportEntity, in the same way as
 * ReportPersonHomePageEventEnum. Every entry uses the same page id and name, and its location id
 * and description are identical.
 */
package com.dallevex.fig.userinfo.report

import com.dallevex.fig.report.FigReportEntity
import com.dallevex.fig.report.ReportInterface

// module/page id  module/page name  location id 值  location description 值  event id 值  event name 值  事件说明
enum class ReportUserInfoEnum(
    val pageId: String,
    val pageName: String,
    val locationId: String,
    val locationDesc: String,
    val eventId: String,
    val eventName: String
) : ReportInterface {
    /**
     * 点击地区编辑
     */
    CLICK_AREA(
        "个人信息编辑页",
        "个人信息编辑页",
        "地区",
        "地区",
        "click/area",
        "点击地区编辑"
    ),

    /**
     * 点击生日编辑
     */
    CLICK_BIRTHDAY(
        "个人信息编辑页",
        "个人信息编辑页",
        "生日",
        "生日",
        "click/birthday",
        "点击生日编辑"
    ),

    /**
     * 点击性别编辑
     */
    CLICK_GENDER(
        "个人信息编辑页",
        "个人信息编辑页",
        "性别",
        "性别",
        "click/gender",
        "点击性别编辑"
    ),

    /**
     * 点击名称编辑
     */
    CLICK_NICKNAME(
        "个人信息编辑页",
        "个人信息编辑页",
        "名称",
        "名称",
        "click/name",
        "点击名称编辑"
    ),

    /**
     * 点击头像区域
     */
    CLICK_AVATAR(
        "个人信息编辑页",
        "个人信息编辑页",
        "头像",
        "头像",
        "click/edit_head",
        "点击头像编辑"
    ),

    /**
     * 点击背景区域
     */
    CLICK_BACKGROUND(
        "个人信息编辑页",
        "个人信息编辑页",
        "背景",
        "背景",
        "click/edit_background",
        "点击背景编辑"
    );

    /**
     * A fresh entity is built on each access with the same field mapping as the homepage enum; the
     * qualified this keeps eventName from resolving to the entity's own property.
     */
    override val figReportEntity: FigReportEntity
        get() {
            val entity = FigReportEntity().apply {
                eventKey = eventId
                eventName = this@ReportUserInfoEnum.eventName
                position = locationId
                description = locationDesc
                module = pageId
                page = pageName
            }
            return entity
        }

}
