/*
 * Builds the logout message: a fixed message ID with an empty string set as its payload in the
 * constructor.
 */
package com.sydarel.msg;

/**
 * 退出的接口没有请求的bean，这里直接将请求bean定义为String
 */
public class MsgLoginOut extends MsgBase<String> {
    public static long mMsgId = 0xb000026L;

    public MsgLoginOut() {
        super();
        this.mMsgData = "";
    }
}
