/*
 * Defines the twelve analytics events of the comment publisher, six for the game detail page and
 * six for the comment detail page, each holding page, location and event labels. The reporter
 * picks an entry and reads figReportEntity, which copies those labels into a new FigReportEntity
 * for FigReportEvent to send.
 */
package com.dallevex.fig.publisher

import com.dallevex.fig.report.FigReportEntity
import com.dallevex.fig.report.ReportInterface

/**
 * 发评论界面的上报事件
 */
enum class FigPublisherEventEnum(
        val pageId: String,
        val pageName: String,
        val locationId: String,
        val locationDesc: String,
        val eventId: String,
        val eventName: String
) : ReportInterface {

    /**
     * Arguments run pageId, pageName, locationId, locationDesc, eventId, eventName; pageId and
     * pageName carry the same text in every entry.
     */
    PAGE_GAME_DETAIL_SHOW_COMMENT_PUBLISH(
            "游戏详情页",
            "游戏详情页",
            "发评论区",
            "游戏详情页发评论界面",
            "show/comment_publish",
            "展示评论发布界面"
    ),
    PAGE_GAME_DETAIL_CLICK_COMMENT_CLOSE(
            "游戏详情页",
            "游戏详情页",
            "发评论区/关闭",
            "游戏详情页发评论区关闭按钮",
            "click/comment_close",
            "点击发评论区关闭按钮"
    ),
    PAGE_GAME_DETAIL_CLICK_CLOSE_PUBLISH(
            "游戏详情页",
            "游戏详情页",
            "发评论区/关闭确认弹窗",
            "游戏详情页发评论区关闭确认弹窗",
            "click/close_option",
            "点击发评论关闭按钮确认"
    ),
    PAGE_GAME_DETAIL_CLICK_PHOTO_ENTRANCE(
            "游戏详情页",
            "游戏详情页",
            "发评论区/图片入口",
            "游戏详情页发评论区图片入口",
            "click/photo_entrance",
            "点击图片筛选入口"
    ),
    PAGE_GAME_DETAIL_CLICK_PUBLISH(
            "游戏详情页",
            "游戏详情页",
            "发评论区/发送",
            "游戏详情页发评论区发送按钮",
            "click/publish",
            "点击发送按钮"
    ),
    /**
     * Shares its location with the click entry above and differs only in eventId and eventName, so
     * the send click and its result are separate events at one position.
     */
    PAGE_GAME_DETAIL_CLICK_PUBLISH_RESPONSE(
            "游戏详情页",
            "游戏详情页",
            "发评论区/发送",
            "游戏详情页发评论区发送按钮",
            "feedback/publish",
            "发布结果反馈"
    ),
    /**
     * The comment detail entries reuse the game detail eventIds unchanged; only the page and
     * description strings tell the two pages apart.
     */
    COMMENT_DETAIL_SHOW_COMMENT_PUBLISH(
            "评论详情",
            "评论详情",
            "发评论区",
            "评论详情页发评论界面",
            "show/comment_publish",
            "展示评论发布界面"
    ),
    COMMENT_DETAIL_CLICK_COMMENT_CLOSE(
            "评论详情",
            "评论详情",
            "发评论区/关闭",
            "评论详情页发评论区关闭按钮",
            "click/comment_close",
            "点击发评论区关闭按钮"
    ),
    COMMENT_DETAIL_CLICK_CLOSE_PUBLISH(
            "评论详情",
            "评论详情",
            "发评论区/关闭确认弹窗",
            "评论详情页发评论区关闭确认弹窗",
            "click/close_option",
            "点击发评论关闭按钮确认"
    ),
    COMMENT_DETAIL_CLICK_PHOTO_ENTRANCE(
            "评论详情",
            "评论详情",
            "发评论区/图片入口",
            "评论详情页发评论区图片入口",
            "click/photo_entrance",
            "点击图片筛选入口"
    ),
    COMMENT_DETAIL_CLICK_PUBLISH(
            "评论详情",
            "评论详情",
            "发评论区/发送",
            "评论详情页发评论区发送按钮",
            "click/publish",
            "点击发送按钮"
    ),
    COMMENT_DETAIL_CLICK_PUBLISH_RESPONSE(
            "评论详情",
            "评论详情",
            "发评论区/发送",
            "评论详情页发评论区发送按钮",
            "feedback/publish",
            "发布结果反馈"
    ),
    ;


    /**
     * Being a getter, each read builds a new entity, and the labels are renamed on the way:
     * eventId becomes eventKey, locationId position, locationDesc description and pageId module.
     */
    override val figReportEntity: FigReportEntity get() {
        return FigReportEntity().apply {
            eventKey = eventId
            eventName = this@FigPublisherEventEnum.eventName
            position = locationId
            description = locationDesc
            module = pageId
            page = pageName
        }
    }
}
