/*
 * Declares a fixed catalogue of reportable game-room analytics events, where each constant bundles
 * six strings: a page id and name, a location id and description, and an event id and name. There
 * are no methods, so callers pick a constant and read its fields. The eventId is a slash-separated
 * path whose first segment marks the kind of event, such as show, click, state, load, start or
 * pageview. The queue events use longer sys/ or usr/ paths. Several constants leave the page and
 * location fields empty.
 */
package com.dallevex.fig.gamingroom.impl.report

/**
 * All six parameters are non-null Strings with no defaults, so every constant must pass all six in
 * this order. In each constant except TEENAGER_VERIFY_START, locationDesc repeats locationId. Only
 * the two real-name verification constants have a pageName that differs from their pageId.
 */
enum class FigGamingRoomEventEnum(
    val pageId: String,
    val pageName: String,
    val locationId: String,
    val locationDesc: String,
    val eventId: String,
    val eventName: String
) {

    /**
     * This is a show/click pair. Both constants share the same page fields, and their eventIds
     * differ only in the first segment, "show" or "click", followed by the same "voice".
     */
    GAME_VOICE_SHOW(
        "游戏页",
        "游戏页",
        "",
        "",
        "show/voice",
        "语音弹框曝光"
    ),
    GAME_VOICE_CLICK(
        "游戏页",
        "游戏页",
        "",
        "",
        "click/voice",
        "语音弹窗点击"
    ),
    /**
     * All four page and location fields are empty here, so only eventId and eventName tell this
     * constant apart from the other exit-prompt, speed-test and game-load constants.
     */
    EXIT_GAME_IN_ONE_MINUTE_SHOW(
        "",
        "",
        "",
        "",
        "show/game_exit",
        "1分钟内退出游戏弹框曝光"
    ),
    EXIT_GAME_IN_ONE_MINUTE_CLICK(
        "",
        "",
        "",
        "",
        "click/game_exit",
        "点击1分钟内退出游戏弹框中按钮"
    ),
    TEENAGER_VERIFY_PAGE_SHOW(
        "实名认证",
        "实名认证页",
        "",
        "",
        "pageview/page",
        "页面访问"
    ),
    /**
     * This is the one constant whose locationDesc is not a copy of its locationId. Code that
     * treats the two as interchangeable would report different text for this event.
     */
    TEENAGER_VERIFY_START(
        "实名认证",
        "实名认证页",
        "提交认证",
        "实名认证页提交认证按钮",
        "click/identify",
        "点击认证按钮"
    ),
    GAMING_NOTICE_SHOW(
        "游戏页",
        "游戏页",
        "",
        "",
        "show/notice_toast",
        "游戏内曝光提示通知toast"
    ),
    GAMING_NOTICE_CLICK(
        "游戏页",
        "游戏页",
        "",
        "",
        "click/notice_toast",
        "点击游戏内提示通知toast"
    ),
    /**
     * The queue constants use multi-segment ids that start with sys/ or usr/, unlike the
     * two-segment ids elsewhere. Code that splits eventId on "/" must not assume exactly two
     * parts.
     */
    GAME_QUEUE_SHOW(
        "游戏详情页",
        "游戏详情页",
        "排队弹框",
        "排队弹框",
        "sys/pageshow/queuestart/queue_popup",
        "用户显示排队弹窗"
    ),
    GAME_QUEUE_SUCCESS(
        "游戏详情页",
        "游戏详情页",
        "排队弹框/进入游戏",
        "排队弹框/进入游戏",
        "usr/click/queue_success_entergame/queue_popup",
        "排队成功弹窗点击进入游戏"
    ),
    /**
     * The state/ prefix is shared by GAME_QUEUE_AWARD_STATUS, GAME_LOAD_STATUS,
     * GAME_STATE_IDENTITY and STATE_DISTANCE_LINK.
     */
    GAME_QUEUE_AWARD_STATUS(
        "游戏详情页",
        "游戏详情页",
        "排队弹框",
        "排队弹框",
        "state/award_result",
        "获取奖励状态"
    ),
    GAME_QUEUE_OUT_CONFIRM(
        "游戏详情页",
        "游戏详情页",
        "排队弹框/取消排队",
        "排队弹框/取消排队",
        "usr/click/queueout_confirm/queueout_confirm_popup",
        "用户确认退出排队"
    ),
    GAME_QUEUE_SUCCESS_CONFIRM_QUIT_GAME(
        "游戏详情页",
        "游戏详情页",
        "排队弹框/放弃按钮",
        "排队弹框/放弃按钮",
        "usr/click/queue_success_quitconfirm/queue_success_quitconfirm_popup",
        "排队成功但确认放弃进入游戏"
    ),
    GAME_SPEED_FAIL_CLICK(
        "",
        "",
        "",
        "",
        "click/speed_fail",
        "点击测速未通过弹框内按钮"
    ),
    GAME_SPEED_FAIL_SHOW(
        "",
        "",
        "",
        "",
        "show/speed_fail",
        "测速未通过弹框曝光"
    ),
    /**
     * GAME_LOAD, GAME_LOAD_STATUS and GAME_START carry three distinct prefixes: load, state and
     * start.
     */
    GAME_LOAD(
        "",
        "",
        "",
        "",
        "load/game",
        "加载游戏"
    ),
    GAME_LOAD_STATUS(
        "",
        "",
        "",
        "",
        "state/game_start",
        "启动游戏状态"
    ),
    GAME_START(
        "",
        "",
        "",
        "",
        "start/game",
        "启动游戏"
    ),
    /**
     * This constant uses the same pageId as TEENAGER_VERIFY_PAGE_SHOW but a different pageName.
     */
    GAME_STATE_IDENTITY(
        "实名认证",
        "实名认证",
        "",
        "",
        "state/identity",
        "认证结果反馈"
    ),
    /**
     * LOAD_USER_ARCHIVE_CLICK has the same eventId, "click/fileload", and the same eventName. The
     * two constants differ only in their location fields, so a lookup by eventId alone cannot tell
     * them apart and must also compare locationId.
     */
    LOAD_AUTO_ARCHIVE_CLICK(
        "游戏页",
        "游戏页",
        "游戏存档管理/自动存档区",
        "游戏存档管理/自动存档区",
        "click/fileload",
        "点击存档加载按钮"
    ),
    LOAD_USER_ARCHIVE_CLICK(
        "游戏页",
        "游戏页",
        "游戏存档管理/手动存档区",
        "游戏存档管理/手动存档区",
        "click/fileload",
        "点击存档加载按钮"
    ),
    /**
     * This constant shares "click/fileload_frame" with LOAD_USER_ARCHIVE_DIALOG_CLICK. Again, only
     * the location fields separate the two.
     */
    LOAD_AUTO_ARCHIVE_DIALOG_CLICK(
        "游戏页",
        "游戏页",
        "游戏存档管理/自动存档区",
        "游戏存档管理/自动存档区",
        "click/fileload_frame",
        "点击加载按钮弹窗按钮"
    ),
    LOAD_USER_ARCHIVE_DIALOG_CLICK(
        "游戏页",
        "游戏页",
        "游戏存档管理/手动存档区",
        "游戏存档管理/手动存档区",
        "click/fileload_frame",
        "点击加载按钮弹窗按钮"
    ),
    SAVE_ARCHIVE_CLICK(
        "游戏页",
        "游戏页",
        "戏存档管理/手动保存按钮",
        "戏存档管理/手动保存按钮",
        "click/filesave",
        "点击手动保存按钮"
    ),
    DELETE_ARCHIVE_CLICK(
        "游戏页",
        "游戏页",
        "游戏存档管理/手动存档区",
        "游戏存档管理/手动存档区",
        "click/filedelete",
        "点击手动存档删除按钮"
    ),
    /**
     * Unlike DELETE_ARCHIVE_CLICK, this dialog event leaves both location fields empty.
     */
    DELETE_ARCHIVE_DIALOG_CLICK(
        "游戏页",
        "游戏页",
        "",
        "",
        "click/filedelete_frame",
        "点击删除弹框按钮"
    ),
    MORE_AUTO_ARCHIVE_CLICK(
        "游戏页",
        "游戏页",
        "游戏存档管理/自动存档区",
        "游戏存档管理/自动存档区",
        "click/filemore",
        "点击自动存档更多按钮"
    ),
    /**
     * This constant is distinct from GAME_SETTING_CLICK. It uses eventId "click/setting_ball" and
     * fills in the location fields, while GAME_SETTING_CLICK uses "click/game_setting" with empty
     * locations.
     */
    GAME_SETTING(
        "游戏页",
        "游戏页",
        "悬浮球",
        "悬浮球",
        "click/setting_ball",
        "点击悬浮球设置"
    ),
    /**
     * From here to the end, every constant uses the same page fields, empty locations, and an
     * English eventName built from the eventId's words. The word order can differ, as in "game
     * ball click" for "click/game_ball".
     */
    CLICK_ADVERT_SPEEDUP(
        "游戏页",
        "游戏页",
        "",
        "",
        "click/advert_speedup",
        "click advert speedup"
    ),
    CLICK_COPY_PC_WEBSITE(
        "游戏页",
        "游戏页",
        "",
        "",
        "click/copy_pc_website",
        "click copy pc website"
    ),
    CLICK_DEVICE_SEARCH(
        "游戏页",
        "游戏页",
        "",
        "",
        "click/device_search",
        "click device search"
    ),
    CLICK_DISTANCE_LINK(
        "游戏页",
        "游戏页",
        "",
        "",
        "click/distance_link",
        "click distance link"
    ),
    CLICK_FEED_BACK(
        "游戏页",
        "游戏页",
        "",
        "",
        "click/feed_back",
        "click feed back"
    ),
    CLICK_MEMBER(
        "游戏页",
        "游戏页",
        "",
        "",
        "click/member",
        "click member"
    ),
    GAME_BALL_CLICK(
        "游戏页",
        "游戏页",
        "",
        "",
        "click/game_ball",
        "game ball click"
    ),
    GAME_BALL_SHOW(
        "游戏页",
        "游戏页",
        "",
        "",
        "show/game_ball",
        "game ball show"
    ),
    GAME_BUY_TIME_TIP_CLICK(
        "游戏页",
        "游戏页",
        "",
        "",
        "click/game_buy_time_tip",
        "game buy time tip click"
    ),
    GAME_BUY_TIME_TIP_SHOW(
        "游戏页",
        "游戏页",
        "",
        "",
        "show/game_buy_time_tip",
        "game buy time tip show"
    ),
    GAME_BUY_TIME_TOP_TIP_CLICK(
        "游戏页",
        "游戏页",
        "",
        "",
        "click/game_buy_time_top_tip",
        "game buy time top tip click"
    ),
    GAME_BUY_TIME_TOP_TIP_SHOW(
        "游戏页",
        "游戏页",
        "",
        "",
        "show/game_buy_time_top_tip",
        "game buy time top tip show"
    ),
    GAME_DOWNLOAD_BANNER_CLICK(
        "游戏页",
        "游戏页",
        "",
        "",
        "click/game_download_banner",
        "game download banner click"
    ),
    GAME_DOWNLOAD_BANNER_SHOW(
        "游戏页",
        "游戏页",
        "",
        "",
        "show/game_download_banner",
        "game download banner show"
    ),
    GAME_IMAGE_QUALITY_CLICK(
        "游戏页",
        "游戏页",
        "",
        "",
        "click/game_image_quality",
        "game image quality click"
    ),
    GAME_IMAGE_QUALITY_SHOW(
        "游戏页",
        "游戏页",
        "",
        "",
        "show/game_image_quality",
        "game image quality show"
    ),
    GAME_SETTING_CLICK(
        "游戏页",
        "游戏页",
        "",
        "",
        "click/game_setting",
        "game setting click"
    ),
    GAME_SETTING_SHOW(
        "游戏页",
        "游戏页",
        "",
        "",
        "show/game_setting",
        "game setting show"
    ),
    GAME_TIME_LIMIT_TIP_SHOW(
        "游戏页",
        "游戏页",
        "",
        "",
        "show/game_time_limit_tip",
        "game time limit tip show"
    ),
    SHOW_DEVICE_LIST(
        "游戏页",
        "游戏页",
        "",
        "",
        "show/device_list",
        "show device list"
    ),
    /**
     * The semicolon closes the constant list. Inserting a constant before any existing one shifts
     * the ordinal of every later constant, while appending after this one leaves existing ordinals
     * unchanged.
     */
    STATE_DISTANCE_LINK(
        "游戏页",
        "游戏页",
        "",
        "",
        "state/distance_link",
        "state distance link"
    );
}
