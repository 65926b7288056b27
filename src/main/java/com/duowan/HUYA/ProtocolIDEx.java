/*
 * Builds a fixed table of 85 named protocol constants once, in the static initializer. Each
 * constructor call stores the new instance into the shared __values array at its given index, so
 * the array is fully populated as soon as the class loads. Lookups go by array position, which is
 * not the protocol number passed as the second argument. toString yields each constant's name, so
 * code holding an entry can log it readably.
 */
package com.duowan.HUYA;

/**
 * 云游扩展协议Id
 */
public final class ProtocolIDEx {
    /**
     * Registry of the constants by position. Its length of 85 must equal the highest index used
     * below plus one. Otherwise the registering call throws ArrayIndexOutOfBoundsException while
     * the class initializes, and the class becomes unusable.
     */
    public static ProtocolIDEx[] __values = new ProtocolIDEx[85];
    /**
     * Holds the name returned by toString; the constructor replaces this initial empty string.
     */
    public String __name = new String();

    static {
        // Indices run from 0 to 84 with one call per slot and no gaps. The protocol numbers in the
        // second argument ascend but do have gaps; for example, index 0 carries 998 and index 1
        // carries 999.
        new ProtocolIDEx(0, 998, "PROTOCOL_COMMAND_HEART_RES");
        new ProtocolIDEx(1, 999, "PROTOCOL_COMMAND_HEART");
        new ProtocolIDEx(2, 1000, "PROTOCOL_COMMAND_CONTROL");
        new ProtocolIDEx(3, 1001, "PROTOCOL_COMMAND_REQUEST");
        new ProtocolIDEx(4, 1002, "PROTOCOL_COMMAND_REQUEST_RES");
        new ProtocolIDEx(5, 1003, "PROTOCOL_ENCODE_PARAMS");
        new ProtocolIDEx(6, 1004, "PROTOCOL_ENCODE_PARAMS_RES");
        new ProtocolIDEx(7, 1005, "PROTOCOL_NOTIFY_AVREADY");
        new ProtocolIDEx(8, 1006, "PROTOCOL_TSINFO");
        new ProtocolIDEx(9, 1007, "PROTOCOL_TSINFO_RES");
        new ProtocolIDEx(10, 1008, "PROTOCOL_TSINFOEX");
        new ProtocolIDEx(11, 1009, "PROTOCOL_TSINFOEX_RES");
        new ProtocolIDEx(12, 1010, "PROTOCOL_GAME_EXIT");
        new ProtocolIDEx(13, 1011, "PROTOCOL_GAMING_EVENT");
        new ProtocolIDEx(14, 1012, "PROTOCOL_GAME_RESTART");
        new ProtocolIDEx(15, 1013, "PROTOCOL_GAME_RESTART_RES");
        new ProtocolIDEx(16, 1014, "PROTOCOL_SERVER_INFO");
        new ProtocolIDEx(17, 1015, "PROTOCOL_SERVER_INFO_RES");
        new ProtocolIDEx(18, 1016, "PROTOCOL_HOST_ABNORMAL_EXIT");
        new ProtocolIDEx(19, 1017, "PROTOCOL_CLOUD_EXIT_NOTIFY");
        new ProtocolIDEx(20, 1018, "PROTOCOL_HOST_KEEP_ALIVE");
        new ProtocolIDEx(21, 1019, "PROTOCOL_HOST_KEEP_ALIVE_RES");
        // Numbers jump from 1019 to 1030 here, so index and protocol number cannot be converted by
        // a fixed offset: index 22 pairs with 1030, not 1020.
        new ProtocolIDEx(22, 1030, "PROTOCOL_GAMEPAD_PLUGIN");
        new ProtocolIDEx(23, 1031, "PROTOCOL_GAMEPAD_PLUGIN_RES");
        new ProtocolIDEx(24, 1032, "PROTOCOL_GAMEPAD_UNPLUG");
        new ProtocolIDEx(25, 1033, "PROTOCOL_GAMEPAD_UNPLUG_RES");
        new ProtocolIDEx(26, 1034, "PROTOCOL_GAMEPAD_EVENT");
        new ProtocolIDEx(27, 1035, "PROTOCOL_GAMEPAD_LEDNUMBER");
        new ProtocolIDEx(28, 1036, "PROTOCOL_GAMEPAD_LEDNUMBER_RES");
        new ProtocolIDEx(29, 1037, "PROTOCOL_GAMEPAD_VIBRATION");
        new ProtocolIDEx(30, 1038, "PROTOCOL_GAMEPAD_VIBRATION_RES");
        new ProtocolIDEx(31, 1039, "PROTOCOL_GAMEPAD_UNPLUG_EX");
        new ProtocolIDEx(32, 1040, "PROTOCOL_GAMEPAD_UNPLUG_EX_RES");
        // Another jump, from 1040 to 1100, begins the 1100 block that runs through index 39.
        new ProtocolIDEx(33, 1100, "PROTOCOL_MOUSE_EVENT_CONTROL_JCE");
        new ProtocolIDEx(34, 1101, "PROTOCOL_KEYBOARD_EVENT_CONTROL_JCE");
        new ProtocolIDEx(35, 1102, "PROTOCOL_TOUCH_EVENT_CONTROL_JCE");
        new ProtocolIDEx(36, 1103, "PROTOCOL_CLIPBOARD_EVENT_CONTROL_JCE");
        new ProtocolIDEx(37, 1104, "PROTOCOL_TEXT_EVENT_CONTROL_JCE");
        new ProtocolIDEx(38, 1105, "PROTOCOL_KEYBOARD_EVENT_CONTROL_RES");
        new ProtocolIDEx(39, 1106, "PROTOCOL_TEXT_EVENT_CONTROL_RES");
        // Numbers restart at 2000, and the next entry after 2001 jumps to 2009.
        new ProtocolIDEx(40, 2000, "PROTOCOL_MOUSE_EVENT_CONTROL");
        new ProtocolIDEx(41, 2001, "PROTOCOL_KEYBOARD_EVENT_CONTROL");
        // The entry named ENUM_BEGIN, like ENUM_END at index 84, is registered as an ordinary
        // constant and occupies a slot of its own.
        new ProtocolIDEx(42, 2009, "PROTOCOL_CLIENT_COMM_ENUM_BEGIN");
        new ProtocolIDEx(43, 2010, "PROTOCOL_CLOUD_CURSOR_EVENT");
        new ProtocolIDEx(44, 2011, "PROTOCOL_QUERY_CLOUD_CURSOR_REQ");
        new ProtocolIDEx(45, 2012, "PROTOCOL_MOBILE_KEYBOARD_SHOW_CONTROL");
        new ProtocolIDEx(46, 2013, "PROTOCOL_AUTO_GAME_LOGIN");
        new ProtocolIDEx(47, 2014, "PROTOCOL_AUTO_GAME_LOGIN_RES");
        new ProtocolIDEx(48, 2015, "PROTOCOL_FORCE_I_FRAME");
        new ProtocolIDEx(49, 2016, "PROTOCOL_FORCE_I_FRAME_RES");
        new ProtocolIDEx(50, 2017, "PROTOCOL_CLOUDGAME_COMMON_EVENT");
        new ProtocolIDEx(51, 2018, "PROTOCOL_CHOOSE_ARCHIVE");
        new ProtocolIDEx(52, 2019, "PROTOCOL_CHOOSE_ARCHIVE_RES");
        new ProtocolIDEx(53, 2020, "PROTOCOL_AM_STILL_HRER");
        new ProtocolIDEx(54, 2021, "PROTOCOL_VOICE_STATE_QUERY");
        new ProtocolIDEx(55, 2022, "PROTOCOL_VOICE_STATE_QUERY_RES");
        new ProtocolIDEx(56, 2023, "PROTOCOL_VOICE_STATE_CHANGED_NOTIFY");
        new ProtocolIDEx(57, 2024, "PROTOCOL_VOICE_PUSH_STATE_NOTIFY");
        new ProtocolIDEx(58, 2025, "PROTOCOL_MANUAL_SAVE_ARCHIVE");
        new ProtocolIDEx(59, 2026, "PROTOCOL_MANUAL_SAVE_ARCHIVE_RES");
        new ProtocolIDEx(60, 2027, "PROTOCOL_QUERY_ARCHIVE_STATUS");
        new ProtocolIDEx(61, 2028, "PROTOCOL_QUERY_ARCHIVE_STATUS_RES");
        new ProtocolIDEx(62, 2029, "PROTOCOL_ARCHIVE_STATUS_NOTIFY");
        new ProtocolIDEx(63, 2030, "PROTOCOL_QUERY_INPUT_STATUS");
        new ProtocolIDEx(64, 2031, "PROTOCOL_IME_KEY_EVENT");
        new ProtocolIDEx(65, 2032, "PROTOCOL_CLIENT_ON_FOCUS");
        new ProtocolIDEx(66, 2033, "PROTOCOL_CLIENT_KILL_FOCUS");
        new ProtocolIDEx(67, 2034, "PROTOCOL_HOST_APPLICATION_QUERY");
        new ProtocolIDEx(68, 2035, "PROTOCOL_HOST_APPLICATION_QUERY_RES");
        new ProtocolIDEx(69, 2036, "PROTOCOL_HOST_APPLICATION_LAUNCH");
        new ProtocolIDEx(70, 2037, "PROTOCOL_HOST_APPLICATION_LAUNCH_RES");
        new ProtocolIDEx(71, 2038, "PROTOCOL_LAUNCH_MENU_GAME");
        new ProtocolIDEx(72, 2039, "PROTOCOL_LAUNCH_MENU_GAME_RES");
        new ProtocolIDEx(73, 2040, "PROTOCOL_LAUNCH_MENU_GAME_QUERY");
        new ProtocolIDEx(74, 2041, "PROTOCOL_COMMON_SWITCH");
        new ProtocolIDEx(75, 2042, "PROTOCOL_COMMON_SWITCH_RES");
        new ProtocolIDEx(76, 2043, "PROTOCOL_COMMON_SWITCH_QUERY");
        new ProtocolIDEx(77, 2044, "PROTOCOL_COMMON_SWITCH_QUERY_RES");
        new ProtocolIDEx(78, 2045, "PROTOCOL_HOST_APPLICATION_ICON_QUERY");
        new ProtocolIDEx(79, 2046, "PROTOCOL_HOST_APPLICATION_ICON_QUERY_RES");
        new ProtocolIDEx(80, 2047, "PROTOCOL_CLIPBOARD");
        new ProtocolIDEx(81, 2048, "PROTOCOL_CLIPBOARD_RES");
        // The 2100 pair sits between 2048 and the final entry at 2399.
        new ProtocolIDEx(82, 2100, "PROTOCOL_ADR_RAW_KEY_EVENT");
        new ProtocolIDEx(83, 2101, "PROTOCOL_ADR_RAW_MOTION_EVENT");
        new ProtocolIDEx(84, 2399, "PROTOCOL_CLIENT_COMM_ENUM_END");
    }

    /**
     * Runs once per constant from the static block. The index decides the slot in __values, and
     * any later call with the same index replaces the earlier instance in that slot.
     */
    public ProtocolIDEx(int index, int value, String name) {
        this.__name = name;
        // Storing the instance during construction is what fills the registry. An index outside 0
        // to 84 throws ArrayIndexOutOfBoundsException before anything is stored.
        __values[index] = this;
    }

    /**
     * Returns the name given at construction, for example "PROTOCOL_COMMAND_HEART" for the
     * instance at index 1.
     */
    public String toString() {
        return this.__name;
    }

}
