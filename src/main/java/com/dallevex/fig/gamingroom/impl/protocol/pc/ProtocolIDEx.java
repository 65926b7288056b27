/*
 * Defines 41 fixed protocol command constants, each stored in __values at its index when the class
 * loads, with a separate numeric value and a name string that toString returns.
 */
package com.dallevex.fig.gamingroom.impl.protocol.pc;

public final class ProtocolIDEx
{
    // Must be initialized before the constants below, whose constructors register into it
    private static ProtocolIDEx[] __values = new ProtocolIDEx[41];

    /**
     * Here the index and the value differ: the index counts positions 0 to 40, while the value is
     * the command number, so heartRes has index 0 and value 998. In the heart pair the Res value
     * is one below its partner; elsewhere each Res value is one above, as with 1001 and 1002 for
     * request.
     */
    public  static final ProtocolIDEx heartRes = new ProtocolIDEx(0,998,"PROTOCOL_COMMAND_HEART_RES");
    public  static final ProtocolIDEx heart = new ProtocolIDEx(1,999,"PROTOCOL_COMMAND_HEART");
    /**
     * control, at 1000, has no Res partner, and from here the values run without a gap up to 1015.
     */
    public  static final ProtocolIDEx control = new ProtocolIDEx(2,1000,"PROTOCOL_COMMAND_CONTROL");
    public  static final ProtocolIDEx request = new ProtocolIDEx(3,1001,"PROTOCOL_COMMAND_REQUEST");
    public  static final ProtocolIDEx requestRes = new ProtocolIDEx(4,1002,"PROTOCOL_COMMAND_REQUEST_RES");
    public  static final ProtocolIDEx encodeParams = new ProtocolIDEx(5,1003,"PROTOCOL_ENCODE_PARAMS");
    public  static final ProtocolIDEx encodeParamsRes = new ProtocolIDEx(6,1004,"PROTOCOL_ENCODE_PARAMS_RES");
    public  static final ProtocolIDEx notifyAvReady = new ProtocolIDEx(7,1005,"PROTOCOL_NOTIFY_AVREADY");
    public  static final ProtocolIDEx tsInfo = new ProtocolIDEx(8,1006,"PROTOCOL_TSINFO");
    public  static final ProtocolIDEx tsInfoRes = new ProtocolIDEx(9,1007,"PROTOCOL_TSINFO_RES");
    public  static final ProtocolIDEx tsInfoEx = new ProtocolIDEx(10,1008,"PROTOCOL_TSINFOEX");
    public  static final ProtocolIDEx tsInfoExRes = new ProtocolIDEx(11,1009,"PROTOCOL_TSINFOEX_RES");
    public  static final ProtocolIDEx gameExit = new ProtocolIDEx(12,1010,"PROTOCOL_GAME_EXIT");
    public  static final ProtocolIDEx gamingEvent = new ProtocolIDEx(13,1011,"PROTOCOL_GAMING_EVENT");
    public  static final ProtocolIDEx gameRestart = new ProtocolIDEx(14,1012,"PROTOCOL_GAME_RESTART");
    public  static final ProtocolIDEx gameRestartRes = new ProtocolIDEx(15,1013,"PROTOCOL_GAME_RESTART_RES");
    public  static final ProtocolIDEx serverInfo = new ProtocolIDEx(16,1014,"PROTOCOL_SERVER_INFO");
    public  static final ProtocolIDEx serverInfoRes = new ProtocolIDEx(17,1015,"PROTOCOL_SERVER_INFO_RES");
    /**
     * Values jump from 1015 to 1030, and the gamepad commands fill 1030 to 1038.
     */
    public  static final ProtocolIDEx gamepadPlugin = new ProtocolIDEx(18,1030,"PROTOCOL_GAMEPAD_PLUGIN");
    public  static final ProtocolIDEx gamepadPluginRes = new ProtocolIDEx(19,1031,"PROTOCOL_GAMEPAD_PLUGIN_RES");
    public  static final ProtocolIDEx gamepadUnplug = new ProtocolIDEx(20,1032,"PROTOCOL_GAMEPAD_UNPLUG");
    public  static final ProtocolIDEx gamepadUnplugRes = new ProtocolIDEx(21,1033,"PROTOCOL_GAMEPAD_UNPLUG_RES");
    public  static final ProtocolIDEx gamepadEvent = new ProtocolIDEx(22,1034,"PROTOCOL_GAMEPAD_EVENT");
    public  static final ProtocolIDEx gamepadLedNumber = new ProtocolIDEx(23,1035,"PROTOCOL_GAMEPAD_LEDNUMBER");
    public  static final ProtocolIDEx gamepadLedNumberRes = new ProtocolIDEx(24,1036,"PROTOCOL_GAMEPAD_LEDNUMBER_RES");
    public  static final ProtocolIDEx gamepadVibration = new ProtocolIDEx(25,1037,"PROTOCOL_GAMEPAD_VIBRATION");
    public  static final ProtocolIDEx gamepadVibrationRes = new ProtocolIDEx(26,1038,"PROTOCOL_GAMEPAD_VIBRATION_RES");
    /**
     * The JCE-suffixed control commands take 1100 to 1104, then values jump to 2000 for the two
     * plain mouse and keyboard commands.
     */
    public  static final ProtocolIDEx mouseEventControlJce = new ProtocolIDEx(27,1100,"PROTOCOL_MOUSE_EVENT_CONTROL_JCE");
    public  static final ProtocolIDEx keyboardEventControlJce = new ProtocolIDEx(28,1101,"PROTOCOL_KEYBOARD_EVENT_CONTROL_JCE");
    public  static final ProtocolIDEx touchEventControlJce = new ProtocolIDEx(29,1102,"PROTOCOL_TOUCH_EVENT_CONTROL_JCE");
    public  static final ProtocolIDEx clipboardEventControlJce = new ProtocolIDEx(30,1103,"PROTOCOL_CLIPBOARD_EVENT_CONTROL_JCE");
    public  static final ProtocolIDEx textEventControlJce = new ProtocolIDEx(31,1104,"PROTOCOL_TEXT_EVENT_CONTROL_JCE");
    public  static final ProtocolIDEx mouseEventControl = new ProtocolIDEx(32,2000,"PROTOCOL_MOUSE_EVENT_CONTROL");
    public  static final ProtocolIDEx keyboardEventControl = new ProtocolIDEx(33,2001,"PROTOCOL_KEYBOARD_EVENT_CONTROL");
    /**
     * clientCommEnumBegin at 2009 and clientCommEnumEnd at 2399 bracket the values 2010 to 2014
     * declared between them.
     */
    public  static final ProtocolIDEx clientCommEnumBegin = new ProtocolIDEx(34,2009,"PROTOCOL_CLIENT_COMM_ENUM_BEGIN");
    public  static final ProtocolIDEx cloudCursorEvent = new ProtocolIDEx(35,2010,"PROTOCOL_CLOUD_CURSOR_EVENT");
    public  static final ProtocolIDEx queryCloudCursorReq = new ProtocolIDEx(36,2011,"PROTOCOL_QUERY_CLOUD_CURSOR_REQ");
    public  static final ProtocolIDEx mobileKeyboardShowControl = new ProtocolIDEx(37,2012,"PROTOCOL_MOBILE_KEYBOARD_SHOW_CONTROL");
    public  static final ProtocolIDEx autoGameLogin = new ProtocolIDEx(38,2013,"PROTOCOL_AUTO_GAME_LOGIN");
    public  static final ProtocolIDEx autoGameLoginRes = new ProtocolIDEx(39,2014,"PROTOCOL_AUTO_GAME_LOGIN_RES");
    /**
     * This is index 40, the last slot of the 41-entry array; a new constant needs the next index
     * and a larger array, or class initialisation fails with an out-of-bounds error.
     */
    public  static final ProtocolIDEx clientCommEnumEnd = new ProtocolIDEx(40,2399,"PROTOCOL_CLIENT_COMM_ENUM_END");

    @Override
    public String toString()
    {
        // Returns the name string given to the constructor, not the numeric value.
        return __T;
    }


    /**
     * Each constant passes its own index; if two constants shared an index, only the later one
     * would stay in the array.
     */
    private ProtocolIDEx(int index, int value, String name)
    {
        __T = name;
        __value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
