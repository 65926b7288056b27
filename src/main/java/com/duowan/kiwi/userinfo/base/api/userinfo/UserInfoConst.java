/*
 * Holds a nested, final FillNick class that declares no members.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo;

public class UserInfoConst {

    public static final class FillNick {
    }
}
