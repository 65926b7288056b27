/*
 * Holds only a tag, and the private constructor means no instance can be created.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.panel;

public class UserInfoImproveManager {

    private final String tag = "UserInfoImproveManager";

    private UserInfoImproveManager() { }
}
