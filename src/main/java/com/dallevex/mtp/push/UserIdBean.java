/*
 * Plain holder for the uid, account and guid used when binding push tokens.
 */
package com.dallevex.mtp.push;

//用户相关数据
public final class UserIdBean {
    public long uid;
    public String account;
    public String guid;
}
