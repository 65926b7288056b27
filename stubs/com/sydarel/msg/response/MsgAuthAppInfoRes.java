/*
 * Stand-in for the login SDK's answer to an app-info check (com.sydarel.msg.response.MsgAuthAppInfoRes):
 * code 0 when the calling app may share the sign-in, otherwise the reason.
 */
package com.sydarel.msg.response;

public class MsgAuthAppInfoRes {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "MsgAuthAppInfoRes{code=" + code + ", message=" + message + "}";
    }
}
