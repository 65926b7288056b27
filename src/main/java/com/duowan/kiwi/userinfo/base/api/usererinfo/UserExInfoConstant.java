/*
 * Holds a nested NobleConstant class that declares no members.
 */
package com.duowan.kiwi.userinfo.base.api.usererinfo;

public class UserExInfoConstant {
    public static class NobleConstant{
    }
}
