/*
 * Names the push channels and maps numeric codes or channel names to them, falling back to HUYA
 * for anything unrecognized.
 */
package com.dallevex.mtp.push;

public enum PushEnum {

    YY,
    HUAWEI,
    UMENG,
    MIX,
    OPPO,
    MEIZU,
    XIAOMI,
    JIGUANG,
    VIVO,
    HUYA;


    /**
     * For example, 1 gives XIAOMI and 0 gives YY. Any unlisted code, such as 8, gives HUYA, and no
     * code yields MIX or JIGUANG.
     */
    public static PushEnum fromCode(int code) {
        switch (code) {
            case 0:
                return YY;
            case 2:
                return HUAWEI;
            case 4:
                return UMENG;
            case 1:
                return XIAOMI;
            case 16:
                return MEIZU;
            case 32:
                return OPPO;
            case 64:
                return VIVO;
            default:
                return HUYA;
        }
    }

    /**
     * Matching is exact and case-sensitive, so "huawei" gives HUYA; a null name throws
     * NullPointerException.
     */
    public static PushEnum fromName(String pushTypeName) {
        switch (pushTypeName) {
            case "Yypush":
                return YY;
            case "HUAWEI":
                return HUAWEI;
            case "Umeng":
                return UMENG;
            case "Mix":
                return MIX;
            case "OPPO":
                return OPPO;
            case "Meizu":
                return MEIZU;
            case "Xiaomi":
                return XIAOMI;
            case "Vivo":
                return VIVO;
            default:
                return HUYA;
        }
    }


}
