/*
 * Declares a portrait manager tool module type with no methods.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo;

public interface IPortraitManagerToolModule {
}
