/*
 * Declares a user-info UI extender type with no methods.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.api;

public interface IUserInfoUIExtender {
}
