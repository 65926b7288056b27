/*
 * Declares a badge-properties module type with no methods.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo;

public interface IBadgePropertiesModule {
}
