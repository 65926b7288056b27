/*
 * Builds click-tracking events for the setting panel and sends them through
 * FigGamingRoomReport.onEvent. Each report fills one map with the current game id and the names
 * passed in. It also passes a second map from generateBasicMap, which sets fixed page and location
 * fields. The string constants are the values callers pass as navigation and option names;
 * FigSettingPanel sends NAVI_EXIT and NAVI_MINI from its buttons.
 */
package com.dallevex.fig.gamingroom.impl.interactive.settingpanel

import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager

object FigSettingReportManager {

    /**
     * Creates a new map on every call, so no two events share the same basic map.
     */
    private fun generateBasicMap(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["curpage"] = "游戏页"
        map["curlocation"] = "设置"
        return map
    }

    /**
     * 设置面板uba顶部导航埋点事件
     */
    const val CLICK_GAMING_SETTING_NAVI_EVENT = "click/game_setting_navi"
    const val NAVi_SCREEN = "screen"//画面
    const val NAVI_OPERATE = "operate"//操作
    const val NAVI_ONHOOK = "onhook"//挂机
    const val NAVI_HELP = "help"//帮助
    const val NAVI_MINI = "mini"//小窗
    const val NAVI_EXIT = "exit"//退出


    /**
     * Sends one event per top navigation click; naviName is meant to be one of the NAVI constants.
     * A null gameId is sent as an empty string.
     */
    fun reportSettingPanelNaviEvent(naviName: String) {
        val map = HashMap<String, String>()
        map["game_id"] = GameConnectManager.gameId ?: ""
        map["navi_name"] = naviName
        FigGamingRoomReport.onEvent(CLICK_GAMING_SETTING_NAVI_EVENT, map,generateBasicMap())
    }

    /**
     * 设置面板 具体选项埋点
     */
    const val CLICK_GAMING_SETTING_OPTION = "click/game_setting_option"
    /**
     * Option-level names; reportSettingPanelOptionEvent accepts any strings, so nothing checks
     * that callers use these constants.
     */
    const val DISPLAY_DELAY = "display_delay"//显示延迟
    const val SCREEN_QUALITY = "screen_quality"//画面质量  画质
    const val ADD_LAYOUT = "add_layout"//增加布局
    const val DELETE_LAYOUT = "delete_layout"//删除布局
    const val CUSTOM_LAYOUT = "custom_layout"//自定义布局
    const val BUTTON_LAYOUT = "button_layout"//按钮布局
    const val EDIT_CUSTOM_LAYOUT = "edit_custom_layout"//编辑自定义布局
    const val DISABLE_MOUSE = "forbid_mouse"//禁用鼠标
    const val HIDE_BUTTON = "hide_button"//隐藏按钮
    const val MOUSE_SENSITIVITY = "mouse_sensitivity"//鼠标灵敏度
    const val FINGER_AMPLIFY = "finger_amplify"//手指放大
    const val BUTTON_PELLUCIDITY = "button_pellucidity"//按钮透明度
    const val BUTTON_SHAKE = "button_shake"//按钮震动
    const val PRIVACY_SETTING = "privacy_setting"//隐私设置
    const val OTHER_SETTING = "other_setting"//其他设置
    const val FEEDBACK = "feedback"
    const val GAME_MUTE = "game_mute"//游戏静音
    const val MOUSE_MOVE = "mouse_move"
    const val MOUSE_CLICK = "mouse_click"
    const val LEFT_MOUSE = "left_mouse"
    const val RIGHT_MOUSE = "right_mouse"
    const val INPUT_KEYBOARD = "input_keyboard"
    const val RESTART_GAME = "restart_game"
    const val OFF = "off"
    const val HIGH = "high"
    const val SUPER = "super"
    const val DEFAULT_KEYBOARD_MOUSE = "default_mouse" //默认键鼠
    const val DEFAULT_GAMEPAD = "default_handle" //默认手柄
    const val TOUCH = "touch" //触屏
    const val ON = "on"
    const val SLIDE = "slide"

    /**
     * Sends under CLICK_GAMING_SETTING_OPTION with all four strings stored as given. Only gameId
     * gets a default, an empty string when it is null.
     */
    fun reportSettingPanelOptionEvent(naviName: String, firstCategory: String, secondCategory: String, option: String) {
        val map = HashMap<String, String>()
        map["game_id"] = GameConnectManager.gameId ?: ""
        map["navi_name"] = naviName
        map["first_category"] = firstCategory
        map["second_category"] = secondCategory
        map["option"] = option
        FigGamingRoomReport.onEvent(CLICK_GAMING_SETTING_OPTION, map,generateBasicMap())
    }


    /**
     * 设置面板 画面页面埋点
     */

    const val BLUE = "blue"
    /**
     * Picture-page values, passed as plain strings like the other option names.
     */
    const val SMOOTHLY = "smoothly"

    /**
     * 设置面板 挂机页面埋点
     */

    const val START_ONHOOK = "start_onhook"
    /**
     * Onhook-page values for starting and stopping the onhook state.
     */
    const val STOP_ONHOOK = "stop_onhook"
}
