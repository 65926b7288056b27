/*
 * Declares a user-info UI module type with no methods.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.api;

public interface IUserInfoUIModule {
}
