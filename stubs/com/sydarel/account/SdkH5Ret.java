/*
 * Stand-in for the login SDK's result kinds of its H5 account pages (com.sydarel.account.SdkH5Ret):
 * the "type" a page hands back when it closes. The SDK's pages are not rebuilt; the codes are this
 * stand-in's own, and a code it doesn't know is H5Ret_Other.
 */
package com.sydarel.account;

public enum SdkH5Ret {
    H5Ret_Other(0),
    H5Ret_Reg(1),
    H5Ret_Upgrade(2),
    H5Ret_BindMobile(3),
    H5Ret_LgnThird_BindMobile(4),
    H5Ret_FindPassword(5);

    private final int code;

    SdkH5Ret(int code) {
        this.code = code;
    }

    public static SdkH5Ret valueOf(int code) {
        for (SdkH5Ret ret : values()) {
            if (ret.code == code) {
                return ret;
            }
        }
        return H5Ret_Other;
    }
}
