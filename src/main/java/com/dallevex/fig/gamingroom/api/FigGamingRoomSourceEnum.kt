/*
 * Lists the known launch sources, each with a wire string and a display name, and maps incoming
 * strings back to entries.
 */
package com.dallevex.fig.gamingroom.api

/**
 * source 枚举
 */
enum class FigGamingRoomSourceEnum(val source: String, val sourceName: String) {

    /**
     * 默认
     */
    YOWA_DEFAULT("default", "默认"),


    /**
     * hyaction 传值
     */
    GAME_HY_ACTION("game_hyaction", "动作路由"),

    GAME_LIBRARY("game_library", "游戏库"),

    GAME_LIST("game_list", "游戏列表"),

    GAME_SEARCH_RESULTT("search_result", "游戏库搜索"),

    CRASH_RECONNECT("crash_reconnect", "崩溃重连"),

    QUEUE_RECONNECT("queue_reconnect", "排队重连"),

    CROSS_RECONNECT("cross_reconnect", "跨端重连"),

    RECENT_GAME("recent_games", "最近玩过"),

    BANNER_LIST("banner_list", "banner 列表"),

    GAME_DETAILS_TRAIL("game_details_trail", "游戏详情试玩"),

    GAME_DETAILS("game_details", "试玩"),
    ;

    companion object {
        /**
         * Scans linearly by exact source string. An unknown string such as "abc" falls back to
         * YOWA_DEFAULT instead of failing, so the result alone cannot tell an unknown source from
         * "default".
         */
        fun getEnumByType(source: String): FigGamingRoomSourceEnum {
            values().forEach {
                if (source == it.source) {
                    return it
                }
            }
            return YOWA_DEFAULT
        }

        /**
         * source 是否不属于已知枚举
         */
        fun isOpenSource(source: String?): Boolean {
            values().forEach {
                if (source == it.source) {
                    return false
                }
            }
            return true
        }

    }

}
