/*
 * Defines the string constants, grouped under the nested GamingRoom object, that a gaming-room
 * route uses as parameter keys, plus TENCENT_GAME, which its comment marks as a value for
 * GAME_SOURCE. Every member is a compile-time constant, so the file holds no state and sets no
 * call order.
 */
package com.dallevex.fig.gamingroom.impl.router

object FigGamingRoomRouterUrl {
    object GamingRoom {

        /** 游戏来源  */
        const val GAME_SOURCE = "game_source"

        /** 游戏来源-腾讯云游戏  */
        const val TENCENT_GAME = "game_tencent"


        /** isFullScreen  */
        const val FULL_SCREEN_PARAM = "fullscreen"

        /** showFeedBack  */
        const val NEED_SHOW_FEEDBACK = "need_show_feedback"

        /** 游戏画质  */
        const val GAME_QUALITY = "game_quality"

        /** 是否自带整套手柄  */
        const val GAME_PAD = "game_pad"

        /** 游戏类型  */
        const val GAME_TYPE_PARAM = "game_type"

        /** AI类型  */
        const val AI_TYPE ="ai_type"

        /** 适配ai配置  */
        const val AI_UI_INFO ="ai_ui_info"

        /** 海马云信息 */
        const val HAIMA_CLOUD_INFO ="haima_cloud_info"

        /** game id  */
        const val GAME_ID_PARAM = "game_id"

        /** game Name  */
        const val GAME_NAME_PARAM = "game_name"

        /** game icon  */
        const val GAME_ICON_PARAM = "game_icon"

        /** 本地游戏  */
        const val SOCKET_TYPE = "local_game"

        /** 剩余时长  */
        const val REMAIN_TIME = "remain_time"
        /**
         * Key paired with REMAIN_TIME. Nothing in the shown code reads it, so its allowed values
         * are set wherever the route is built.
         */
        const val REMAIN_TIME_LIMIT_STATUS = "remain_time_limit_status"

        /** 试玩游戏  */
        const val TRIAL_GAME = "trial_game"

        /**
         * Key that sits beside TRIAL_GAME. Like every constant here, callers must pass the exact
         * string, because keys are compared by value.
         */
        const val TRIAL_URL_ACTION = "trial_url_action"
    }

}
