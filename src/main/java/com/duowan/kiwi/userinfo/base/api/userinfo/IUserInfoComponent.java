/*
 * Declares a user-info component type with no methods or constants.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo;

public interface IUserInfoComponent {
}
