/*
 * Declares a city picker dialog builder type with no methods.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.api;

public interface ICityPickerDialogBuilder {
}
