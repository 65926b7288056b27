/*
 * Share targets, each paired with the lowercase string it is known by in value.
 */
package com.duowan.kiwi.base.share.api2;

public enum KiwiShareType {
    Unknown("unknown"),
    WeiXin("weixin"),
    Circle("circle"),
    QQ("qq"),
    QZone("qzone"),
    SinaWeibo("sinaweibo"),
    Copy("copy"),
    Save("save"),
    IM("im");

    public final String value;

    KiwiShareType(String value) {
        this.value = value;
    }

    /**
     * Exact, case-sensitive match on those strings; any other string, including Unknown's own
     * value "unknown", falls to the default and yields Unknown. A null argument throws
     * NullPointerException, since a switch on a String dereferences it.
     */
    public static KiwiShareType fromValue(String type) {
        switch (type) {
            case "weixin":
                return WeiXin;
            case "circle":
                return Circle;
            case "qq":
                return QQ;
            case "qzone":
                return QZone;
            case "sinaweibo":
                return SinaWeibo;
            case "copy":
                return Copy;
            case "save":
                return Save;
            case "im":
                return IM;
            case "unknow":
            default:
                return Unknown;
        }
    }
}
