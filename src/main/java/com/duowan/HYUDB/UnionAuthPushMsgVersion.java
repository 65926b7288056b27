/*
 * Registers one named version constant, POP_URL, in the static __values table at index 0, and
 * toString gives back that name.
 */
package com.duowan.HYUDB;

//数据版本号
public final class UnionAuthPushMsgVersion {
    public static UnionAuthPushMsgVersion[] __values = new UnionAuthPushMsgVersion[1];

    static {
        new UnionAuthPushMsgVersion(0, 0, "POP_URL");
    }

    public String toString() {
        return __T;
    }

    public UnionAuthPushMsgVersion(int index, int value, String s) {
        __T = s;
        __values[index] = this;
    }

    public String __T = new String();
}
