/*
 * Defines a fixed catalogue of analytics events for the home, game library, personal page, search
 * page and notice center screens. Each constant holds six strings: page, location and event
 * identifiers, each with a readable label. The constants implement ReportInterface through one
 * shared getter. That getter copies the strings into a new FigReportEntity on every read. Some
 * location strings are format templates with %s and %d slots, and the getter passes them on
 * unfilled.
 */
package com.dallevex.fig.home.report

import com.dallevex.fig.report.FigReportEntity
import com.dallevex.fig.report.ReportInterface

/**
 * The six constructor values are fixed per constant. pageId and pageName name the screen.
 * locationId names the spot on it, sometimes as a template. locationDesc is either a label for
 * that spot or a free note. eventId is an action-prefixed key such as click/, show/ or pageview/,
 * and eventName is its label.
 */
enum class ReportHomeEventEnum private constructor(
    val pageId: String,
    val pageName: String,
    val locationId: String,
    val locationDesc: String,
    val eventId: String,
    val eventName: String
) :
    ReportInterface {
    /**
     * Click and show events for the same spot keep identical page and location strings. They
     * differ only in the eventId prefix and the label.
     */
    CLICK_INVITE_BANNER("个人页", "个人页", "任务中心/banner", "任务中心/banner", "click/banner", "banner点击"),
    SHOW_INVITE_BANNER("个人页", "个人页", "任务中心/banner", "任务中心/banner", "show/banner", "banner曝光"),

    /*首页*/
    // 底部导航事件
    GAME_NAVI_CLICK("", "", "", "", "click/navi", "点击底部导航栏"),

    /*首页 - 游戏库区域*/
    // 游戏库搜索点击
    GAME_LIBRARY_SEARCH_CLICK(
        "游戏库",
        "游戏库",
        "搜索框",
        "搜索框",
        "click/search",
        "点击搜索框"
    ),

    // 切换游戏分类取消事件
    GAME_CATEGORY_CLICK(
        "游戏库",
        "游戏库",
        "%s/筛选区",
        "",
        "click/category_cancel",
        "点击游戏分类取消"
    ),

    // 开玩cell点击
    GAME_LIBRARY_CLICK_START(
        "游戏库",
        "游戏库",
        "%s/游戏区/index%d",
        "",
        "click/play",
        "点击开玩按钮"
    ),

    // 游戏库item点击
    GAME_LIBRARY_ITEM_CLICK(
        "游戏库",
        "游戏库",
        "%s/游戏区/index%d",
        "",
        "click/content",
        "游戏卡片点击"
    ),

    // 筛选器展开收起
    GAME_LIBRARY_FOLD_CLICK(
        "游戏库",
        "游戏库",
        "筛选/筛选弹窗/收起",
        "",
        "click/fold",
        "点击收起按钮"
    ),

    // 筛选重置按钮
    GAME_LIBRARY_RESET_CLICK(
        "游戏库",
        "游戏库",
        "",
        "",
        "click/reset",
        "点击重置按钮"
    ),

    // 游戏库筛选选项点击
    GAME_LIBRARY_OPTION_CLICK(
        "游戏库",
        "游戏库",
        "筛选/筛选弹窗/筛选内容",
        "筛选/筛选弹窗/筛选内容",
        "click/option",
        "点击分类选项"
    ),

    // 游戏库选择按钮点击
    GAME_LIBRARY_SELECT_CLICK(
        "游戏库",
        "游戏库",
        "筛选",
        "筛选",
        "click/option_entrace",
        "点击筛选按钮"
    ),

    /*首页 - 个人页区域*/
    // 个人页兑换码点击
    GAME_HOST_EXCHANGE_CODE_CLICK(
        "个人页",
        "个人页",
        "兑换码",
        "兑换码",
        "click/exchange_code",
        "点击兑换码"
    ),

    // 个人页会员中心点击
    GAME_HOST_MEMBER_CLICK(
        "个人页",
        "个人页",
        "会员中心",
        "会员中心",
        "click/member",
        "点击会员中心入口按钮"
    ),

    // 个人页反馈点击
    GAME_HOST_FEEDBACK_CLICK(
        "个人页",
        "个人页",
        "反馈",
        "反馈",
        "click/feedback",
        "点击反馈按钮"
    ),

    // 个人页个人主页查看点击
    GAME_HOST_PERSONAL_INFO_CLICK(
        "个人页",
        "个人页",
        "个人主页入口",
        "个人主页入口",
        "click/personal_info",
        "点击查看主页按钮"
    ),

    // 个人页头像点击
    GAME_HOST_PERSONAL_HEAD_CLICK(
        "个人页",
        "个人页",
        "头像",
        "头像",
        "click/head",
        "点击头像"
    ),

    // 个人页资料完善点击（个人信息区）
    GAME_HOST_INFO_GUIDE_CLICK(
        "个人页",
        "个人页",
        "资料完善引导弹框",
        "资料完善引导弹框",
        "click/info_guide",
        "点击资料完善引导弹框按钮"
    ),

    // 个人页资料完善曝光（个人信息区）
    GAME_HOST_INFO_GUIDE_SHOW(
        "个人页",
        "个人页",
        "资料完善引导弹框",
        "资料完善引导弹框",
        "show/info_guide",
        "曝光资料完善引导弹框"
    ),

    // 个人页游戏时长入口点击（游戏时长区）
    GAME_HOST_INFO_GAME_TIME_CLICK(
        "个人页",
        "个人页",
        "游戏时长",
        "游戏时长",
        "click/duration",
        "点击游戏时长入口按钮"
    ),

    // 个人页游戏时长最近游戏区游戏卡片显示（游戏时长区）
    GAME_HOST_INFO_GAME_LIST_CONTENT_SHOW(
        "个人页",
        "个人页",
        "最近游戏/index%d",
        "最近游戏/index%d",
        "show/content",
        "曝光游戏卡片"
    ),

    // 个人页最近游戏模块区域点击（游戏时长区）
    GAME_HOST_INFO_RECENT_GAME_LIST_CLICK(
        "个人页",
        "个人页",
        "最近游戏",
        "最近游戏",
        "click/entrace",
        "点击最近游戏入口"
    ),

    // 个人页权益点击（权益区）
    GAME_HOST_INFO_RIGHTS_CLICK(
        "个人页",
        "个人页",
        "个人信息",
        "个人信息",
        "click/rights",
        "权益点击"
    ),

    // 个人页权益曝光（权益区）
    GAME_HOST_INFO_RIGHTS_SHOW(
        "个人页",
        "个人页",
        "个人信息",
        "个人信息",
        "show/rights",
        "权益曝光"
    ),


    /**
     * The template takes a string, then an index: formatting with "A" and 2 gives
     * "A/活动banner/index2". The three banner-click constants share eventId click/card, so only
     * pageId and the template tell them apart.
     */
    HOME_PAGE_RESOURCE_BANNER_CLICK(
        "首页",
        "首页",
        "%s/活动banner/index%d",
        "",
        "click/card",
        "活动banner卡片点击"
    ),
    GAME_LIBRARY_RESOURCE_BANNER_CLICK(
        "游戏库",
        "游戏库",
        "活动banner/index%d",
        "",
        "click/card",
        "活动banner卡片点击"
    ),
    SEARCH_PAGE_RESOURCE_BANNER_CLICK(
        "搜索页",
        "搜索页",
        "活动banner/index%d",
        "",
        "click/card",
        "活动banner卡片点击"
    ),

    /**
     * Show counterparts of the three banner clicks above, with the same templates per page and
     * eventId show/card instead of click/card.
     */
    HOME_PAGE_RESOURCE_BANNER_SHOW(
        "首页",
        "首页",
        "%s/活动banner/index%d",
        "",
        "show/card",
        "活动banner卡片点击"
    ),
    GAME_LIBRARY_RESOURCE_BANNER_SHOW(
        "游戏库",
        "游戏库",
        "活动banner/index%d",
        "",
        "show/card",
        "活动banner卡片点击"
    ),
    SEARCH_PAGE_RESOURCE_BANNER_SHOW(
        "搜索页",
        "搜索页",
        "活动banner/index%d",
        "",
        "show/card",
        "活动banner卡片点击"
    ),

    /**
     * A page-view event: the location and description are empty strings, which the getter passes
     * through as they are.
     */
    MESSAGE_NOTICE_PAGE_SHOW(
        "通知中心",
        "通知中心",
        "",
        "",
        "pageview/page",
        "页面访问"
    ),

    MESSAGE_NOTICE_ITEM_CLICK(
        "通知中心",
        "通知中心",
        "内容卡片",
        "内容卡片",
        "click/notice_content",
        "通知消息内容点击"
    ),

    /**
     * This constant and the next share eventId click/notice and label, so pageId is what separates
     * home from personal page.
     */
    HOMEPAGE_INDEX_MESSAGE_ENTRANCE_CLICK(
        "首页",
        "首页",
        "消息入口",
        "消息入口",
        "click/notice",
        "点击通知消息入口"
    ),

    HOMEPAGE_MINE_MESSAGE_ENTRANCE_CLICK(
        "个人页",
        "个人页",
        "消息入口",
        "消息入口",
        "click/notice",
        "点击通知消息入口"
    ),

    /**
     * Unlike most keys, this eventId carries a usr/ prefix, and locationDesc is a sentence rather
     * than a location path.
     */
    HOMEPAGE_GAME_ITEM_PLAY_CLICK(
        "首页",
        "首页",
        "%s/banner/index%d/开玩",
        "点击游戏卡片中开玩按钮",
        "usr/click/start-game",
        "点击游戏卡片中开玩按钮"
    ),

    HOMEPAGE_GAME_ITEM_CARD_CLICK(
        "首页",
        "首页",
        "%s/banner/index%d",
        "banner区块游戏卡片点击",
        "click/content",
        "点击游戏卡片"
    ),
    /**
     * Three slots in order: two strings, then the index, for example "A", "B", 0 gives
     * "A/B/index0". The matching click entry above fixes the middle segment as banner.
     */
    HOMEPAGE_GAME_ITEM_CARD_SHOW(
        "首页",
        "首页",
        "%s/%s/index%d",
        "banner板块卡片曝光",
        "show/content",
        "游戏卡片曝光"
    ),

    HOMEPAGE_LOGIN_GUIDE_SHOW(
        "首页",
        "首页",
        "登录浮窗",
        "登录浮窗",
        "show/login_guide",
        "曝光登录引导浮窗"
    ),
    HOMEPAGE_LOGIN_GUIDE_CLICK(
        "首页",
        "首页",
        "登录浮窗",
        "登录浮窗",
        "click/login_guide",
        "点击登录引导浮窗内按钮"
    ),

    /**
     * All four page and location strings are empty, so only eventId and eventName identify this
     * event and its click counterpart.
     */
    HOMEPAGE_EXIT_TIP_SHOW(
        "",
        "",
        "",
        "",
        "show/exit_tips",
        "曝光APP退出提示弹框"
    ),
    HOMEPAGE_EXIT_TIP_CLICK(
        "",
        "",
        "",
        "",
        "click/exit_tips",
        "点击APP退出提示弹框"
    ),
    /**
     * The description string itself records that the index%d position is counted from zero.
     */
    HOMEPAGE_TASK_CLICK(
        "个人页",
        "个人页",
        "任务中心/index%d",
        "index%d为位置顺序，从0开始计数",
        "click/task",
        "任务卡片点击"
    ),
    /**
     * Another usr/-prefixed key. Here locationId is a fixed segment with no template slots.
     */
    HOMEPAGE_MORE_GAME_ITEM_CLICK("首页", "首页", "更多", "大首页-各卡片更多内容点击", "usr/click/more", "大首页-各卡片更多内容点击"),

    MESSAGE_NOTICE_COMMENT_CLICK(
        "通知中心",
        "通知中心",
        "消息卡片/原贴",
        "消息卡片/原贴",
        "click/main",
        "点击原贴"
    ),
    MESSAGE_NOTICE_COMMENT_HEADER_CLICK(
        "通知中心",
        "通知中心",
        "消息卡片/头像",
        "消息卡片/头像",
        "click/head",
        "点击头像"
    ),
    MESSAGE_NOTICE_COMMENT_ITEM_CLICK(
        "通知中心",
        "通知中心",
        "消息卡片",
        "消息卡片",
        "click/notice_card",
        "消息卡片点击"
    ),
    MESSAGE_NOTICE_COMMENT_ITEM_SHOW(
        "通知中心",
        "通知中心",
        "消息卡片",
        "消息卡片",
        "show/notice_card",
        "消息卡片曝光"
    ),

    /**
     * Only the description is filled among the first four values; it notes when the report fires.
     */
    CLICK_DISTANCE_LINK_ENTRY(
        "", "", "", "点击去体验时上报",
        "click/distance_link_entry",
        "点击远程游戏页入口"
    ),

    // 游戏库 - 我的游戏：共享
    CLICK_SHARE_SWITCH_ENTRANCE("游戏库", "游戏库", "我的游戏/共享入口", "我的游戏/共享入口", "click/share_switch_entrance", "点击共享入口"),
    CLICK_SWITCH_SHARE_PANEL("游戏库", "游戏库", "我的游戏/共享面板", "我的游戏/共享面板", "click/switch_share_panel", "点击共享面板"),
    CLICK_SHARE_PLATFORM("游戏库", "游戏库", "我的游戏/共享平台", "我的游戏/共享平台", "click/share_platform", "点击共享平台"),
    CLICK_ADD_GAME_ENTRANCE("游戏库", "游戏库", "我的游戏/添加游戏入口", "我的游戏/添加游戏入口", "click/add_game_entrance", "点击添加游戏入口"),
    CLICK_ADD_GAME_POPUP("游戏库", "游戏库", "我的游戏/添加游戏弹窗", "我的游戏/添加游戏弹窗", "click/add_game_popup", "点击添加游戏弹窗");

    /**
     * Builds a new entity on each access, so callers can change the returned object without
     * affecting the constant. No formatting happens here: template slots in locationId reach the
     * entity unchanged.
     */
    override val figReportEntity: FigReportEntity get() {
        val figReportEntity = FigReportEntity()
        figReportEntity.setEventKey(eventId)
        figReportEntity.setEventName(eventName)
        // locationId becomes the position and locationDesc the description, so free-text notes
        // stored in locationDesc are reported as-is.
        figReportEntity.setPosition(locationId)
        figReportEntity.setDescription(locationDesc)
        // pageId fills the module and pageName fills the page.
        figReportEntity.setModule(pageId)
        figReportEntity.setPage(pageName)
        return figReportEntity
    }
}
