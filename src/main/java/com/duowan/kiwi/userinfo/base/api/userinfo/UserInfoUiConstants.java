/*
 * Declares a user-info UI constants class that has no members.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo;

public class UserInfoUiConstants {
}
