/*
 * Holds UmSwitch, whose OPEN value PushSdkBuilder uses as its default.
 */
package com.dallevex.mtp.push;

public class HuyaPushConstants {

    public enum UmSwitch{
        /** 仅限三星手机开启友盟推送  **/
        ONLY_ON_SAMSUNG,
        /** 开启友盟推送  **/
        OPEN,
        /**  关闭友盟推送 **/
        CLOSE
    }

}
