/*
 * Stand-in for the login SDK's inner-auth notice answer (com.sydarel.msg.response.MsgAuthInfoRes).
 */
package com.sydarel.msg.response;

public class MsgAuthInfoRes {
    private String data;

    public String getData() {
        return data;
    }
}
