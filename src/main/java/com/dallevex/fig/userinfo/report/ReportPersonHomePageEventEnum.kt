/*
 * Lists the homepage and share-page analytics events, each holding the six strings named in the
 * header comment. figReportEntity turns an entry into the FigReportEntity that FigUserInfoReport
 * passes to FigReportEvent.newEvent. Event ids repeat across entries: click/content and
 * click/personal_info each appear twice, and those pairs differ only in page or location strings.
 */
package com.dallevex.fig.userinfo.report

import com.dallevex.fig.report.FigReportEntity
import com.dallevex.fig.report.ReportInterface

// module/page id  module/page name  location id 值  location description 值  event id 值  event name 值  事件说明
enum class ReportPersonHomePageEventEnum(
    val pageId: String,
    val pageName: String,
    val locationId: String,
    val locationDesc: String,
    val eventId: String,
    val eventName: String
) : ReportInterface {
    /**
     * The location strings are empty because a page visit has no on-page position.
     */
    HOMEPAGE_VISIT(
        "个人主页",
        "个人主页",
        "",
        "",
        "pageview/page",
        "页面访问"
    ),
    CLICK_SHARE_PHOTO( //'点击生成分享图片'事件接口
        "个人主页",
        "个人主页",
        "更多/生成分享图片",
        "更多/生成分享图片",
        "click/sharephoto",
        "点击生成分享图片"
    ),
    CLICK_EDIT_PROFILE( //'点击编辑个人资料'事件接口
        "个人主页",
        "个人主页",
        "更多/编辑个人信息",
        "更多/编辑个人信息",
        "click/edit",
        "点击编辑个人信息"
    ),
    CLICK_SHARE_LINK( //'点击分享链接'事件接口
        "生成图片分享页",
        "生成图片分享页",
        "分享链接",
        "分享链接",
        "click/sharelink",
        "点击分享链接"
    ),
    CLICK_GAME_EXPERIENCE_CARD( //'点击游戏经历/内容卡片'事件接口
        "个人主页",
        "个人主页",
        "游戏经历/最爱玩的游戏",
        "游戏经历/最爱玩的游戏",
        "click/content",
        "点击内容卡片"
    ),
    SHOW_GAME_EXPERIENCE_CARD( //'展示内容卡片'事件接口
        "个人主页",
        "个人主页",
        "游戏经历/最爱玩的游戏",
        "游戏经历/最爱玩的游戏",
        "show/content",
        "游戏卡片曝光"
    ),
    CLICK_SAVE( //'点击保存'事件接口
        "生成图片分享页",
        "生成图片分享页",
        "保存图片",
        "保存图片",
        "click/save",
        "点击保存图片"
    ),
    /**
     * The moment entries keep a literal %d in locationId with an empty locationDesc; the getter
     * copies the string unformatted, so any index must be filled in after the entity is built.
     */
    MOMENT_CLICK_LIKE(//动态点赞
        "个人主页",
        "个人主页",
        "动态/index%d/点赞",
        "",
        "click/like",
        "点击点赞按钮"
    ),
    MOMENT_CLICK_REPLY(//动态回复
        "个人主页",
        "个人主页",
        "动态/index%d/回复",
        "",
        "click/reply",
        "点击回复按钮"
    ),
    PAGE_CLICK_USER_CARD_PERSON_INFO(//游戏详情页查看主页
        "游戏详情页",
        "游戏详情页",
        "用户资料卡",
        "用户资料卡",
        "click/personal_info",
        "点击查看主页"
    ),

    PERSON_INFO_CLICK_PERSON_PAGE(//查看主页
        "评论详情页",
        "评论详情页",
        "用户资料卡",
        "用户资料卡",
        "click/personal_info",
        "点击查看主页"
    ),

    MOMENT_CLICK_PICTURE(//动态图片点击
        "个人主页",
        "个人主页",
        "动态/index%d/图片",
        "",
        "click/picture",
        "点击图片"
    ),
    MOMENT_CLICK_CONTENT(//动态内容博文点击
        "个人主页",
        "个人主页",
        "动态",
        "",
        "click/content",
        "点击内容卡片"
    ),
    MOMENT_CLICK_HEADER(//点击头像
        "个人页",//这里用的是个人页
        "个人页",
        "动态/index%d/头像",
        "动态/index%d/头像",
        "click/head",
        "点击头像"
        );

    /**
     * A new entity is built on every read, so changes one caller makes to it never reach another
     * caller or the enum. The fields map as eventId to eventKey, locationId to position,
     * locationDesc to description, pageId to module, and pageName to page.
     */
    override val figReportEntity: FigReportEntity
        get() {
            val entity = FigReportEntity().apply {
                eventKey = eventId
                // The qualified this is needed because inside apply a bare eventName would refer
                // to the entity's own property and assign it to itself.
                eventName = this@ReportPersonHomePageEventEnum.eventName
                position = locationId
                description = locationDesc
                module = pageId
                page = pageName
            }
            return entity
        }
}
