/*
 * Builds analytics events for the custom layout editor and sends them through FigGamingRoomReport.
 * Each report call makes a fresh map with the current game id (empty when it is null) and the
 * option or layout value. It passes that map under one of two event ids, together with a newly
 * built base map of fixed page and location labels, and then logs it. The enums hold the exact
 * strings that are sent, so their values, not their constant names, are what the receiver gets.
 */
package com.dallevex.fig.gamingroom.impl.interactive

import com.dallevex.fig.gamingroom.impl.report.FigGamingRoomReport
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigEditConfigReportManger {
    const val CLICK_GAME_CUSTOM_LAYOUT = "click/game_custom_layout"
    const val CLICK_GAME_CUSTOM_OPTION = "click/game_custom_option"

    /**
     * A new base map is built for every event, so no map instance is reused between reports.
     */
    private fun generateCustomOptionBasicMap(): HashMap<String, String> =
        HashMap<String, String>().apply {
            put("curpage", "游戏页")
            put("curlocation", "自定义布局设置")
        }

    private fun generateCustomLayoutBasicMap(): HashMap<String, String> =
        HashMap<String, String>().apply {
            put("curpage", "游戏页")
            put("curlocation", "选择布局模式")
        }

    /**
     * Reports which layout mode was chosen under CLICK_GAME_CUSTOM_LAYOUT.
     */
    fun reportGameCustomLayoutEvent(layoutMode: FigEditConfigReportManger.CustomLayoutMode) {
        HashMap<String, String>().run {
            put("game_id", GameConnectManager.gameId ?: "")
            put("layout_mode", layoutMode.value)

            FigGamingRoomReport.onEvent(FigEditConfigReportManger.CLICK_GAME_CUSTOM_LAYOUT, this, FigEditConfigReportManger.generateCustomLayoutBasicMap())
            FigLogManager.info("FigEditConfigReportManger", "reportGameCustomLayoutEvent: $this")
        }
    }

    /**
     * In the panel's calls, size carries the slider percent for KEYBOARD_SIZE and an empty string
     * for every other option.
     */
    fun reportGameCustomOptionEvent(option: FigEditConfigReportManger.CustomOption, size: String) {
        HashMap<String, String>().run {
            put("game_id", GameConnectManager.gameId ?: "")
            put("option_name", option.value)
            put("size", size)

            FigGamingRoomReport.onEvent(FigEditConfigReportManger.CLICK_GAME_CUSTOM_OPTION, this, FigEditConfigReportManger.generateCustomOptionBasicMap())
            FigLogManager.info("FigEditConfigReportManger", "reportGameCustomOptionEvent: $this")
        }
    }

    /**
     * The sent strings differ from some constant names, e.g. ADD_GAMEPAD sends "add_handle" and
     * SWITCH_GAMEPAD sends "switch_handle".
     */
    enum class CustomOption(val value: String) {
        MODIFY_LAYOUT_TITLE("modify_layout_title"),
        ADD_MOUSE("add_mouse"),
        ADD_GAMEPAD("add_handle"),
        ADD_COMBINATION("add_combination"),
        ADD_REOULETTE("add_roulette"),
        RESETTING("resetting"),
        MORE("more"),
        SAVE("save"),
        CANCEL("cancel"),
        SWITCH_GAMEPAD("switch_handle"),
        SWITCH_KEYBOARD("switch_keyboard"),
        DELETE_LAYOUT("delete_layout"),

        CLEAR_LAYOUT("clear_layout"),

        KEYBOARD_TAB("keyboard_tab"),
        MOUSE_TAB("mouse_tab"),
        ROCKER_TAB("rocker_tab"),
        SYSTEM_BUTTONS("system_buttons"),
        MOBA_TAB("moba_tab"),
        SPLIT_ROULETTE("split_roulette"),
        MERGE_ROULETTE("merge_roulette"),
        CLEAR_COMINATION("clear_combination"),
        SAVE_COMBINATION("save_combination"),
        SELECT_BUTTON("select_button"),
        CANCEL_SELECT_BUTTON("cancel_select_button"),
        EDIT_KEYBOARD_TITLE("edit_keyboard_title"),
        KEYBOARD_SIZE("keyboard_size"),
        BOUNCE("bounce"),
        LOCK("lock"),
        MOVE("move"),
        EDIT_ICON("edit_icon"),
        DELETE("delete"),
        EDIT_COMBINATION("edit_combination"),
        EDIT_ROULETTE("edit_roulutte")
    }

    /**
     * GAMEPAD is reported as "handle".
     */
    enum class CustomLayoutMode(val value: String) {
        KEYBOARD("keyboard"),
        GAMEPAD("handle")
    }
}
